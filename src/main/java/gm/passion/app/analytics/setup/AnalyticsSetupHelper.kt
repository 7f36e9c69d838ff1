package gm.passion.app.analytics.setup

import android.content.Context

import com.amplitude.android.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth

import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.shared.common.analytics.after_events_middleware.SessionEventSequenceBumpMiddleware
import gm.passion.app.shared.common.analytics.before_events_middleware.SessionEventSequenceCheckMiddleware
import gm.passion.app.shared.common.analytics.const_params.SessionIdConstParam
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.places.graph.MPPlacesGraphManager

import io.customer.sdk.CustomerIO

/**
 * Holds both the FirebaseAnalytics and Amplitude clients, the two types FirebaseUserPropertyLogger
 * can wrap. navListLoggerManager is a plain constructor parameter, not a property, so it can be
 * used only in initializers and init blocks.
 */
class AnalyticsSetupHelper(
    val context: Context,
    val analyticsHelper: MPAnalyticsHelper,
    val firebase: FirebaseAnalytics,
    val amplitudeClient: Amplitude,
    val appsflyer: AppsFlyerLib,
    val isUserNonPayingUseCase: IsUserNonPayingUseCase,
    val analyticsConfigPref: AnalyticsConfigPref,
    val firebaseAuth: FirebaseAuth,
    val formatTimeStampToHumanReadableUseCase: FormatTimeStampToHumanReadableUseCase,
    val stopWatchTimeService: StopWatchTimeService,
    navListLoggerManager: NavListLoggerManager,
    val placesGraphManager: MPPlacesGraphManager,
    val sessionIdConstParam: SessionIdConstParam,
    val sessionEventSequenceCheckMiddleware: SessionEventSequenceCheckMiddleware,
    val sessionEventSequenceBumpMiddleware: SessionEventSequenceBumpMiddleware,
    val customerIO: CustomerIO
)
