/*
 * Exposes the private profile session preferences file, opened lazily when sharedPref is first
 * used.
 */
package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

class MPProfileSessionSharedPref(context: Context) {

    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("mp_profile_session_prefs", Context.MODE_PRIVATE)
    }
}
