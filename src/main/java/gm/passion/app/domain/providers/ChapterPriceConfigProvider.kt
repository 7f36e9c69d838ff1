/*
 * Resolves the chapter price by returning a cached ChapterPriceConfig directly when one exists.
 * Otherwise it fetches remote config, parses the AppSettingsRepo override or the remote string as
 * an Int, and caches the result.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ChapterPriceConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ChapterPriceConfigProvider (
    val remoteConfig: FirebaseRemoteConfig,
    val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        /**
         * Price 33, which matches the parse fallback used below.
         */
        val DEFAULT = ChapterPriceConfig(33)
    }

    suspend fun provideConfig(): ChapterPriceConfig {
        val cachedConfig = configCache.getCachedConfig("chapter_price")
        if (cachedConfig != null)
            return (cachedConfig as? ChapterPriceConfig ?: DEFAULT)

        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return DEFAULT
        }
        if (task.isSuccessful) {
            val configType = alternativeConfigurations.getConfiguration("chapter_price")
                ?: remoteConfig.getString("chapter_price")

            // A non-numeric value such as "abc" gives 33, and that fallback is still written to
            // the cache.
            val config = ChapterPriceConfig(configType.toIntOrNull() ?: 33)
            configCache.updateCache("chapter_price", config)
            return config
        }
        return DEFAULT
    }
}
