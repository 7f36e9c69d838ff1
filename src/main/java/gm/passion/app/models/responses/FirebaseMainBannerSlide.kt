/*
 * Gson-mapped banner slide; cover may be null, and mainConfigId, read from main_config_id,
 * defaults to null.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class FirebaseMainBannerSlide(
    val id: Long,
    val position: Int,
    val cover: String?,
    val source: String,
    @SerializedName("main_config_id")
    val mainConfigId: String? = null
)
