/*
 * Loads the alternative chapter price data as a FirebaseDynamicChapterPriceDataResponse, serving
 * the cached object when one is present. Otherwise it fetches and activates Firebase Remote
 * Config. It takes the JSON string from the app settings repository, or else from the remote key,
 * and parses it with Gson. After a successful fetch the parsed result is cached, while a failed
 * fetch returns the default uncached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseDynamicChapterPriceDataResponse
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class AltChapterPriceDataConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {


    companion object {
        private val default = FirebaseDynamicChapterPriceDataResponse(null)
    }

    suspend fun provideConfig(): Any? {
        // A cached entry of another type falls back to the default
        configCache.getCachedConfig("alt_chapter_price_data")?.let { return it as? FirebaseDynamicChapterPriceDataResponse ?: default }

        val fetchdAndActivate = remoteConfig.fetchAndActivate()
        try { fetchdAndActivate.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (fetchdAndActivate.isSuccessful) {
            val stringConfig = alternativeConfigurations.getConfiguration("alt_chapter_price_data") ?: remoteConfig.getString("alt_chapter_price_data")
            (gson.fromJson(stringConfig,FirebaseDynamicChapterPriceDataResponse::class.java) ?: default).also {
                configCache.updateCache("alt_chapter_price_data", it)
            }
        } else {
            default
        }
    }

}
