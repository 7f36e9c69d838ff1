/*
 * Carries one purchasable coin package with its prices, discount, currency symbol and nested
 * package product. Equals and hashCode cover the same eight fields, so equal products hash alike.
 */
package gm.passion.app.shared.core.purchases.models

class MPPurchaseProduct(
    val coinsAmount: Int,
    val priceLocalized: String,
    val productId: String,
    val product: MPPackageProduct,
    val discount: Int,
    val priceNoDiscount: Double?,
    val price: Double,
    val symbol: String
) {


    override fun hashCode(): Int {
        // The Int fields coinsAmount and discount enter the hash as they are, without a hashCode
        // call.
        var result = coinsAmount
        result = 31 * result + priceLocalized.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + discount
        result = 31 * result + (priceNoDiscount?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + symbol.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MPPurchaseProduct) {
            return false
        }
        if (coinsAmount != other.coinsAmount) {
            return false
        }
        if (priceLocalized != other.priceLocalized) {
            return false
        }
        if (productId != other.productId) {
            return false
        }
        // Delegates to MPPackageProduct.equals, so products that differ only in the nested trial
        // flag are unequal.
        if (product != other.product) {
            return false
        }
        if (discount != other.discount) {
            return false
        }
        if (priceNoDiscount != other.priceNoDiscount) {
            return false
        }
        // compareTo uses Double's total order: NaN equals NaN, and 0.0 differs from -0.0. This
        // matches Double.hashCode, which is used for price in hashCode.
        if (price.compareTo(other.price) != 0) {
            return false
        }
        if (symbol != other.symbol) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "MPPurchaseProduct(coinsAmount=$coinsAmount, priceLocalized=$priceLocalized, productId=$productId, product=$product, discount=$discount, priceNoDiscount=$priceNoDiscount, price=$price, symbol=$symbol)"
    }

}
