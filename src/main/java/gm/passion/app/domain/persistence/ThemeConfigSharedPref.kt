/*
 * Reads the reading background name from the lazily opened theme SharedPreferences file, and falls
 * back to "bg_white" when the key is missing or holds null.
 */
package gm.passion.app.domain.persistence

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class ThemeConfigSharedPref(context: Application) {
    val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(Prefs.THEME_CONFIG_PREFS, Context.MODE_PRIVATE) }
    val background: String
        get() = sharedPref.getString("k_theme_read_background", "bg_white") ?: "bg_white"
}
