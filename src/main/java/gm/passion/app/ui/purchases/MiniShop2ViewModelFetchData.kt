/*
 * Loads the products for one offer and publishes them to the view model's flows, along with the
 * cached coin balance. It picks a product source by offer id and a fixed list of product keys for
 * that offer. It logs analytics for the shown offer and for the filtered products. It then emits a
 * PurchaseViewData or a localized error.
 */
package gm.passion.app.ui.purchases

import android.app.Application
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.Chapter
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.util.extensions.toMPPurchaseProduct


suspend fun MiniShop2ViewModel.runFetchData(offerId: String, chapter: Chapter?, id: String) {
    _contentFlow.value = Result.loading()
    chapterPrice = getChapterPrice(chapter)
    val defaultTextCoins = profilePref.getCoins()
    _coinsFlow.value = Result.success(defaultTextCoins)
    // Only "modal_subscriptions_3" uses purchases2UseCase, which takes no id; every other offer
    // goes through purchasesUseCase with the id.
    val response = if (offerId != "modal_subscriptions_3") {
        purchasesUseCase.getProducts(offerId, id)
    } else {
        purchases2UseCase.getProducts(offerId)
    }
    configIdentifier = id
    // Any offer id not listed falls back to the "100.coins", "600.coins", "2500.coins" keys.
    val uniqueProductKeys = when (offerId) {
        "coins offering" -> arrayListOf("100.coins", "600.coins", "2500.coins")
        "coins_offering_2" -> arrayListOf("100.coins", "200.coins", "2500.coins")
        "coins_offering_3" -> arrayListOf("100.coins", "600.coins", "2500.coins")
        "coins_offering_6" -> arrayListOf("200.coins", "600.coins", "2500.coins")
        "coins_offering_9" -> arrayListOf("200.coins", "600.coins", "2500.coins")
        "modal_coins_6" -> arrayListOf("200.coins", "600.coins", "2500.coins")
        "modal_coins" -> arrayListOf("100.coins", "600.coins", "1000.coins")
        "modal_coins_subs" -> arrayListOf("100.coins", "600.coins", "2500.coins")
        "modal_subscriptions_3" -> arrayListOf("week.sub.10", "week.sub.9", "3month.sub.10")
        else -> arrayListOf("100.coins", "600.coins", "2500.coins")
    }
    when (response.status) {
        Status.Success -> {
            val products = response.data

            // A success with null data emits nothing, so the content flow stays at the loading
            // state set at the start.
            if (products != null) {
                // The paid-offer event is logged only when the use case returns a product, and it
                // is tagged with the view model's offerId property.
                fetchBillingProductToSendAnalyticEventUseCase(products)?.let {
                    mpPurchaseAnalytics.logPaidOfferShown(
                        screenId = "sc_mini_coins_shop",
                        offerInput = MPOfferInput(
                            it.toMPPurchaseProduct(),
                            emptyMap(),
                            this.offerId
                        )
                    )
                }

                // This keeps only entries whose key is in uniqueProductKeys; for example, under
                // "modal_coins" a "2500.coins" product is dropped. The order follows the products
                // map, not the key list.
                val filtredProducts = products
                    .filterKeys {
                        uniqueProductKeys.contains(it)
                    }
                    .mapValues { bp ->
                        val product = bp.value
                        MPOfferInput(
                            product.toMPPurchaseProduct(),
                            null,
                            offerId
                        )
                    }.values.toList()
                mpPurchaseAnalytics.logFbPaidOfferShownDetails(
                    screenId = "sc_mini_coins_shop",
                    offerInput = filtredProducts
                )
                // The unfiltered products map is emitted together with the key list; the filtered
                // list only feeds the analytics call above.
                _contentFlow.value = Result.success(PurchaseViewData(offerId, products, null, uniqueProductKeys))
            }
        }

        Status.Error -> {
            _contentFlow.value = Result.error(getApplication<Application>().getString(R.string.error))
        }

        Status.Loading -> {
            _contentFlow.value = Result.loading()
        }
    }
}
