/*
 * Supplies the lock overlay timer settings for "lock_overlay_timer_data". It reads the shared
 * cache first and only falls back to a Remote Config fetch-and-activate on a miss. After a
 * successful fetch, it parses a locally stored JSON override, or else the remote string, with Gson
 * and caches the result. A failed fetch returns the default uncached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseLockOverlayTimerDataResponse
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class LockOverlayTimerConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        val default = FirebaseLockOverlayTimerDataResponse(
            8
        )
    }

    suspend fun provideConfig(): FirebaseLockOverlayTimerDataResponse {
        val cache = configCache.getCachedConfig("lock_overlay_timer_data")
        if (cache != null) {
            // Any non-null cached value ends the lookup, even one of the wrong type, which maps to
            // the default.
            return cache as? FirebaseLockOverlayTimerDataResponse ?: default
        }

        val remoteTask =
            remoteConfig.fetchAndActivate()
        // Cancellation is rethrown so the coroutine still stops; other failures just leave the
        // task unsuccessful.
        try { remoteTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (remoteTask.isSuccessful) {
            // A locally stored configuration takes precedence over the remote one.
            val jsonConfig =
                alternativeConfigurations.getConfiguration("lock_overlay_timer_data") ?:
                remoteConfig.getString("lock_overlay_timer_data")
            // An empty JSON string parses to null and becomes the default, which is then cached.
            val config = gson.fromJson(jsonConfig, FirebaseLockOverlayTimerDataResponse::class.java)
            val resConfig = config ?: default
            configCache.updateCache("lock_overlay_timer_data", resConfig)
            resConfig
        }else{
            default
        }
    }
}
