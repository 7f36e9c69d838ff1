/*
 * Holds a pending trial or purchase record (offer, screen, product, amount, optional book context)
 * that kotlinx.serialization encodes and decodes.
 */
package gm.passion.app.shared.core.purchases.models.pending

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unannotated fields such as bookId keep their camelCase keys. The nullable fields may be absent
 * when decoding, but a missing required field makes decoding fail.
 */
@Serializable
data class MPTrialAndPurchasePendingData(
    @SerialName("offer_id")
    val offerId: String,
    @SerialName("screen_id")
    val screenId: String,
    val name: String,
    @SerialName("product_type")
    val productType: String,
    val uuid: String,
    val amount: Int,
    val type: String,
    @SerialName("product_id")
    val productId: String,
    @SerialName("config_identifier")
    val configIdentifier: String,
    val bookId: String? = null,
    val bookName: String? = null,
    @SerialName("chapter_position")
    val chapterPosition: Long? = null,
    val place: String? = null
)
