/*
 * Logs once whether notifications reach the user, combining the system state with the app's own
 * preference. The system check also inspects channel importance on API 26 and above, but only the
 * global switch below that. The value is "accepted" only when both sides are enabled, otherwise
 * "denied".
 */
package gm.passion.app.ui.main

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MainViewModel.logSettingsStatusEvent() {
    viewModelScope.launch {
        // System level: notifications are on and no channel is fully blocked
        val isSystemNotificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A single channel at IMPORTANCE_NONE makes the system result false; with no channels
            // at all, none() is true.
            manager.areNotificationsEnabled() &&
                manager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        val isAppNotificationsEnabled = configPref.areNotificationsEnabled()

        // The status is sent only once
        if (!settingsEventsHandler.alreadySentEvent) {
            val value = if (isSystemNotificationsEnabled && isAppNotificationsEnabled) "accepted" else "denied"
            // The flag is set before the analytics call, so later calls skip logging even if that
            // call fails.
            settingsEventsHandler.alreadySentEvent = true
            settingsEventsHandler.settingsAnalytics.logSettingsStatusEvent("notification", value, null)
        }
    }
}
