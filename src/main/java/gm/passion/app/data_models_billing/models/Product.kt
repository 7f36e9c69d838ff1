/*
 * Describes a purchasable item, with its coin amount, optional RevenueCat Package and price data,
 * and renders prices with the currency symbol in different positions.
 */
package gm.passion.app.data_models_billing.models

import com.revenuecat.purchases.Package

data class Product(
    val coinsAmount: Int,
    val priceLocalized: String,
    val productId: String,
    val product: Package? = null,
    val discount: Int = 0,
    val priceNoDiscount: Double? = null,
    val price: Double = 0.0,
    val symbol: String = "",
) {
    /**
     * Returns false when any link in the chain is null, so a product without a package reports no
     * trial.
     */
    fun checkIsFreeTrialAvailable(): Boolean {
        return product?.product?.subscriptionOptions?.freeTrial != null
    }

    /**
     * Uses two decimals in the default locale, so symbol "$" and 4.5 give "$4.50". Returns null
     * when there is no pre-discount price.
     */
    fun getPriceNoDiscountWithSymbol(): String? {
        return  priceNoDiscount?.let { "$symbol${String.format("%.2f", it)}" }
    }

    fun getPriceNoDiscountWithSymbol2(): String? {
        return  priceNoDiscount?.let { "${String.format("%.2f", it)} $symbol" }
    }

    /**
     * Not rounded: 4.5 gives "$4.5".
     */
    fun getPriceWithSymbol(): String = "$symbol${price}"

    fun getPriceWithSymbol2(): String = "$price $symbol"

    fun getPriceWithSymbol3(): String = "$price${symbol}"
}
