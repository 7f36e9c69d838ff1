/*
 * Resolves the subscription offer config stored under "unpaid_sub_iap". The shared cache is
 * checked first. On a miss, a remote config fetch is awaited and Gson parses the JSON from the
 * local settings repo or, failing that, from remote config. Only parsed results are cached, so
 * after any failure the fixed fallback is returned and the next call fetches again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class NonPaidSubscriptionConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        /**
         * Fallback returned when the fetch fails, when the parse yields null, or when the cache
         * holds an entry of another type.
         */
        private val default = FirebaseSubscriptionConfig("default_err", "\$rc_weekly")
    }

    suspend fun provideConfig(): Any {
        val cached = configCache.getCachedConfig("unpaid_sub_iap")
        if (cached != null)
            return cached as? FirebaseSubscriptionConfig ?: default

        // Fetch errors are swallowed so that only isSuccessful decides the outcome, while
        // cancellation is rethrown so coroutine cancellation still works.
        remoteConfig.fetchAndActivate().also { try { it.await() } catch (e: Exception) { if (e is CancellationException) throw e } }.also { task ->
            if (task.isSuccessful) {
                // A locally stored configuration takes precedence over the remote one
                val remoteConfigValue = alternativeConfigurations.getConfiguration("unpaid_sub_iap") ?: remoteConfig.getString(
                    "unpaid_sub_iap")
                return (gson.fromJson(remoteConfigValue, FirebaseSubscriptionConfig::class.java) ?: return default).apply {
                    configCache.updateCache("unpaid_sub_iap", this)
                }
            }
        }
        return default
    }
}
