/*
 * Supplies the Facebook login bonus flow settings as a FirebaseFacebookBonusFlowConfig decoded
 * from JSON, checking the config cache before fetching Remote Config. On a cache miss it awaits
 * fetchAndActivate and, if that succeeded, decodes the AppSettingsRepo override or else the Remote
 * Config string. The decoded object, or the default when decoding throws, is cached, so bad JSON
 * is not parsed again while the cache holds that entry.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseFacebookBonusFlowConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

import kotlinx.serialization.json.Json

class NewFacebookLoginFlowDataConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider,
) : ConfigProvider {

    suspend fun provideConfig(): FirebaseFacebookBonusFlowConfig {
        val cached = configCache.getCachedConfig(configField)
        if (cached != null) {
            // A cached value of another type returns the default without fetching.
            return (cached as? FirebaseFacebookBonusFlowConfig) ?: default
        } else {
            val result = remoteConfig.fetchAndActivate()
            // Non-cancellation failures are swallowed so that the isSuccessful check picks the
            // branch.
            try { result.await() } catch (e: Exception) { if (e is CancellationException) throw e }

            if (result.isSuccessful) {
                val flowData = alternativeConfigurations.getConfiguration(configField)
                    ?: remoteConfig.getString(configField)
                val entity = try {
                    Json.decodeFromString(FirebaseFacebookBonusFlowConfig.serializer(), flowData)
                } catch (e: Exception) {
                    // The decode exception is passed to e before the default is substituted.
                    e(e)
                    default
                }
                configCache.updateCache(configField, entity)
                return entity
            } else {
                // Only a failed fetch returns the default without caching it, so the next call
                // retries.
                return default
            }
        }
    }

    companion object {
        private const val configField = "new_login_flow_data"
        private val default = FirebaseFacebookBonusFlowConfig(
            5,
            100,
            33,
        )
    }
}
