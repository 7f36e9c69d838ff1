/*
 * Serializable data holding a reward's id, amount, type and unit, plus optional book, chapter
 * position and value fields.
 */
package gm.passion.app.shared.core.purchases.models.pending

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if the input has no unit key, even though unit has a default, and chapterPosition
 * uses the key chapter_position.
 */
@Serializable
data class MPRewardClaimedPendingData(
    val id: String,
    val amount: Int,
    val type: String,
    @Required val unit: String = "coin",
    val bookId: String? = null,
    val bookName: String? = null,
    @SerialName("chapter_position") val chapterPosition: Long? = null,
    val value: String? = null
)
