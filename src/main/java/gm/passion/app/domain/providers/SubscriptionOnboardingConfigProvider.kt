/*
 * Loads the "onboarding_iap" subscription setup as a FirebaseSubscriptionConfig. A cached object
 * is returned directly. Otherwise Remote Config is fetched and activated, and a JSON string is
 * read, with an AppSettingsRepo value taking precedence over the remote string. Gson then parses
 * the string into the config. A parsed result is cached, while fetch failures and empty input fall
 * back to a fixed default that is never cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class SubscriptionOnboardingConfigProvider(
    val remoteConfig: FirebaseRemoteConfig,
    val gson: Gson,
    val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    suspend fun provideConfig(): BaseRemoteConfig {
        val cachedConfig = configCache.getCachedConfig("onboarding_iap")
        if (cachedConfig == null) {
            val fetchTask = remoteConfig.fetchAndActivate()
            // Cancellation is rethrown so the caller's coroutine stops. Other errors only leave
            // the task unsuccessful.
            try { fetchTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }
            val successful = fetchTask.isSuccessful
            return if (successful) {
                // A locally stored configuration takes precedence over the remote value
                val stringConfig = alternativeConfigurations.getConfiguration("onboarding_iap")
                    ?: remoteConfig.getString("onboarding_iap")
                // For empty input, such as getString on a missing key returning "", Gson yields
                // null. In that case the early return leaves provideConfig with the default and
                // skips the cache update. Malformed JSON makes fromJson throw out of this method.
                val iapConfig: FirebaseSubscriptionConfig =
                    gson.fromJson(
                        stringConfig,
                        FirebaseSubscriptionConfig::class.java
                    ) ?: return default
                configCache.updateCache("onboarding_iap", iapConfig)
                iapConfig
            } else default
        } else return cachedConfig as? FirebaseSubscriptionConfig ?: default
    }

    private companion object {
        /**
         * Fallback used on every failure path; it is a single shared instance.
         */
        val default = FirebaseSubscriptionConfig("default_err", "\$rc_weekly")
    }
}
