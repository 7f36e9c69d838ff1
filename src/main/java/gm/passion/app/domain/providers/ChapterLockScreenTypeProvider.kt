/*
 * Resolves the chapter lock screen type as an Int by checking the cache first, then fetching and
 * activating remote config. An AppSettingsRepo override is read before the remote long value, and
 * the result is cached only after a successful fetch.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.ChapterLockScreenTypeConfig
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

class ChapterLockScreenTypeProvider(
    val remoteConfig: FirebaseRemoteConfig,
    val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        /**
         * Lock type 1 is used when a fetch fails or a cached entry has the wrong type.
         */
        val default = ChapterLockScreenTypeConfig(1)
    }

    suspend fun provideConfig(): ChapterLockScreenTypeConfig{
        val cachedConfig = configCache.getCachedConfig("chapter_unlock_type")
        if (cachedConfig != null)
            return cachedConfig as? ChapterLockScreenTypeConfig ?: default

        val task = remoteConfig.fetchAndActivate()
        try {
            task.await()
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled. Any other fetch error returns default
            // instead of continuing.
            currentCoroutineContext().ensureActive()
            return default
        }
        if (task.isSuccessful){
            val configType = alternativeConfigurations.getConfiguration( "chapter_unlock_type")
            // An override string such as "2" becomes 2L, and with no override the remote long
            // value is used.
            val lockType = configType?.toLong() ?: remoteConfig.getLong("chapter_unlock_type")

            val config = ChapterLockScreenTypeConfig(lockType.toInt())
            configCache.updateCache("chapter_unlock_type", config)
            return config
        }
        return default
    }
}
