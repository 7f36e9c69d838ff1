/*
 * Sends analytics events and user properties from fire-and-forget coroutines, and exposes its
 * analytics clients as public properties for extension functions. Each method launches on the IO
 * dispatcher inside one shared scope and returns before the event is logged. The scope's handler
 * passes uncaught errors to e() so a failed analytics call does not crash the app.
 */
package gm.passion.app.analytics

import android.app.Application
import android.os.Bundle

import com.amplitude.android.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth

import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.util.extensions.e

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AnalyticsHelper(
    val ioDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
    val context: Application,
    analyticsConfigPref: AnalyticsConfigPref,
    val firebase: FirebaseAnalytics,
    val amplitudeClient: Amplitude,
    val appsflyer: AppsFlyerLib,
    val firebaseAuth: FirebaseAuth,
    val navListLoggerManager: NavListLoggerManager,
    isUserNonPayingUseCase: IsUserNonPayingUseCase,
    formatTimeStampToHumanReadableUseCase: FormatTimeStampToHumanReadableUseCase,
    stopWatchTimeService: StopWatchTimeService,
    val analyticsHelper: MPAnalyticsHelper
) {
    // Keeps failures of analytics calls from crashing the app
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.e()
    }

    /**
     * SupervisorJob lets one failed launch end without cancelling the scope, so later launches
     * still run; the scope has no default dispatcher, so each launch names ioDispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + coroutineExceptionHandler)

    /**
     * Builds the Firebase event name as the screen, an underscore, then the event name: screen
     * "home" and eventName "tap" log "home_tap".
     */
    fun logFirebaseEvent(props: Bundle, eventName: String , screen: String) {
        scope.launch(ioDispatcher) {
            val logEventName = screen + "_" + eventName
            firebase.logEvent(logEventName, props)
        }
    }

    /**
     * Hands the pair to the shared MPAnalyticsHelper off the calling thread.
     */
    fun logUserProperty(key: String, value: String) {
        scope.launch(ioDispatcher) {
            analyticsHelper.logUserProperty(key, value)
        }
    }

}
