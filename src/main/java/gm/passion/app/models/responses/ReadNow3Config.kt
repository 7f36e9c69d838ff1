/*
 * Describes one book with its id, book id, title and cover; Gson maps the JSON keys in the
 * annotations onto the properties.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

/**
 * All properties are nullable and default to null.
 */
data class ReadNow3Config(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("book_id")
    val bookId: String? = null,
    @SerializedName("title")
    val bookName: String? = null,
    @SerializedName("book_cover")
    val coverUrl: String? = null
): BaseRemoteConfig
