/*
 * Remote config carrying subscription identifiers and a video URL, with snake_case JSON keys
 * mapped through SerializedName.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

/**
 * Every parameter defaults to an empty string, so a config lacking a key holds "" for it rather
 * than null.
 */
data class FirebaseSubscriptionConfig(
    val identifier: String = "",
    @SerializedName("offering_id") val offeringId: String = "",
    @SerializedName("ent_id") val entId: String = "",
    @SerializedName("video_url") val videoUrl: String = "",
) : BaseRemoteConfig
