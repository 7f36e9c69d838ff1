/*
 * Carries a required identifier and offering id, plus nullable ent id, video URL, default
 * identifier and default offering id.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class PurchasesConfig(
    val identifier: String,

    @SerializedName("offering_id")
    val offeringId: String,

    @SerializedName("ent_id")
    val entId: String?,

    @SerializedName("video_url")
    val videoUrl: String?,

    @SerializedName("default_identifier")
    val defaultIdentifier: String?,

    @SerializedName("default_offering_id")
    val defaultOfferingId: String?
) : BaseRemoteConfig
