/*
 * Decides whether the lock overlay welcome bonus is enabled, using key "lock_overlay_bonus_on". It
 * goes through cache, then fetch-and-activate, then a local override before the remote value.
 * Unlike the JSON providers, it compares a string flag against "1" instead of using Gson. Only
 * results after a successful fetch are cached.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class LockOverlayWelcomeBonusEnabledConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        val default = EnabledState(
            false
        )
    }

    suspend fun provideConfig(): EnabledState {
        val cache = configCache.getCachedConfig("lock_overlay_bonus_on")
        if (cache != null) {
            return cache as? EnabledState ?: default
        }

        val remoteTask =
            remoteConfig.fetchAndActivate()
        // Non-cancellation exceptions are dropped; a failed task leads to the uncached false
        // default.
        try { remoteTask.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        return if (remoteTask.isSuccessful) {
            // A locally stored configuration takes precedence over the remote one.
            val isEnabled =
                alternativeConfigurations.getConfiguration("lock_overlay_bonus_on") ?:
                remoteConfig.getLong("lock_overlay_bonus_on").toString()
            // Only the exact string "1" enables the bonus: a local override of "true" or " 1"
            // gives false.
            val resConfig = EnabledState(isEnabled == "1")
            configCache.updateCache("lock_overlay_bonus_on", resConfig)
            resConfig
        }else{
            default
        }
    }
}
