/*
 * Exposes the private local profile preferences file, opened lazily when sharedPref is first used.
 */
package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

class ProfileLocalSharedPref(context: Context) {

    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("profile_local_prefs", Context.MODE_PRIVATE)
    }

}
