/*
 * Loads the products for an offer, publishes the loading, success or error state on the content
 * flow, and logs analytics. It logs these when the products are shown. The offer id picks the use
 * case and the list of product ids. The full-screen flag also shapes that list.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.toMPPurchaseProduct

import android.app.Application
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.shared.core.purchases.models.MPOfferInput

internal suspend fun ThreeSubscriptionMiniShopViewModel.fetchData(
    offerId: String,
    originFeature: String,
) {
    // Loading is published first, so observers see progress while the products are fetched.
    _contentFlow.value = Result.loading()

    val purchasesContext = getApplication<Application>().applicationContext

    // Only these two offer ids go through purchases2UseCase, which takes no origin feature.
    val productsResult =
        if (offerId == "modal_subscriptions_3" || offerId == "modal_subscriptions_5")
            purchases2UseCase.getProducts(offerId)
        else
            purchasesUseCase.getProducts(offerId, originFeature)

    // This is set before the status is checked, so errors keep it too.
    configIdentifier = originFeature

    // Product ids shown in the shop, depending on the offer and the shop size
    val coinsProducts = if (offerId == "modal_subscriptions_5") {
        arrayListOf("week.sub", "week.sub.9", "week.sub.15")
    } else {
        arrayListOf<String>().apply {
            // A full-screen shop lists six coin packs and a compact one lists three.
            if (isFullScreenShop.not()) {
                add("100.coins")
                add("600.coins")
                add("2500.coins")
            } else {
                add("100.coins")
                add("600.coins")
                add("1000.coins")
                add("1500.coins")
                add("2000.coins")
                add("2500.coins")
            }
        }
    }

    when (productsResult.status) {
        Status.Success -> {
            // A success with null data returns early, so the content flow stays in loading.
            val productsData =
                productsResult.data ?: return

            val filteredBillingProduct =
            fetchBillingProductToSendAnalyticEventUseCase(productsData)

            // Nothing is logged when the use case finds no product to report.
            filteredBillingProduct?.let { logOfferShown(product = it)
 }

            // Only products whose keys are in coinsProducts are logged. For
            // "modal_subscriptions_5" that is at most the three week subscriptions.
            val offers : List<MPOfferInput> = productsData.filter { coinsProducts.contains(it.key) }.map { product ->
                MPOfferInput(product.value.toMPPurchaseProduct(), null, offerId)
            }

            mpPurchaseAnalytics.logFbPaidOfferShownDetails("sc_three_sub_mini_shop", offers)
            // The view data keeps every fetched product and adds the id list beside it.
            _contentFlow.value = Result.success(
                PurchaseViewData(offerId, productsData, null, coinsProducts)
            )
        }

        Status.Error -> {
            // The shown message is a fixed string resource, not the cause of the failure.
            val errorMessage = purchasesContext.getString(R.string.purchase_dialog_error_title)
            _contentFlow.value = Result.error(errorMessage)
        }

        Status.Loading -> {
            _contentFlow.value = Result.loading()
        }
    }
}
