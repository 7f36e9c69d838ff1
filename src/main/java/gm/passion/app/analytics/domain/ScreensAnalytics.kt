/*
 * Logs screen lifecycle events through AnalyticsHelper. Showing a screen sends a standard
 * screen-view event that carries the screen name, then a custom "showed" event built from the
 * caller's bundle. Closing or dismissing a screen sends only the custom event.
 */
package gm.passion.app.analytics.domain

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.logScreenEvent

class ScreensAnalytics(private val helper: AnalyticsHelper) {

    fun logScreenDisplayed(bundle: Bundle, screen: String) {
        // A fresh bundle keeps the screen-view parameters apart from the caller's bundle, which
        // goes only to the custom event.
        val screenBundle = Bundle()
        screenBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
        helper.logScreenEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle)
        helper.logFirebaseEvent(bundle, "showed", screen)
    }

    fun logScreenClosed(bundle: Bundle, screen: String){
        helper.logFirebaseEvent(bundle, "closed", screen)
    }

    /** A screen dismissed by the user; the action names how (back, close button). */
    fun logScreenDismissClick(eventParams: Bundle, screenName: String, clickActionName: String) {
        helper.logFirebaseEvent(eventParams, clickActionName, screenName)
    }
}
