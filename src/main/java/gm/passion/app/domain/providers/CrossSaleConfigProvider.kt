/*
 * Builds the cross-sale configuration from six remote keys, three on/off flags and three JSON
 * payloads, combined into one FirebaseCrossSaleConfig. The combined result is cached under its own
 * key, separate from the six it is read from, so a cache hit skips all six reads. After
 * fetchAndActivate succeeds, each value comes from AppSettingsRepo when present and from remote
 * config otherwise. An unsuccessful fetch returns the default without caching it.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.CounterConfig
import gm.passion.app.models.responses.FirebaseCrossSaleConfig
import gm.passion.app.models.responses.FirebaseTimerConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class CrossSaleConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    suspend fun provideConfig(): FirebaseCrossSaleConfig {
        val existingConfig = configCache.getCachedConfig(key)
        if (existingConfig != null)
            // A cached value of another type falls back to the default instead of fetching again.
            return existingConfig as? FirebaseCrossSaleConfig ?: default
        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed fetch leaves the task unsuccessful and is handled below.
        }
        val isFetchException = task.isSuccessful
        // Because exceptions from await are swallowed above, this check is where a failed fetch
        // turns into the default.
        return if (!isFetchException) {
            default
        } else {
            // Flags are compared as strings, so a remote long of 1 becomes "1" and enables its
            // section, and any other number disables it.
            val firebaseConfigRawHold = alternativeConfigurations.getConfiguration(keyHoldShow) ?: remoteConfig.getLong(keyHoldShow).toString()
            val firebaseConfigRawShop = alternativeConfigurations.getConfiguration(keyShop) ?: remoteConfig.getLong(keyShop).toString()
            val firebaseConfigRawCrossSale = alternativeConfigurations.getConfiguration(keyCrossSale) ?: remoteConfig.getLong(keyCrossSale).toString()

            // Payloads are read with getString because they hold JSON, not numbers.
            val firebaseConfigRawDataHold = alternativeConfigurations.getConfiguration(keyHoldShowData)?: remoteConfig.getString(keyHoldShowData)
            val firebaseConfigRawDataShop = alternativeConfigurations.getConfiguration(keyShopData)?: remoteConfig.getString(keyShopData)
            val firebaseConfigRawDataCrossSale = alternativeConfigurations.getConfiguration(keyCrossSaleData) ?: remoteConfig.getString(keyCrossSaleData)

            // Gson returns null for an empty string, and the constructor call below replaces that
            // null with the matching default section.
            val configHold = gson.fromJson(firebaseConfigRawDataHold, FirebaseTimerConfig::class.java)
            val configShop = gson.fromJson(firebaseConfigRawDataShop, CounterConfig::class.java)
            val configCrossSale = gson.fromJson(firebaseConfigRawDataCrossSale, CounterConfig::class.java)

            // Arguments are positional, so each flag must stay paired with its own payload in this
            // order: hold, shop, cross-sale.
            val newConfig = FirebaseCrossSaleConfig(
                firebaseConfigRawHold == "1",
                configHold ?: default.holdPremSubShownData,
                firebaseConfigRawShop == "1",
                configShop ?: default.premSubOnCloseBigShopCounter,
                firebaseConfigRawCrossSale == "1",
                configCrossSale ?: default.premSubCrossSaleCounter
            )
            configCache.updateCache(key, newConfig)
            return newConfig
        }
    }

    companion object {
        private const val key: String = "cross_sale_cache_config"
        private const val keyHoldShow: String = "hold_prem_sub_shown_on"
        private const val keyHoldShowData: String = "hold_prem_sub_shown_data"
        private const val keyShop: String = "prem_sub_on_close_bs_counter_on"
        private const val keyShopData: String = "prem_sub_on_close_bs_counter_data"
        private const val keyCrossSale: String = "prem_sub_cs_counter_on"
        private const val keyCrossSaleData: String = "prem_sub_cs_counter_data"

        // The on/off flags keep the class's own default values
        private val default: FirebaseCrossSaleConfig = FirebaseCrossSaleConfig(
            holdPremSubShownData = FirebaseTimerConfig(600),
            premSubOnCloseBigShopCounter = CounterConfig(2),
            premSubCrossSaleCounter = CounterConfig(3)
        )
    }
}
