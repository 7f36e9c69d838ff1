/*
 * Sends one "ui_app_launched" analytics event once three readiness flags are true and
 * sendEventIfAllSetup is called. Callers set mainScreenLoaded, appsFlyerSetupFinished and
 * firebaseRemoteConfigsSetupFinished, then call sendEventIfAllSetup. The flag check runs on the
 * caller's thread, while the event is built and logged on the io dispatcher inside the given
 * scope. alreadySentEvent is set only inside that launched block.
 */
package gm.passion.app.data.analytics

import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.usecases.genres.ResolveMainScreenSectionsUseCase
import gm.passion.app.util.extensions.safeLaunch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class GlobalEventsHandler(
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val analyticsHelper: MPAnalyticsHelper,
    private val resolveMainScreenSectionsUseCase: ResolveMainScreenSectionsUseCase,
    private val languageSharedPref: LanguageSharedPref,
    private val stopWatchTimeService: StopWatchTimeService,
    private val formatTimeStampToHumanReadableUseCase: FormatTimeStampToHumanReadableUseCase
) {
    /**
     * Set only after logEvent returns, so it stays false if any earlier step in the launched block
     * throws.
     */
    private var alreadySentEvent: Boolean = false

    var mainScreenLoaded: Boolean = false

    var appsFlyerSetupFinished: Boolean = false

    var firebaseRemoteConfigsSetupFinished: Boolean = false

    fun sendEventIfAllSetup() {
        // Nothing here resets the three flags, so the first call after the last flag turns true
        // starts the send. Later calls are skipped once alreadySentEvent has been set.
        if (mainScreenLoaded && appsFlyerSetupFinished && firebaseRemoteConfigsSetupFinished && !alreadySentEvent) {
            scope.safeLaunch(ioDispatcher) {
                val params = mutableMapOf<String, Any?>()
                val result = resolveMainScreenSectionsUseCase()
                // A failed or null section result still sends the event, with an empty
                // mainscreen_id.
                val mainScreenId = result.getOrNull()?.localizationId.orEmpty()
                val newValue = stopWatchTimeService.ticker.value
                // A ticker value of 0 counts as no server time, so server_time is left out of
                // params instead of being formatted.
                if (newValue != 0L) {
                    params["server_time"] = formatTimeStampToHumanReadableUseCase(newValue)
                }
                val localizationId = languageSharedPref.getSelectedLanguageV2()
                params["localization_id"] = localizationId
                params["mainscreen_id"] = mainScreenId
                analyticsHelper.logEvent("ui_app_launched", params)
                alreadySentEvent = true
            }
        }
    }
}
