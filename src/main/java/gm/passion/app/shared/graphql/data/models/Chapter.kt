/*
 * Holds one chapter's data as an immutable serializable value.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.Serializable

/**
 * Decoding requires only bookUid, title and chapterId; other absent fields take their defaults.
 */
@Serializable
data class Chapter(
    val bookUid: String,
    val title: String,
    val createdAt: String? = null,
    val chapterId: String,
    val position: Long = 0L,
    val isFree: Boolean = false,
    val previousId: String?=null,
    val nextId: String?=null,
    val onTimer: Boolean?=null,
    val price: Int?=null,
    val bucketLink: String?=null,
    val cdnLink: String?=null
    )
