package gm.passion.app.ui.purchases

import androidx.core.os.bundleOf
import gm.passion.app.util.extensions.e
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState

suspend fun PurchasesViewModel2.goBack() {
    try {
        shouldShopBigShopUseCase.purchasedPacks.addAll(purchasedPacks)

        //check if the user has to see subscription screen when pressing back
        if(!hasActivePremiumSubscriptionUseCase.invoke()
            && isShowPremiumSubscriptionAfterCloseBigShopUseCase.invoke()
            && !alreadySeenSub){
            // Set before navigating, so a second back press skips the subscription screen and
            // closes the shop.
            alreadySeenSub = true
            val id = subscriptionScreenProvider.provideScreen().fragmentId

            //keep track of how many times the subscription was shown after close for user
            incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase.invoke()

            //give user break from the session premium subscription
            holdCrossSaleUseCase.saveCrossSaleIncrementCounterDate()
            _navigationFlow.postValue(id to bundleOf(
                "book" to book,
                "chapter" to chapter,
                "condition" to "back",
                "place" to "shop"
            ))

            mpPurchaseAnalytics.logOfferClosed("sc_big_coins_shop", MPPurchaseSessionScreenState.DISMISSED)
            // Returning here leaves the skip counter unchanged and the shop open; the close is
            // logged as DISMISSED, not MANUAL_CLOSED.
            return
        }

        // increase subscriptionAfterShopSkipCounter when user left the shop flow
        eligibleForSubscriptionShopV2UseCase.incrementSubscriptionAfterShopSkipCounter()
        _backFlow.postValue(true)

        mpPurchaseAnalytics.logOfferClosed("sc_big_coins_shop", MPPurchaseSessionScreenState.MANUAL_CLOSED)

    } catch (exception: Exception) {
        // A failure is only logged; steps after the failing call are skipped.
        e(exception)
    }
}
