package gm.passion.app.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.domain.persistence.ConfigSharedPref
import javax.inject.Inject

/**
 * Keeps the app's own notification setting with the system's: when the user blocks or allows the
 * app's notifications in the system settings, the setting that the workers and the push service
 * check follows.
 */
@AndroidEntryPoint
class NotificationsReceiver : Hilt_NotificationsReceiver() {

    @Inject
    lateinit var sharedPref: ConfigSharedPref

    override fun onReceive(context: Context, intent: Intent) {
        // The base injects sharedPref on the first call.
        super.onReceive(context, intent)
        if (intent.action == NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED) {
            sharedPref.setNotificationsEnabled(!intent.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE, false))
        }
    }
}
