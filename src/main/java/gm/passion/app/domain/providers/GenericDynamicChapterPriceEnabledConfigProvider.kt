/*
 * Builds a map from each book's rollout config to whether dynamic chapter pricing is on for it.
 * Books come from AltChapterPriceDataConfigProvider. Each rollout config is looked up in the cache
 * under its own key, and on a miss Remote Config is fetched, possibly overridden by
 * AppSettingsRepo, and the result is cached. Keys whose fetch fails get false and stay uncached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.models.responses.FirebaseDynamicChapterPriceDataResponse
import gm.passion.app.models.responses.GenericChapterPriceConfigsEnabledEnabled
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class GenericDynamicChapterPriceEnabledConfigProvider(
    private val configCache: MPConfigsCacheProvider,
    private val altChapterPriceDataConfigProvider: AltChapterPriceDataConfigProvider,
    private val alternativeConfigurations: AppSettingsRepo,
    private val remoteConfig: FirebaseRemoteConfig
) : ConfigProvider {
    /**
     * Used both for cached entries of another type and for failed fetches.
     */
    private companion object {
        val default = EnabledState(false)
    }

    suspend fun provideConfig(): GenericChapterPriceConfigsEnabledEnabled {
        val dynamicChapterPriceData = (altChapterPriceDataConfigProvider.provideConfig() as FirebaseDynamicChapterPriceDataResponse).books
        // No book list yields an empty map, not an error.
        dynamicChapterPriceData ?: return GenericChapterPriceConfigsEnabledEnabled(mapOf())
        val rolloutConfigs = dynamicChapterPriceData.map {
            it.rolloutConfig
        }
        val enabledMap = mutableMapOf<String, Boolean>()

        rolloutConfigs.forEach {rolloutConfig ->
            val configName = "dynamic_chapter_price_$rolloutConfig"
            configCache.getCachedConfig(configName)?.let { cachedState ->
                (cachedState as? EnabledState ?: default).let {
                    enabledMap[rolloutConfig] = it.enabled
                }
            } ?: run {
                // Each uncached key starts its own fetchAndActivate, so n misses mean n fetches in
                // sequence.
                val task = remoteConfig.fetchAndActivate()
                // Only cancellation propagates; any other failure is handled by the isSuccessful
                // check.
                runCatching { task.await() }.onFailure { if (it is CancellationException) throw it }.run {
                    if(task.isSuccessful) {
                        (alternativeConfigurations.getConfiguration(configName)?: remoteConfig.getLong(configName).toString() == "1").let {
                            EnabledState(it)
                        }.also {
                            configCache.updateCache(configName, it)
                            // A repeated rollout config writes the same map key again; it is
                            // already cached by then, so it reads the same value.
                            enabledMap[rolloutConfig] = it.enabled
                        }
                    } else {
                        // Not cached, so the next call retries this key.
                        enabledMap[rolloutConfig] = default.enabled
                    }
                }
            }

        }
        return GenericChapterPriceConfigsEnabledEnabled(enabledMap)
    }
}
