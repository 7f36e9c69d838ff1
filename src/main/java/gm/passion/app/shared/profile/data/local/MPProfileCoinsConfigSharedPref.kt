package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

class MPProfileCoinsConfigSharedPref(context: Context) {

    private val sharedPref: SharedPreferences by lazy {
        // The preference file is opened only when sharedPref is first accessed.
        context.getSharedPreferences("mp_profile_coins_config_prefs", Context.MODE_PRIVATE)
    }

    /** Stores the date and time of the last coins assignment, as the caller wrote it. */
    fun saveLastCoinsAssignDateTime(dateTime: String) {
        sharedPref.edit().putString(KEY_LAST_COINS_ASSIGN_DATE_TIME, dateTime).apply()
    }

    /** The stored date and time of the last coins assignment, null when none was saved. */
    fun getLastCoinsAssignDateTime(): String? = sharedPref.getString(KEY_LAST_COINS_ASSIGN_DATE_TIME, null)

    companion object {
        private const val KEY_LAST_COINS_ASSIGN_DATE_TIME = "KEY_LAST_COINS_ASSIGN_DATE_TIME"
    }
}
