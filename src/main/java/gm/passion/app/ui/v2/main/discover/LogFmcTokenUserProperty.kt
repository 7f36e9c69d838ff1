/*
 * Reads the current Firebase Cloud Messaging token and records it as the FCM_TOKEN analytics user
 * property.
 */
package gm.passion.app.ui.v2.main.discover

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.tasks.await

internal suspend fun logFmcTokenUserProperty(model: DiscoverV2ViewModel) {
    // If the token task fails, await throws and the exception reaches the caller.
    FirebaseMessaging.getInstance().token.await().let {
        model.notificationsAnalytics.analyticsHelper.logUserProperty("FCM_TOKEN", it)
    }
}
