/*
 * Holds one chapter parsed by Gson, which maps the snake_case JSON keys onto camelCase properties
 * through SerializedName.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

/**
 * Only book has a default value; book, episode, price, both flags and both links are nullable.
 */
data class ChapterDTO(
    val book: BookDTO? = null,
    val episode: EpisodeDTO?,
    @SerializedName("chapter_id")
    val chapterId: String,
    val title: String,
    val price: Int?,
    val isFree: Boolean?,
    val onTimer: Boolean?,
    val description: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val status: String,
    @SerializedName("bucket_link")
    val bucketLink: String?,
    @SerializedName("cdn_link")
    val cdnLink: String?
)
