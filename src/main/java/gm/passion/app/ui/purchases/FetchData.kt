/*
 * Loads the purchase offering named by bookId and publishes it to the view model's content flow.
 * It first emits loading and starts the ads banner check in parallel. It then publishes the coin
 * balance and fetches products from one of two use cases. It picks an ordered list of product ids
 * for the offering. On success it logs offer-shown analytics and emits a PurchaseViewData; on
 * error it emits a network error message and reports the exception.
 */
package gm.passion.app.ui.purchases

import android.app.Application
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.Chapter
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toMPPurchaseProduct

suspend fun PurchasesViewModel2.fetchData(
    chapter: Chapter?,
    bookId: String,
    sourceSceneId: String,
) {
    // Loading is emitted before any suspending work, so observers see it while products are
    // fetched.
    _contentFlow.value = Result.loading()
    val appContext = getApplication<Application>().applicationContext
    val fragment = weakFragment?.get()
    // Prefer the fragment's context for resources, falling back to the application context
    val fragmentContext = fragment?.context ?: appContext
    // Launched separately in viewModelScope, so the banner config lookup does not delay loading
    // the products.
    viewModelScope.safeLaunch {
        fetchShowAdsBanner()
    }
    val chapterPrice = getChapterPrice(chapter)
    val currentCoins = profilePref.getCoins()
    _coinsFlow.value = Result.success(currentCoins)
    // Only "modal_subscriptions_3" uses purchases2UseCase, which takes no scene id; every other
    // offering goes through purchasesUseCase.
    val products = if (bookId != "modal_subscriptions_3") {
        purchasesUseCase.getProducts(bookId, sourceSceneId)
    } else {
        purchases2UseCase.getProducts(bookId)
    }
    // This is read before the status is checked; it is null when data is null or has no
    // "starter.pack" key.
    val initialOfferPack = products.data?.get("starter.pack")
    configIdentifier = sourceSceneId
    // These ids set which products are shown and in what order; any id not listed falls to the
    // seven-item default, while "modal_coins_6" yields only three.
    val offersList = when(bookId) {
        "coins_offering_2" -> arrayListOf("100.coins", "200.coins", "500.coins", "1000.coins",
            "1500.coins", "2000.coins")
        "coins_offering_3" -> arrayListOf("100.coins", "200.coins", "600.coins", "1000.coins",
            "1500.coins", "2500.coins")
        "coins_offering_6" -> arrayListOf("200.coins", "600.coins", "1000.coins", "1500.coins",
            "2000.coins", "2500.coins")
        "coins_offering_9" -> arrayListOf("200.coins", "600.coins", "1000.coins", "2500.coins",
            "3000.coins", "5000.coins", "10000.coins"
        )
        "coins_offering_11" -> arrayListOf("300.coins", "600.coins", "1000.coins", "2500.coins",
            "3000.coins", "5000.coins", "10000.coins"
        )
        "coins_offering_discr_1",
        "coins_offering_12" -> arrayListOf("200.coins", "600.coins", "1000.coins", "2500.coins",
            "3000.coins", "5000.coins", "10000.coins"
        )
        "modal_coins_subs" -> arrayListOf("100.coins", "600.coins", "1000.coins", "1500.coins",
            "2000.coins", "2500.coins")
        "modal_coins" -> arrayListOf("100.coins", "600.coins", "1000.coins", "1500.coins",
            "2000.coins", "2500.coins")
        "modal_coins_6" -> arrayListOf("200.coins", "600.coins", "2500.coins")
        "modal_subscriptions_3" -> arrayListOf("week.sub.10", "week.sub.9", "3month.sub.10")
        "coins offering" -> arrayListOf("100.coins", "600.coins", "1000.coins", "1500.coins",
            "2000.coins", "2500.coins")
        else -> arrayListOf("200.coins", "600.coins", "1000.coins", "2500.coins",
            "3000.coins", "5000.coins", "10000.coins"
        )
    }
    when (products.status) {
        Status.Success -> {
            val result = products.data
            // A success with null data emits nothing more, so the flow stays in the loading state
            // set above.
            if (result != null) {
                // This event is logged only when the use case returns a product, and it carries
                // offerId rather than bookId.
                val analyticProduct = fetchBillingProductToSendAnalyticEventUseCase(result)
                if (analyticProduct != null) {
                    mpPurchaseAnalytics.logPaidOfferShown(
                        "sc_big_coins_shop",
                        MPOfferInput(analyticProduct.toMPPurchaseProduct(),
                            emptyMap(), offerId)
                    )
                }
                // Products not in offersList are dropped, and the order follows the result map,
                // not offersList; for "modal_coins_6" a "100.coins" entry is excluded.
                val filterProductList = result.filter { offersList.contains(it.key) }.map {
                    MPOfferInput(it.value.toMPPurchaseProduct(), null, bookId)
                }

                mpPurchaseAnalytics.logFbPaidOfferShownDetails(
                    "sc_big_coins_shop",
                    filterProductList
                )


                // productsMap keeps every fetched product, while productsIds carries the selected
                // ids in their display order.
                val data = PurchaseViewData(
                    offeringId = bookId,
                    productsMap = result,
                    starterPack = initialOfferPack,
                    productsIds = offersList
                )
                _contentFlow.value = Result.success(data)
            }
        }
        Status.Error -> {
            // The message is resolved from fragmentContext, so it uses the fragment's resources
            // when the fragment is still alive.
            _contentFlow.value = Result.error(fragmentContext.getString(R.string.network_error))
            sendErrorMessage(Exception(products.exception), true)
        }
        Status.Loading -> {
            _contentFlow.value = Result.loading()
        }
    }
}
