package gm.passion.app.data.offline

import android.app.Application

import gm.passion.app.auth.AuthConfigSharedPref

class OnBoardingConfigSharedPref(context: Application) {
    /**
     * Lazy, so AuthConfigSharedPref is only built on first access, not at construction.
     */
    private val sharedPref by lazy { AuthConfigSharedPref(context) }
}
