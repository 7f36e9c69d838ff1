/*
 * Resolves the is_filipino flag into a FirebaseFilipinoConfig. A cached value is returned first;
 * otherwise Remote Config is fetched and activated, an AppSettingsRepo value overrides the remote
 * string, and the result is cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseFilipinoConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class FilipinoProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    private companion object {
        const val CONFIG_NAME = "is_filipino"
    }

    suspend fun provideConfig(): FirebaseFilipinoConfig {
        // A cached entry of another type gives a default config instead of a failed cast.
        configCache.getCachedConfig(CONFIG_NAME)?.let { return it as? FirebaseFilipinoConfig?: FirebaseFilipinoConfig() }
        val task = remoteConfig.fetchAndActivate()
        // Only cancellation is rethrown; other failures fall through to task.isSuccessful, which
        // returns an uncached default.
        runCatching { task.await() }.onFailure { if (it is CancellationException) throw it }.run {
            return if(task.isSuccessful) {
                val configName = alternativeConfigurations.getConfiguration(CONFIG_NAME) ?: remoteConfig.getString(CONFIG_NAME)
                // Only the exact string "1" means true; "true" gives false.
                FirebaseFilipinoConfig(configName =="1").also{

                    configCache.updateCache(CONFIG_NAME, it)
                }
            } else{
                FirebaseFilipinoConfig()
            }
        }

    }
}
