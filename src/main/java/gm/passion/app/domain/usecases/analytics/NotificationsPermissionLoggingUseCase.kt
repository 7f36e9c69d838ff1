/*
 * Reports answers and setting changes for the system notification permission and stores flags
 * about asking for it. Both log methods send a fixed "system_notification" identifier, plus the
 * caller's option or action, to separate analytics objects. The two save methods write true flags
 * to the config shared preferences. The class keeps no state of its own, so its methods can be
 * called in any order.
 */
package gm.passion.app.domain.usecases.analytics

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics

class NotificationsPermissionLoggingUseCase(
    val configPref: ConfigSharedPref,
    private val settingsAnalytics: MPSettingsAnalytics,
    val questionAnalytics: MPQuestionsAnalytics,
    val onboardingAnalytics: MPOnboardingAnalytics,
) {
    fun logNotificationSettingsChanged(action: String) {
        settingsAnalytics.logSettingsChangedEvent("system_notification", action)
    }

    fun logSystemNotificationPermissionQuestionAnswered(option: String) {
        questionAnalytics.logQuestionAnswered(
            "system_notification",
            "Passion would like to send you notifications",
            null,
            option,
            null,
        )
    }

    fun setRequestNotificationPermissionDialogShown() {
        // apply updates memory at once and writes to disk in the background; this class only ever
        // sets the flag to true.
        configPref.sharedPref.edit().putBoolean("key_post_notification_permission_dialog_shown", true).apply()
    }

    fun saveFirstTimeAskingPostNotificationPermission() {
        configPref.sharedPref.edit().putBoolean("key_post_notification_permission_was_asked", true).apply()
    }
}
