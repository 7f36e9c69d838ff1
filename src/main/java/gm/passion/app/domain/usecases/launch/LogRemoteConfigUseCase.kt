/*
 * Fetches and activates Firebase Remote Config, then records every active value as an analytics
 * user property. The work runs in a coroutine on a supervisor scope whose handler logs failures,
 * so callers get neither a result nor an error.
 */
package gm.passion.app.domain.usecases.launch

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.util.extensions.e
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class LogRemoteConfigUseCase @Inject constructor(
    private val analyticsHelper: MPAnalyticsHelper,
    private val getRemoteConfigsUseCase: GetRemoteConfigsUseCase,
    private val remoteConfig: FirebaseRemoteConfig,


    ) {

    val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        e(throwable)
    })

    fun logFirebasePropertyEvents() {
        scope.launch {
            // Suspends until the fetch task completes; if it fails, the handler logs it and no
            // properties are recorded.
            remoteConfig.fetchAndActivate().await()
            val allConfigs = remoteConfig.all.mapValues { (_, value) ->
                value.asString() ?: "Error: no config"
            }
            // Sends one user property for each remote parameter, named by its config key.
            allConfigs.forEach { key, value ->
                analyticsHelper.logUserProperty(key, value)
            }
        }
    }

}
