package gm.passion.app.domain

import android.app.Application
import android.content.SharedPreferences
import gm.passion.app.auth.`AuthConfigSharedPref$sharedPref$2`

internal class UserLocaleSharedPref(context: Application) {
  private val sharedPref: SharedPreferences by lazy(`AuthConfigSharedPref$sharedPref$2`(context, 6))

  fun getLocale(): String {
    // Returns "en" both when the key is missing and when the stored value is null.
    return sharedPref.getString("key_selected_language_v2", "en") ?: "en"
  }
}
