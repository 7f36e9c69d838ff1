/*
 * Stores the chosen language code in its own lazily opened SharedPreferences file. The original
 * key is only read, while the v2 key is both read and written. Both keys return "en" when missing
 * or null.
 */
package gm.passion.app.domain.persistence

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class LanguageSharedPref(context: Application) {
    val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(Prefs.LANGUAGE_PREFERENCES_KEY, Context.MODE_PRIVATE) }

    fun getSelectedLanguage(): String {
        return sharedPref.getString("key_selected_language", "en") ?: "en"
    }

    fun getSelectedLanguageV2(): String {
        return sharedPref.getString("key_selected_language_v2", "en") ?: "en"
    }

    fun saveSelectedLanguageV2(locale: String) {
        sharedPref.edit()
            .putString("key_selected_language_v2", locale).apply()
    }
}
