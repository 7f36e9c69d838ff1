/*
 * Exposes the private profile config preferences file, opened lazily when sharedPref is first
 * used.
 */
package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

class MPProfileConfigSharedPref(context: Context) {

    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("mp_profile_config_prefs", Context.MODE_PRIVATE)
    }
}
