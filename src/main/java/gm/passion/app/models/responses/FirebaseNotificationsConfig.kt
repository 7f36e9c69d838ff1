/*
 * Remote config for push notifications: a nested time, genre and neutral push lists, and separate
 * hour and minute values.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseNotificationsConfig(
    val id: String? = "",
    @SerializedName("push_notifications_time")
    val pushNotificationsTime: FirebaseNotificationsTime? = null,
    @SerializedName("genre_name_push")
    val genreNamePush: List<GenreNotification>? = null,
    @SerializedName("neutral_push")
    val neutralPush: List<GeneralNotification>? = null,
    val hours: Int? = 19,
    val minutes: Int? = 0
) : BaseRemoteConfig
