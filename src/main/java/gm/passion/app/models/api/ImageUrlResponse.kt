package gm.passion.app.models.api

import com.google.gson.annotations.SerializedName

/**
 * Image link response; Gson maps the JSON key link onto imageUrl, which may be null.
 */
data class ImageUrlResponse(
    @SerializedName("link")
    val imageUrl: String?
)
