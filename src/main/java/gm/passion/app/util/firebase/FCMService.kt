/*
 * Receives Firebase push messages and token refreshes and passes them on to Customer.io, Intercom
 * and the app's analytics. Every message goes to Customer.io first; Intercom pushes are then shown
 * as a notification built from their data map, while other messages are logged as delivered and
 * shown only if notifications are enabled in ConfigSharedPref and the message carries a
 * notification payload. Both display paths create the same high-importance "default" channel on
 * Android O and later and post under the fixed id 42, so a newer notification replaces the one
 * before it.
 */
package gm.passion.app.util.firebase

import gm.passion.app.util.extensions.tagD
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.checkIsPermissionGranted
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.MainApp
import gm.passion.app.R
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.ui.launch.LaunchActivity
import io.customer.messagingpush.CustomerIOFirebaseMessagingService
import io.intercom.android.sdk.push.IntercomPushClient
import javax.inject.Inject

@AndroidEntryPoint
class FCMService : Hilt_FCMService() {

    /**
     * Lateinit and filled by Hilt when the service is created; it is read only on the non-Intercom
     * path.
     */
    @Inject
    lateinit var sharedPref: ConfigSharedPref
    /**
     * One client per service instance, used both to recognise Intercom pushes and to forward
     * refreshed tokens.
     */
    private val intercomPushClient = IntercomPushClient()

    override fun onMessageReceived(rm: RemoteMessage) {
        super.onMessageReceived(rm)
        d("onMessageReceived: ${rm.from}")
        // Customer.io sees every message, whichever branch below runs.
        CustomerIOFirebaseMessagingService.onMessageReceived(application.applicationContext, rm, true)
        val data = rm.data
        // Intercom pushes are recognised from the data map alone, and this branch shows them
        // without consulting the stored notification preference.
        val fromMagicNotificationSystem = intercomPushClient.isIntercomPush(data)
        if (fromMagicNotificationSystem) {
            val msgMap = rm.data
            tagD("msg", msgMap.toString())
            val intent = Intent(this, LaunchActivity::class.java)
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK makes a
            // tap relaunch LaunchActivity in a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // Both branches use request code 0 with UPDATE_CURRENT, so they share one
            // PendingIntent whose extras are replaced by the latest message; IMMUTABLE is required
            // when targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val notificationManager = NotificationManagerCompat.from(this)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, "default")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(msgMap["author_name"] ?: getString(R.string.app_name))
                    .setContentText(msgMap["message"] ?: "")
                    .setPriority(1)
                    .setContentIntent(pendingIntent)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setSound(soundUri)
                    .setAutoCancel(true)
            // Creating a channel that already exists is allowed; Android then updates only its
            // name and description and keeps the importance and sound set the first time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel =
                    NotificationChannel("default", getString(R.string.default_notification_channel_id), importance)
                notificationChannel.description = getString(R.string.notification_channel_description)
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                notificationChannel.setSound(soundUri, audioAttributes)

                notificationManager.createNotificationChannel(notificationChannel)
            }
            val notification = notificationBuilder.build()
            try {
                // On Android 13 and later the notification is posted only when
                // checkIsPermissionGranted returns true; earlier versions post unconditionally.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkIsPermissionGranted()) notificationManager.notify(42, notification)
                } else {
                    notificationManager.notify(42, notification)
                }
            } catch (ex: Exception) {
                // A failure while posting is logged instead of thrown, so it cannot crash the
                // messaging service.
                e(ex)
            }
        } else {
            // Handled by Customer.io or other so go to analytics
            val app = this.application as? MainApp
            // Analytics is reached through MainApp; if the application is not a MainApp, analytics
            // is null and every analytics call is skipped.
            val analytics = (app?.analytics)?.get()

            analytics?.logEvent("push_notification_delivered", mapOf("action" to "delivered"))
            // The stored preference is checked only here, after the delivery event has already
            // been logged.
            if (sharedPref.areNotificationsEnabled()) {
                // Data-only messages without a notification block are logged but never displayed.
                if (rm.notification != null) {
                    val intent = Intent(this, LaunchActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // The "source" extra tells LaunchActivity that the launch came from a push;
                    // the Intercom path does not set it.
                    intent.putExtra("source", "fcm")

                    val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    val notificationManager = NotificationManagerCompat.from(this)
                    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    val notificationBuilder: NotificationCompat.Builder =
                        NotificationCompat.Builder(this, "default")
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(rm.notification?.title ?: getString(R.string.app_name))
                            .setContentText(rm.notification?.body ?: getString(R.string.notification_message_empty))
                            .setPriority(1)
                            .setContentIntent(pendingIntent)
                            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .setSound(soundUri)
                            .setAutoCancel(true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        val notificationChannel =
                            NotificationChannel("default", getString(R.string.default_notification_channel_id), importance)
                        notificationChannel.description = getString(R.string.notification_channel_description)
                        notificationChannel.enableLights(true)
                        notificationChannel.enableVibration(true)

                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                        notificationChannel.setSound(soundUri, audioAttributes)

                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                    val notification = notificationBuilder.build()
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // This uses the same permission gate and id 42 as the Intercom path,
                            // so a notification from either path replaces the other's.
                            if (checkIsPermissionGranted()) notificationManager.notify(42, notification)
                        } else {
                            notificationManager.notify(42, notification)
                        }
                    } catch (ex: Exception) {
                        e(ex)
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        d("onNewToken")

        // Forward the new token to Intercom
        intercomPushClient.sendTokenToIntercom(application, token)
        // The same token also goes to Customer.io and is stored as the FCM_TOKEN user property;
        // without a MainApp the analytics step is skipped.
        CustomerIOFirebaseMessagingService.onNewToken(application.applicationContext, token)
        val app = this.application as? MainApp
        val analytics = (app?.analytics)?.get()
        analytics?.logUserProperty("FCM_TOKEN", token)
    }
}
