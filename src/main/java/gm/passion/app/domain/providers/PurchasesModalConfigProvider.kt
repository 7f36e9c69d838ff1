package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.PurchasesConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Resolves the purchases modal config from cache, an AppSettingsRepo override or Remote Config
 * JSON, in that order.
 */
class PurchasesModalConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private const val CONFIG_KEY = "shop_iap_modal"

        // Defines a safe default state
        private val DEFAULT = PurchasesConfig(
            identifier = "default_err",
            offeringId = "\$rc_weekly",
            entId = null,
            videoUrl = null,
            defaultIdentifier = null,
            defaultOfferingId = null
        )
    }

    suspend fun provideConfig(): PurchasesConfig {
        // 1. Check cache first; a cached entry of another type yields the default
        configCache.getCachedConfig(CONFIG_KEY)?.let {
            return it as? PurchasesConfig ?: DEFAULT
        }

        // 2. Initialize return variable with default
        var resultConfig = DEFAULT

        // 3. Fetch from Remote Config since nothing is cached
        val configTask = remoteConfig.fetchAndActivate()
        try { configTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        if (configTask.isSuccessful) {
            // The override, when present, wins over Remote Config and is parsed the same way.
            val jsonString = alternativeConfigurations.getConfiguration(CONFIG_KEY)
                ?: remoteConfig.getString(CONFIG_KEY)

            // Perform the conversion using Gson directly
            val parsedData = gson.fromJson(jsonString, PurchasesConfig::class.java)

            // Only update if data is found, otherwise keep default
            if (parsedData != null) {
                // Gson returns null for empty input, so the default is kept in that case.
                resultConfig = parsedData
            }

            // Update the local cache
            configCache.updateCache(CONFIG_KEY, resultConfig)
        }

        return resultConfig
    }
}
