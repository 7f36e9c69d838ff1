package gm.passion.app.domain

import android.app.Application
import android.content.SharedPreferences
import gm.passion.app.auth.`AuthConfigSharedPref$sharedPref$2`

internal class AppLocalSettingsPrefs(context: Application) {
    /**
     * The preferences are opened on first access to sharedPref, not when the object is
     * constructed.
     */
    val sharedPref: SharedPreferences by lazy(`AuthConfigSharedPref$sharedPref$2`(context, 4))
}
