package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

class MPProfileCoinsConfigSharedPref(context: Context) {

    private val sharedPref: SharedPreferences by lazy {
        // The preference file is opened only when sharedPref is first accessed.
        context.getSharedPreferences("mp_profile_coins_config_prefs", Context.MODE_PRIVATE)
    }

}
