package gm.passion.app.ui

import android.app.Application
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The app's analytics helper as the DI graph builds it (FirebaseApp must be initialized); no
 * logger is registered, so nothing leaves the process.
 */
fun appAnalytics(app: Application, mpAnalytics: MPAnalyticsHelper) = AnalyticsHelper(
    Dispatchers.IO, Dispatchers.Main, app, AnalyticsConfigPref(app), FirebaseAnalytics.getInstance(app),
    Amplitude(Configuration(apiKey = "test", context = app)), AppsFlyerLib.getInstance(),
    FirebaseAuth.getInstance(), NavListLoggerManager(), IsUserNonPayingUseCase(CoreDomainConfigPref(app)),
    FormatTimeStampToHumanReadableUseCase, StopWatchTimeService(CoroutineScope(Dispatchers.IO)), mpAnalytics,
)
