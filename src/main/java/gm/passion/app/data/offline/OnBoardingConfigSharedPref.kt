package gm.passion.app.data.offline

import android.app.Application
import android.content.SharedPreferences

import gm.passion.app.auth.AuthConfigSharedPref

class OnBoardingConfigSharedPref(context: Application) {
    /**
     * Lazy, so AuthConfigSharedPref is only built on first access, not at construction; the same
     * preferences file as AuthConfigSharedPref's.
     */
    val sharedPref: SharedPreferences by lazy { AuthConfigSharedPref(context).sharedPref }
}
