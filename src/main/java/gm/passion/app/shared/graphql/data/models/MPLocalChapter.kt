/*
 * Holds one chapter as a serializable value: its text, title and position, nullable prev and next
 * strings, the owning book's numeric and string ids, storage links, a free flag and an optional
 * audio link. Being a data class, its equality, hash and copy use all fifteen primary-constructor
 * properties.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.Serializable

/**
 * The generated serializer reads only the primary constructor. Under default Json settings,
 * giftCount and updateAt have no default values, so input must contain them, even if only as null.
 */
@Serializable

data class MPLocalChapter(
    val chapterId: String,
    val text: String,
    val title: String,
    val prev: String?,
    val next: String?,
    val position: Long,
    val bookId: Long,
    val bookUid: String,
    val cdnLink: String,
    val bucketLink: String,
    val createdAt: String?,
    val isFree: Boolean,
    val audioLink: String?,
    val giftCount: Int?,
    val updateAt: String?
) {
    // Builds a chapter without gift count and update time.
    constructor(
        chapterId: String,
        text: String,
        title: String,
        prev: String?,
        next: String?,
        position: Long,
        bookId: Long,
        bookUid: String,
        cdnLink: String,
        bucketLink: String,
        createdAt: String?,
        isFree: Boolean,
        audioLink: String?
    ) : this(
        chapterId,
        text,
        title,
        prev,
        next,
        position,
        bookId,
        bookUid,
        cdnLink,
        bucketLink,
        createdAt,
        isFree,
        audioLink,
        null,
        null
    )
}
