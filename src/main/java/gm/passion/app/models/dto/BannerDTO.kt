/*
 * Gson model of a banner: cover_url and banner_type land in cover and source, and only bannerId is
 * non-null.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class BannerDTO(
	@SerializedName("banner_id") val bannerId: String,
	@SerializedName("cover_url") val cover: String? = null,
	@SerializedName("banner_type") val source: String? = null,
	val book: BookDTO? = null,
	val ad: String? = null
)
