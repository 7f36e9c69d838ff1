// Stand-in for the Intercom SDK's push client (io.intercom.android:intercom-sdk; its AARs are not
// served here). Intercom's push service can't be had: the stand-in keeps the device token the app
// hands it, and tells Intercom's pushes by their data naming Intercom as the receiver. Only the
// members the app calls.
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {

    /** True for a push that Intercom's service sent (its data names Intercom as the receiver). */
    fun isIntercomPush(data: Map<String, String>): Boolean = data["receiver"] == RECEIVER

    /** Keeps the device's push token for Intercom; nothing is sent, as the service can't be had. */
    fun sendTokenToIntercom(application: Application, token: String) {
        deviceToken = token
    }

    companion object {
        const val RECEIVER = "intercom_sdk"

        /** The last token handed over. */
        @Volatile
        var deviceToken: String? = null
            private set
    }
}
