/*
 * Resolves whether auth promotion is on, as an EnableAuthState. It checks the cache first, then
 * fetches and activates Remote Config. On success it prefers the AppSettingsRepo entry over the
 * remote long and compares the value with "1". Every fetch exception is caught, and cancellation
 * is detected afterwards by checking the coroutine.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.EnableAuthState
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

class EnableAuthPromoteConfigProvider(val remoteConfig: FirebaseRemoteConfig,val alternativeConfigurations: AppSettingsRepo,val configCache: MPConfigsCacheProvider):ConfigProvider {

    suspend fun provideConfig(): EnableAuthState {
        // Any cached entry wins; one of another type yields the default
        val cached = configCache.getCachedConfig("push_auth_on")
        if (cached != null)
            return cached as? EnableAuthState ?: default_

        val fetchTask = remoteConfig.fetchAndActivate()
        try {
            // If the calling coroutine was cancelled, ensureActive in the catch rethrows. An
            // exception while the coroutine is still active, including a cancelled task, leaves
            // isSuccessful false and yields the default.
            fetchTask.await()
        } catch (e: Exception) {
            // A failed fetch falls through to the default below
            currentCoroutineContext().ensureActive()
        }
        return if (fetchTask.isSuccessful) {
            // A locally stored configuration takes precedence over the remote value
            val configValue = alternativeConfigurations.getConfiguration("push_auth_on")
            (configValue?:remoteConfig.getLong("push_auth_on").toString() == "1").let {
                // The cache is written only here; the default path never stores anything.
                val config = EnableAuthState(it)
                configCache.updateCache("push_auth_on", config)
                config
            }
        } else {
            default_
        }
    }
    companion object {
        @JvmField
        val default_ = EnableAuthState(false)

    }
}
