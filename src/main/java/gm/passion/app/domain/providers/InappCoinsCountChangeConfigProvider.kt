/*
 * Builds the in-app coin count change config from two keys: an on/off flag and a JSON string whose
 * mediaSources field is kept. For each key, the AppSettingsRepo value is read first, with Firebase
 * Remote Config as the fallback after a fetch-and-activate. The combined result is cached under
 * the data key alone, which is also the only key checked on entry.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseInappCoinsCountChangeConfig
import gm.passion.app.models.responses.FirebaseInappCoinsCountChangeConfigRaw
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

private const val CONFIG_KEY_ON = "inapp_coins_count_change_on"
private const val CONFIG_KEY_DATA = "inapp_coins_count_change_data"

class InappCoinsCountChangeConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    companion object {
        /**
         * Returned when the fetch fails or the cached entry has another type: disabled with no
         * media sources.
         */
        private val default = FirebaseInappCoinsCountChangeConfig(
            false,
            ""
        )
    }

    suspend fun provideConfig(): FirebaseInappCoinsCountChangeConfig {
        val cached = configCache.getCachedConfig(CONFIG_KEY_DATA)
        if (cached != null) {
            return (cached as? FirebaseInappCoinsCountChangeConfig) ?: default
        }

        var result = default
        val task = remoteConfig.fetchAndActivate()
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (task.isSuccessful) {
            // The flag is true only for the exact string "1". A remote long of 1 becomes "1",
            // while an override such as "true" gives false.
            val on = (alternativeConfigurations.getConfiguration(CONFIG_KEY_ON)
                ?: remoteConfig.getLong(CONFIG_KEY_ON).toString()).equals("1")
            val config = gson.fromJson(
                alternativeConfigurations.getConfiguration(CONFIG_KEY_DATA)
                    ?: remoteConfig.getString(CONFIG_KEY_DATA),
                FirebaseInappCoinsCountChangeConfigRaw::class.java
            )
            // Gson returns null for an empty string, so a missing data value ends up as an empty
            // mediaSources.
            result = FirebaseInappCoinsCountChangeConfig(on, config?.mediaSources ?: "")
            configCache.updateCache(CONFIG_KEY_DATA, result)
        }
        return result
    }
}
