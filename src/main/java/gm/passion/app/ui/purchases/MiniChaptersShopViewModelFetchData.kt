/*
 * Loads shop data for one offer. It sets the content flow to loading, reads the chapter price and
 * coin balance, and fetches products from one of two use cases. It then publishes a success or
 * error Result. On success, two analytics events are logged: one for a single product chosen by a
 * use case, and one for the products whose keys are on the offer's id list. The id list is chosen
 * by offerId, with a default list for unmatched ids. PurchaseViewData carries both the full
 * product map and that list.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.toMPPurchaseProduct

import android.app.Application
import android.content.Context

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.Chapter
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.shared.core.purchases.models.MPOfferInput

internal suspend fun MiniChaptersShopViewModel.fetchData(chapter: Chapter?, offerId: String, id: String)
{

    _contentFlow.value = Result.loading()

    val context: Context = getApplication<Application>().applicationContext

    // prefer the fragment's context, fall back to the application context
    var contextActual = context
    // Each step is null-checked, so a missing reference, a collected fragment or a fragment
    // without a context all keep the application context. The context is used only for the error
    // string.
    val weakReference = this.weakFragment
    if (weakReference != null) {
        val fragment = weakReference.get() as MiniChaptersShopFragment?
        if (fragment != null) {
            val safetyContext: Context? = fragment.context
            if (safetyContext != null) {
                contextActual = safetyContext
            }
        }
    }

    // Price and coins are set before the product fetch, so the coin flow reports success even when
    // the fetch later fails.
    chapterPrice = getChapterPrice.invoke(chapter)
    val coins = profilePref.getCoins()
    _coinsFlow.value = Result.success(coins)

    val result: Result<Any>

    // Only "modal_subscriptions_3" goes to purchases2UseCase, which takes no id; every other offer
    // uses purchasesUseCase with both offerId and id.
    if (offerId != "modal_subscriptions_3") {
        result = purchasesUseCase.getProducts(offerId, id)
    } else {
        result = purchases2UseCase.getProducts(offerId)
    }

    this.configIdentifier = id

    // filter
    val filtered = when (offerId) {
        "modal_coins" -> listOf(
            "100.coins",
            "600.coins",
            "1000.coins"
        )

        "modal_coins_subs" -> listOf(
            "100.coins",
            "600.coins",
            "2500.coins"
        )

        "coins offering" -> listOf(
            "100.coins",
            "600.coins",
            "2500.coins"
        )


        "modal_coins_discr_1" -> listOf(
            "200.coins",
            "600.coins",
            "3000.coins",
        )

        "coins_offering_2" -> listOf(
            "100.coins",
            "200.coins",
            "2500.coins"
        )

        "coins_offering_3" -> listOf(
            "100.coins",
            "600.coins",
            "2500.coins"
        )
        "coins_offering_6" -> listOf(
            "200.coins",
            "600.coins",
            "2500.coins"
        )
        "coins_offering_9" -> listOf(
            "200.coins",
            "600.coins",
            "2500.coins"
        )



        "modal_coins_6" -> listOf(
            "200.coins",
            "600.coins",
            "2500.coins",
        )


        "modal_subscriptions_3" -> listOf(
            "week.sub.10",
            "week.sub.9",
            "3month.sub.10"
        )

        "modal_coins_14" -> listOf(
            "300.coins",
            "600.coins",
            "3000.coins",
        )

        "modal_coins_15" -> listOf(
            "200.coins",
            "600.coins",
            "3000.coins",
        )

        "modal_coins_16" -> listOf(
            "200.coins",
            "600.coins",
            "3000.coins",
        )


        else -> listOf(
            "100.coins",
            "600.coins",
            "2500.coins"
        )
    }

    when (result.status) {
        Status.Success -> {

            // A success result with null data leaves the content flow in the loading state set at
            // the start.
            result.data?.let { data ->


                data as Map<String, Product>

                // This event is logged only when the use case returns a product; a null result
                // skips it.
                fetchBillingProductToSendAnalyticEventUseCase.invoke(data)?.let { productEvent ->
                    mpPurchaseAnalytics.logPaidOfferShown(
                        "sc_mini_chapters_shop",
                        MPOfferInput(
                            productEvent.toMPPurchaseProduct(),
                            emptyMap(),
                            this.offerId
                        )
                    )
                }

                // Keys not on the id list are dropped only for the details event. The content
                // below still carries the unfiltered map together with the list.
                val filteredItems = data.filterKeys {
                    it in filtered
                }

                mpPurchaseAnalytics.logFbPaidOfferShownDetails(
                    "sc_mini_chapters_shop",
                    filteredItems.map {
                        MPOfferInput(
                            it.value.toMPPurchaseProduct(),
                            null,
                            offerId
                        )
                    }
                )

                _contentFlow.value = Result.success(
                    PurchaseViewData(
                        offerId,
                        data,
                        null,
                        filtered,
                    )
                )

            }

        }

        Status.Error -> {
            // The message comes from string resources through contextActual, not from the result.
            _contentFlow.value = Result.error(contextActual.getString(R.string.error_message))
        }

        Status.Loading -> {
            _contentFlow.value = Result.loading()
        }
    }

}
