/*
 * Lazily opens one app-private SharedPreferences file from the given context on first access, then
 * reuses it.
 */
package gm.passion.app.shared.graphql.data.source

import android.content.Context
import android.content.SharedPreferences

class MPGraphQLConfigSharedPref(val context: Context) {

    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("epoch_time_ids", Context.MODE_PRIVATE)
    }

}
