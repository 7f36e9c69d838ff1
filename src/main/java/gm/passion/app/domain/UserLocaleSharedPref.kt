package gm.passion.app.domain

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import gm.passion.app.domain.persistence.Prefs

/**
 * Reads the user's selected language code from the private language preferences file, which is
 * opened lazily on the first call.
 */
class UserLocaleSharedPref(context: Application) {
  private val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(Prefs.LANGUAGE_PREFERENCES_KEY, Context.MODE_PRIVATE) }

  fun getLocale(): String {
    // Returns "en" when the key is absent. The elvis operator only satisfies getString's nullable
    // return type.
    return sharedPref.getString("key_selected_language_v2", "en") ?: "en"
  }
}
