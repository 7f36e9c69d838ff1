/*
 * Wires up the app's analytics at construction. The init block registers event loggers, user
 * property loggers, constant parameters, parameter groups and session middleware with the shared
 * MPAnalyticsHelper. The loggers wrap the Firebase, Amplitude, Customer.io and AppsFlyer clients
 * passed in, so one call on the helper can reach several providers. Nothing runs after init, and
 * the class keeps its dependencies as properties.
 */
package gm.passion.app.analytics.setup

import android.content.Context

import com.amplitude.android.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth

import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.params.DiscoverIdConstParam
import gm.passion.app.analytics.params.FirebaseIdConstParam
import gm.passion.app.analytics.params.LegacyPlacesGraphConstParam
import gm.passion.app.analytics.params.PlacesGraphConstParam
import gm.passion.app.analytics.params.ServerTimeConstParam
import gm.passion.app.analytics.props.CustomerIoUserPropertyLogger
import gm.passion.app.analytics.props.FirebaseUserPropertyLogger
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.shared.common.analytics.after_events_middleware.SessionEventSequenceBumpMiddleware
import gm.passion.app.shared.common.analytics.before_events_middleware.SessionEventSequenceCheckMiddleware
import gm.passion.app.shared.common.analytics.const_params.SessionIdConstParam
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.analytics.loggers.AmplitudeAnalyticsLogger
import gm.passion.app.shared.core.analytics.loggers.AppsflyerAnalyticsLogger
import gm.passion.app.shared.places.graph.MPPlacesGraphManager

import io.customer.sdk.CustomerIO

/**
 * navListLoggerManager has no val because it is used only in init, to build the legacy places
 * group.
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
) {
    // Hands every logger, constant parameter and middleware to the shared helper, so the events
    // logged through it reach the providers with the app's context.
    init {
        // Four event loggers are registered. Three are built by the same class from different
        // clients, and the AppsFlyer one also needs the Context.
        analyticsHelper.registerEventsLogger(AmplitudeAnalyticsLogger(firebase))
        analyticsHelper.registerEventsLogger(AmplitudeAnalyticsLogger(amplitudeClient))
        analyticsHelper.registerEventsLogger(AmplitudeAnalyticsLogger(customerIO))
        analyticsHelper.registerEventsLogger(AppsflyerAnalyticsLogger(context, appsflyer))

        // The same FirebaseUserPropertyLogger class is registered twice, once per client, so its
        // getName reports firebase and amplitude respectively.
        analyticsHelper.registerUserPropertyLogger(FirebaseUserPropertyLogger(firebase))
        analyticsHelper.registerUserPropertyLogger(FirebaseUserPropertyLogger(amplitudeClient))
        // The Customer.io logger gets FirebaseAuth because it identifies users by the signed-in
        // user's uid.
        analyticsHelper.registerUserPropertyLogger(CustomerIoUserPropertyLogger(customerIO, firebaseAuth))

        // These four calls use four different argument sets, so the same two classes are each
        // registered twice.
        analyticsHelper.registerConstParam(FirebaseIdConstParam(firebaseAuth))
        analyticsHelper.registerConstParam(FirebaseIdConstParam(isUserNonPayingUseCase))
        analyticsHelper.registerConstParam(ServerTimeConstParam(formatTimeStampToHumanReadableUseCase, stopWatchTimeService))
        analyticsHelper.registerConstParam(ServerTimeConstParam(context, appsflyer))
        // The two DiscoverIdConstParam instances share the pref and differ only in the second
        // argument, 0 and 1.
        analyticsHelper.registerConstParam(DiscoverIdConstParam(analyticsConfigPref, 0))
        analyticsHelper.registerConstParam(DiscoverIdConstParam(analyticsConfigPref, 1))
        analyticsHelper.registerConstParam(sessionIdConstParam)
        // Both groups write place0, place1, ...; the places graph comes last, so its path wins.
        analyticsHelper.registerConstParamGroup(LegacyPlacesGraphConstParam(navListLoggerManager))
        analyticsHelper.registerConstParamGroup(PlacesGraphConstParam(placesGraphManager))

        // The session sequence is checked by the before-event middleware and advanced by the
        // after-event one, which is why the two are registered on different sides.
        analyticsHelper.registerBeforeEventMiddleware(sessionEventSequenceCheckMiddleware)
        analyticsHelper.registerAfterEventMiddleware(sessionEventSequenceBumpMiddleware)
    }
}
