/*
 * Builds the three-sub v2 settings from two Remote Config keys, an on/off flag and a JSON payload,
 * and an AppSettingsRepo value overrides each key. A hit in configCache skips everything else.
 * Otherwise fetchAndActivate must succeed before either key is read. The raw Gson model is mapped
 * into FirebaseThreeSubV2Config, which is then cached. A failed fetch or a null parse returns the
 * default without caching it, so the next call tries the fetch again.
 */
package gm.passion.app.domain.providers

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseThreeSubV2Config
import gm.passion.app.models.responses.FirebaseThreeSubV2ConfigRaw
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class ThreeSubV2DataConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private const val CONFIG_NAME = "three_sub_v2_data"
        private const val CONFIG_IS_ON_NAME = "three_sub_v2_on"

        /**
         * This fallback has the flag off, and any constructor parameter not named here keeps the
         * model's own default.
         */
        val default = FirebaseThreeSubV2Config(
            showState = false,
            counter = 3,
            floatButtonTimer = 3600,
        )
    }

    suspend fun provideConfig(): FirebaseThreeSubV2Config {

        // A cached entry of another type falls back to the default.
        configCache.getCachedConfig(CONFIG_NAME)?.let {
            return it as? FirebaseThreeSubV2Config ?: default
        }

        val task: Task<Boolean> = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: Exception) {
            // Only cancellation escapes, and any other fetch error leaves isSuccessful false.
            if (e is CancellationException) throw e
        }

        return if (task.isSuccessful) {

            // The remote flag is a number that is turned into text so both sources compare the
            // same way: a remote 1 becomes "1" and turns the flag on, while 0 or 2 leave it off.
            val osConfigValue = alternativeConfigurations.getConfiguration(CONFIG_IS_ON_NAME)
                ?: remoteConfig.getLong(CONFIG_IS_ON_NAME).toString()
            val isOn = osConfigValue == "1"

            // The flag is read separately from this payload, so showState ignores any matching
            // field in the JSON.
            val raw = gson.fromJson(
                alternativeConfigurations.getConfiguration(CONFIG_NAME)
                    ?: remoteConfig.getString(CONFIG_NAME),
                FirebaseThreeSubV2ConfigRaw::class.java
            ) ?: return default

            // Shown-on fields become booleans by a nonzero test, e.g. a raw crossSaleShownOn 2 gives
            // true and 0 gives false.
            val config = FirebaseThreeSubV2Config(
                showState = isOn,
                counter = raw.counter,
                subOnboardingDescriptionShownOn = raw.subOnboardingDescriptionShownOn != 0,
                floatButtonTimer = raw.floatButtonTimer,
                crossSaleShownOn = raw.crossSaleShownOn != 0,
                multiplier = raw.multiplier,
            )

            // Only a payload that was fetched and parsed successfully reaches the cache.
            configCache.updateCache(CONFIG_NAME, config)
            config
        } else default
    }
}
