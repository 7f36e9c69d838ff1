/*
 * Pushes analytics user properties at launch. One coroutine fetches and activates remote config,
 * copies every value into a user property and then marks remote config setup done with the global
 * events handler. A second coroutine reports the device language. Both run on the IO dispatcher in
 * a supervisor scope, so a failure in one does not cancel the other.
 */
package gm.passion.app.domain.usecases.launch

import android.content.res.Resources
import android.os.Build
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gm.passion.app.util.extensions.e
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.data.analytics.GlobalEventsHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class RawAnalyticsPropsUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsHelper: AnalyticsHelper,
    private val globalEventsHandler: GlobalEventsHandler
) {

    /**
     * Uncaught exceptions from either launched block end up in this handler and are only logged;
     * nothing reaches the caller of logUserProperties.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> e(throwable) })

    fun logUserProperties() {
        // Every remote config value is reported as a user property prefixed with "raw_"
        scope.launch(ioDispatcher) {
            // Values are read only after activation completes; if the fetch throws, the loop and
            // the setup flag below are skipped.
            remoteConfig.fetchAndActivate().await()
            val keys: MutableSet<String> = remoteConfig.all.keys
            for (key: String in keys) {
                analyticsHelper.logUserProperty("raw_$key", remoteConfig.all[key]?.asString() ?: "")
            }
            globalEventsHandler.firebaseRemoteConfigsSetupFinished = true
            globalEventsHandler.sendEventIfAllSetup()
        }
        scope.launch(ioDispatcher) {
            // Newer SDKs use the first entry of the locale list and fall back to the single locale
            // when that list is empty.
            val lan = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
                if (Resources.getSystem().configuration.locales.isEmpty) {
                    Resources.getSystem().configuration.locale.language
                } else {
                    Resources.getSystem().configuration.locales[0].language
                }
            else {
                Resources.getSystem().configuration.locale.language
            }
            analyticsHelper.logUserProperty("device_lang", lan!!)
        }
    }
}
