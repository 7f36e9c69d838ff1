/*
 * Reads the user's chosen language from a private SharedPreferences file and falls back to "en"
 * when none is stored.
 */
package gm.passion.app.shared.data.local.domain.data.source

import android.content.Context
import android.content.SharedPreferences

class LanguageSharedPref(
    private val context: Context,
) {

    /**
     * Opened on first access, not at construction.
     */
    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("language_shared_pref", Context.MODE_PRIVATE)
    }

    fun getUserSelectedLanguage(): String {
        return sharedPref.getString("key_selected_language_v2", "en") ?: "en"
    }
}
