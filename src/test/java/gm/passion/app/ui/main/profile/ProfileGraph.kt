/*
 * Builds by hand the objects that the profile and settings view models take, for tests that build
 * those view models directly. UseCaseGraph supplies the application, the profile and config
 * preferences and the profile manager, and Configs supplies the remote config, settings and cache
 * that the two providers read. The fields start up in order from top to bottom, so anything that
 * uses graph, configs or app must be declared below them. A single MPAnalyticsHelper and a single
 * RedeemPremiumUseCase are shared across the pieces.
 */
package gm.passion.app.ui.main.profile

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.google.firebase.auth.FirebaseAuth
import com.pelveno.core.PelvenoImpl
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.auth.AuthManager
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.remote.WebStatusDataSource
import gm.passion.app.data.remote.api.WebPremiumApi
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.WelcomeOfferCoinsAmountProvider
import gm.passion.app.domain.usecases.auth.AppsflyerInitializerHolder
import gm.passion.app.domain.usecases.auth.UpdatePelvenoUserInfoUseCase
import gm.passion.app.domain.usecases.auth.UpdateUserIdUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForRedeemSubUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.ui.appAnalytics
import gm.passion.app.usecases.Configs
import gm.passion.app.usecases.UseCaseGraph
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the profile and settings screens' view models stand on, joined as the DI graph joins them:
 * the remote config, the repositories on the replacement backend with a fresh anonymous user, the
 * analytics (no logger registered) and the sign-in manager. close() after use.
 */
class ProfileGraph {
    val configs = Configs()
    val graph = UseCaseGraph()
    /**
     * The application comes from the graph, so every preference and SDK below is built on the same
     * context.
     */
    val app = graph.app
    /**
     * This one helper goes into the app analytics, the navigation analytics, BillingAnalytics and
     * AuthAnalytics, so all of them report through the same instance.
     */
    val mpAnalytics = MPAnalyticsHelper()
    val analytics = appAnalytics(app, mpAnalytics)
    val screensAnalytics = ScreensAnalytics(analytics)
    val navListLoggerManager = NavListLoggerManager()
    val navigationAnalytics = NavigationAnalytics(graph.profileConfig, IsUserNonPayingUseCase(CoreDomainConfigPref(app)), mpAnalytics)
    /**
     * This instance is passed to AuthManager and also to AssignCoinsForRedeemSubUseCase, so both
     * work with the same redeem use case. The web status client is a Retrofit interface that uses
     * Gson conversion on a fixed base URL.
     */
    val redeemPremium = RedeemPremiumUseCase(
        WebStatusDataSource(
            Dispatchers.IO,
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://web-funnel.example")
                .build().create(WebPremiumApi::class.java)
        ),
        graph.profileConfig,
    )
    /**
     * Both mpProfileManager!! calls throw at construction if the graph's profile manager has none.
     * FirebaseAuth.getInstance() gives the default instance to both UpdateUserIdUseCase and
     * AuthManager.
     */
    val authManager = AuthManager(
        UpdateUserIdUseCase(
            app, FirebaseAuth.getInstance(), analytics, Amplitude(Configuration(apiKey = "test", context = app)),
            graph.configPref, AppsflyerInitializerHolder(CoroutineScope(Dispatchers.IO)), PelvenoImpl(app), CustomerIO(),
        ),
        FirebaseAuth.getInstance(), graph.profileConfig, graph.profileManager, analytics,
        WelcomeOfferCoinsAmountProvider(configs.remoteConfig, configs.settings, configs.cache), redeemPremium,
        AssignCoinsForRedeemSubUseCase(
            Dispatchers.IO, graph.profileConfig, graph.profileManager,
            BillingAnalytics(mpAnalytics, graph.profileConfig, MPLoginFlowSharedPref(app)), redeemPremium,
            AuthAnalytics(mpAnalytics), graph.profileManager.mpProfileManager!!,
        ),
        graph.profileManager.mpProfileManager!!, UpdatePelvenoUserInfoUseCase(app, PelvenoImpl(app)),
        NewFacebookLoginFlowEnabledConfigProvider(configs.remoteConfig, configs.settings, configs.cache),
    )

    fun close() {
        graph.close()
        configs.close()
    }
}
