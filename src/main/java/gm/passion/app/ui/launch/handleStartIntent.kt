/*
 * Logs push_notification_pressed analytics events when the launch intent carries notification
 * extras, in a viewModelScope coroutine.
 */
package gm.passion.app.ui.launch

import android.content.Intent

import androidx.lifecycle.viewModelScope

import gm.passion.app.util.extensions.d

import kotlinx.coroutines.launch

fun LaunchViewModel.handleStartIntent(
    startIntent: Intent,
) {
    viewModelScope.launch {
        val source = startIntent.getStringExtra("source")
        val genre = startIntent.getStringExtra("genre")
        // A missing id extra becomes -1 in the logged parameters.
        val id = startIntent.getIntExtra("id", -1)

        val extras = startIntent.extras
        d("handleStartIntent ${startIntent.extras}")

        if (!genre.isNullOrBlank()) {
            // Log the click even if source is missing
            notificationsAnalytics.analyticsHelper.logEvent(
                "push_notification_pressed",
                mapOf("genre" to genre, "notification_id" to id)
            )
        }

        // Both checks can pass for one intent, so it logs the event twice: once with genre and id,
        // once with no parameters.
        if (source != null || extras?.get("google.original_priority") == "high") {
            d("handleStartIntent $extras")
            notificationsAnalytics.analyticsHelper.logEvent("push_notification_pressed", mutableMapOf())
        }
    }
}
