package gm.passion.app.domain.usecases.onboarding

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref

class OnBoardingNavigationUseCase(
    private val remoteConfig: RemoteConfigProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val configPref: ConfigSharedPref,
    private val profilePref: ProfileConfigSharedPref,
    private val authManager: AuthManager
) {

    /**
     * Processes authentication and onboarding configuration.
     * Fetches onboarding config, sets analytics properties,
     * and handles user authentication if not logged in.
     */
    suspend fun handleAuthenticationFlow() {
        // If onboarding was already displayed, we don't need to do anything.
        if (configPref.isOnBoardingDisplayed()) {
            return
        }

        val config = remoteConfig.provideOnBoardingConfig()
        analyticsHelper.logUserProperty("onboarding_id", config.flow.id)

        if (authManager.isLoggedIn()) {
            return
        }

        // Without an authorization screen in the flow the user is signed in anonymously
        if (config.flow.configs.firstOrNull { it.id == "authorization" } == null) {
            authManager.loginAnon()
            profilePref.sharedPref.edit().putBoolean("key_new_api_migrated", true).apply()
        }

        // Mark onboarding as displayed if there are no configs in the onboarding flow
        if (config.flow.configs.isEmpty()) {
            configPref.setOnBoardingDisplayed()
        }
    }
}
