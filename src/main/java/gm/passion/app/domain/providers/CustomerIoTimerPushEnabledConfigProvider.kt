/*
 * Resolves whether the timer push flag is on, as an EnabledState. A cached value is returned at
 * once. Otherwise Remote Config is fetched and activated, and only a successful fetch leads to
 * reading the value and storing the result in the cache. A failed fetch returns the default
 * without caching it, so the next call fetches again.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class CustomerIoTimerPushEnabledConfigProvider(val remoteConfig: FirebaseRemoteConfig,val alternativeConfigurations: AppSettingsRepo,val configCache: MPConfigsCacheProvider):ConfigProvider {

    suspend fun provideConfig(): EnabledState {
        // Any cached entry wins; one of another type yields the default
        val cached = configCache.getCachedConfig("customerio_timer_push_on")
        if (cached != null)
            return cached as? EnabledState ?: default_

        val fetchTask = remoteConfig.fetchAndActivate()
        try {
            fetchTask.await()
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being swallowed with the
            // other fetch errors.
            throw e
        } catch (e: Exception) {
            // A failed fetch is handled through isSuccessful below
        }
        return if (fetchTask.isSuccessful) {
            // A locally stored configuration takes precedence over the remote value
            val configValue = alternativeConfigurations.getConfiguration("customerio_timer_push_on")
            (configValue?:remoteConfig.getLong("customerio_timer_push_on").toString() == "1").let {
                // Elvis binds tighter than ==, so the local string, or else the remote long as
                // text, must equal exactly "1". A remote 1 gives true, while 0 or 2 gives false.
                val config = EnabledState(it)
                configCache.updateCache("customerio_timer_push_on", config)
                config
            }
        } else {
            default_
        }
    }
    companion object {
        @JvmField
        val default_ = EnabledState(false)

    }
}
