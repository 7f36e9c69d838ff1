/*
 * Handles leaving the mini shop. It hands the packs bought here to the big-shop use case, then
 * either opens the shop screen with book, chapter and place or signals a plain back navigation.
 * Any exception is caught and passed to e.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.toBundle

suspend fun MiniShop2ViewModel.runGoBack() {
    try {
        // The packs are added before the check on the next line, and they are cleared only on the
        // big-shop branch.
        shouldShopBigShopUseCase.purchasedPacks.addAll(purchasedPacks)
        if(shouldShopBigShopUseCase()){
            val configuration = shopScreenProvider.provideScreen()
            configuration.params["book"] = book
            configuration.params["chapter"] = chapter
            configuration.params["place"] = place
            _navigationFlow.postValue(Pair(configuration.fragmentId, configuration.params.toBundle()))
            shouldShopBigShopUseCase.incrementBigShopSeenAfterMiniShopCounter()
            shouldShopBigShopUseCase.purchasedPacks.clear()
        } else {
            eligibleForSubscriptionShopV2UseCase.incrementSubscriptionAfterShopSkipCounter()
            _backFlow.postValue(true)
        }
    } catch (e: Exception) {
        e(e)
    }
}
