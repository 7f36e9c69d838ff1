/*
 * Resolves the profile banner type as a TypeConfig. A cached entry is returned first. Otherwise
 * Remote Config is fetched and activated, and the raw value is parsed to an integer type: it comes
 * from AppSettingsRepo when that has one, or else from Remote Config as a long. Only a successful
 * fetch writes to the shared cache, so after a failure the default is returned and the next call
 * tries again.
 */
package gm.passion.app.domain.providers

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.TypeConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

internal class ProfileBannerTypeConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    companion object {
        private val DEFAULT = TypeConfig(type = 0)

        private const val CONFIG_KEY = "profile_banner_type"
    }

    suspend fun provideConfig(): TypeConfig {
        var config: TypeConfig = DEFAULT
        configCache.getCachedConfig(CONFIG_KEY)?.let {
            // A cached entry of another type also yields the default rather than failing the cast.
            return it as? TypeConfig ?: DEFAULT
        }

        val configTask: Task<Boolean> = remoteConfig.fetchAndActivate()
        try {
            configTask.await()
        } catch (e: Exception) {
            // A failed fetch is swallowed so the default can be returned, but ensureActive
            // rethrows if the calling coroutine itself was cancelled.
            currentCoroutineContext().ensureActive()
        }
        if (configTask.isSuccessful) {
            val configValue: String =
                alternativeConfigurations.getConfiguration(CONFIG_KEY) ?: remoteConfig.getLong(
                    CONFIG_KEY
                ).toString()
            // Text that is not a number or does not fit in an Int falls back to 0: "3" gives 3,
            // while "abc" and "3000000000" both give 0.
            config = TypeConfig(type = configValue.toIntOrNull() ?: 0)
            configCache.updateCache(CONFIG_KEY, config)
        }

        return config
    }
}
