/*
 * Builds a map of subscription products for an offering. It fetches the offering's packages and
 * keeps only those whose SKU matches one of five listed values. Each kept package is converted
 * into a Product carrying its price amount and currency. The map is then wrapped in a Result whose
 * kind follows the fetch status.
 */
package gm.passion.app.domain.usecases.purchases

import gm.passion.app.util.extensions.getPriceAmount
import com.revenuecat.purchases.Package
import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.models.Status

class SubsriptionsBuilderUseCase(
    private val billingRepo: BillingRepo,
) {

    suspend fun getProducts(offeringId: String): Result<HashMap<String, Product>> {
        val res = BillingRepo.fetchOnlyProductsByOfferId(offeringId)
        // An insertion-ordered map keeps kept products in fetch order, while the return type
        // exposes it as a HashMap. A repeated SKU overwrites the earlier entry.
        val products = linkedMapOf<String, Product>()
        res.data?.forEach {
            // Packages with any other SKU match no branch and are dropped. All five branches
            // perform the same conversion keyed by SKU.
            when (it.packageObj.product.sku) {
                "week.sub" -> {
                    products[it.packageObj.product.sku] =
                        it.packageObj.toProduct(it.packageObj.product.getPriceAmount(), it.packageObj.product.price.currencyCode)
                }
                "week.sub.10" -> {
                    products[it.packageObj.product.sku] =
                        it.packageObj.toProduct(it.packageObj.product.getPriceAmount(), it.packageObj.product.price.currencyCode)
                }
                "week.sub.9" -> {
                    products[it.packageObj.product.sku] =
                        it.packageObj.toProduct(it.packageObj.product.getPriceAmount(), it.packageObj.product.price.currencyCode)
                }
                "3month.sub.10" -> {
                    products[it.packageObj.product.sku] =
                        it.packageObj.toProduct(it.packageObj.product.getPriceAmount(), it.packageObj.product.price.currencyCode)
                }
                "week.sub.15" -> {
                    products[it.packageObj.product.sku] =
                        it.packageObj.toProduct(it.packageObj.product.getPriceAmount(), it.packageObj.product.price.currencyCode)
                }
            }
        }
        // The fetch status, not the map, decides the result. Loading and Error discard any
        // collected products, and Success with null data returns an empty map.
        return when (res.status) {
            Status.Loading -> Result.loading()

            Status.Success -> Result.success(products)
            Status.Error -> Result.error(res.exception)
        }
    }

    /**
     * Builds a Product from the package's formatted price string, its identifier and the package
     * itself, plus fixed numeric fields, a null slot, and the amount and currency passed in.
     */
    fun Package.toProduct(priceAmount: Double, currency: String) = Product(
        700,
        product.price.formatted,
        identifier,
        this,
        65,
        null,
        priceAmount,
        currency
    )
}
