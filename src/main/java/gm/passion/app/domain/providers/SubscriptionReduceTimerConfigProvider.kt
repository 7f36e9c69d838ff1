/*
 * Loads the "reduce_timer_sub_iap" subscription setup as a FirebaseSubscriptionConfig. The cache
 * is consulted first. On a miss, Remote Config is fetched and activated, and the JSON string comes
 * from AppSettingsRepo if present, otherwise from the remote key. The string is parsed with Gson,
 * and only a non-null parse result is stored in the cache. Any failed fetch, empty string or
 * cached object of the wrong type yields the shared default.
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

class SubscriptionReduceTimerConfigProvider(
    val remoteConfig: FirebaseRemoteConfig,
    val gson: Gson,
    val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    suspend fun provideConfig(): BaseRemoteConfig {
        val cachedConfig = configCache.getCachedConfig("reduce_timer_sub_iap")
        if (cachedConfig == null) {
            val fetchTask = remoteConfig.fetchAndActivate()
            // Errors from the fetch are dropped, while CancellationException is rethrown so
            // cancelling the coroutine is not masked.
            try { fetchTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }
            val successful = fetchTask.isSuccessful
            return if (successful) {
                // A locally stored configuration takes precedence over the remote value
                val stringConfig =
                    alternativeConfigurations.getConfiguration("reduce_timer_sub_iap")
                        ?: remoteConfig.getString("reduce_timer_sub_iap")
                // Gson returns null for an empty string, and the early return then exits
                // provideConfig with the default without caching it. Invalid JSON throws from
                // fromJson instead.
                val iapConfig: FirebaseSubscriptionConfig =
                    gson.fromJson(
                        stringConfig,
                        FirebaseSubscriptionConfig::class.java
                    ) ?: return default
                configCache.updateCache("reduce_timer_sub_iap", iapConfig)
                iapConfig
            } else default
        } else return cachedConfig as? FirebaseSubscriptionConfig ?: default
    }

    private companion object {
        val default = FirebaseSubscriptionConfig("default_err", "\$rc_weekly")
    }
}
