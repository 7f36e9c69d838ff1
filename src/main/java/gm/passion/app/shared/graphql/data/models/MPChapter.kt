/*
 * Immutable chapter record for kotlinx.serialization; only bookUid, title and chapterId have no
 * defaults, so decoded input must supply them.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.Serializable

/**
 * Optional fields left out of the input decode to null, except position, which becomes 0, and
 * isFree, which becomes false.
 */
@Serializable
data class MPChapter(
   val bookUid: String,
   val title: String,
   val createdAt: String? = null,
   val chapterId: String,
   val position: Long = 0L,
   val isFree: Boolean = false,
   val previousId: String? = null,
   val nextId: String? = null,
   val onTimer: Boolean? = null,
   val price: Int? = null,
   val bucketLink: String? = null,
   val cdnLink: String? = null,
   val audioLink: String? = null,
   val giftsCount: Int? = null,
   val updatedAt: String? = null
)
