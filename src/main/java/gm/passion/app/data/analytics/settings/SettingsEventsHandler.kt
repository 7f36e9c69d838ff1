/*
 * Singleton holder for settings analytics whose flag lasts the app's lifetime, since one shared
 * instance is injected everywhere.
 */
package gm.passion.app.data.analytics.settings

import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsEventsHandler @Inject constructor(
    val settingsAnalytics: MPSettingsAnalytics
) {
    var alreadySentEvent = false

}
