// Stand-in for customer.io's push module (io.customer.android:messaging-push-fcm, not served
// here). Its messaging service can't be had: the stand-in keeps the device token it is given and
// shows none of the messages it sees, leaving them to the app. Only the members the app calls.
package io.customer.messagingpush

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class CustomerIOFirebaseMessagingService {
    companion object {
        /** The last device token handed over. */
        @Volatile
        var deviceToken: String? = null
            private set

        /** Returns whether customer.io handled the message: it handles none here. */
        @JvmStatic
        fun onMessageReceived(context: Context, remoteMessage: RemoteMessage, handleNotificationTrigger: Boolean): Boolean = false

        @JvmStatic
        fun onNewToken(context: Context, token: String) {
            deviceToken = token
        }
    }
}
