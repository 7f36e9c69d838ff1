/*
 * Pairs a product id, read from the JSON key product_id, with an integer multiplier.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class ThreeSubMultiplier(
    @SerializedName("product_id")
    val productId: String,

    val multiplier: Int
)
