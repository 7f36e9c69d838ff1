/*
 * Resolves the campaign books configuration by checking the cache first, then fetching and
 * activating remote config, and parsing the JSON with Gson. An AppSettingsRepo override takes
 * precedence over the remote string; only a parsed result is cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.CampaignBooksConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class CampaignBooksProvider(
    val remoteConfig: FirebaseRemoteConfig,
    val gson: Gson,
    val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    /**
     * Returned whenever no usable configuration is found, and never written to the cache.
     */
    val default = CampaignBooksConfig("default", emptyList())

    suspend fun provideConfig(): CampaignBooksConfig {
        val cachedConfig = configCache.getCachedConfig("campaign_books")
        if (cachedConfig != null)
            // A cached entry of another type yields default instead of a cast failure.
            return cachedConfig as? CampaignBooksConfig ?: default

        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops. Any other fetch error is ignored,
            // and the isSuccessful check below decides the outcome.
            if (e is CancellationException) throw e
        }
        if (task.isSuccessful) {
            val json = alternativeConfigurations.getConfiguration( "campaign_books")
                ?: remoteConfig.getString("campaign_books")

            val config: CampaignBooksConfig = try {
                gson.fromJson(json, CampaignBooksConfig::class.java)
            } catch (e: JsonParseException) {
                null
            } ?: return default
            configCache.updateCache("campaign_books", config)
            return config
        }
        return default
    }

}
