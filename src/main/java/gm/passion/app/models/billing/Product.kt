/*
 * Describes a purchasable coin pack and builds its display prices with the currency symbol in
 * front.
 */
package gm.passion.app.models.billing

import com.revenuecat.purchases.Package

data class Product(
    val coinsAmount: Int,
    val priceLocalized: String,
    val productId: String,
    val product: Package? = null,
    val discount: Int = 0,
    val priceNoDiscount: Double? = null,
    val price: Double = 0.0,
    val symbol: String = ""
){
    /**
     * Returns null when there is no pre-discount price; otherwise it uses two decimals in the
     * default locale, so 4.5 becomes "4.50".
     */
    fun getPriceNoDiscountWithSymbol(): String? = priceNoDiscount?.let {
        symbol + String.format("%.2f", it)
    }
    /**
     * Not padded like the discount price: 4.5 becomes "4.5".
     */
    fun getPriceWithSymbol(): String = symbol + price
}
