/*
 * Carries a formatted price plus a RevenueCat period unit and count, each nullable.
 */
package gm.passion.app.models

import com.revenuecat.purchases.models.Period

data class PriceInfo(
        val priceFormatted: String?,
        val periodUnit: Period.Unit?,
        val periodValue: Int?
)
