package gm.passion.app.util.extensions

import com.revenuecat.purchases.models.StoreProduct

/** The product's price as an amount of its currency, e.g. 4.99. */
fun StoreProduct.getPriceAmount(): Double = price.amountMicros / 1_000_000.0

/** The price before a discount of discount percent: 4.99 at 50 % was 9.98. */
fun Double.calcPriceWithoutDiscount(discount: Int): Double = this * 100 / (100 - discount)
