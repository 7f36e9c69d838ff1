/*
 * Handles leaving the mini chapters shop. It hands the packs bought here to the big shop check and
 * logs the close with the given state. Then it either opens the shop screen with book, chapter,
 * place and the Facebook reward flag, or posts a back event.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.toBundle

import gm.passion.app.util.extensions.e

import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState

internal class MiniChaptersShopViewModelGoBack(
    private val model: MiniChaptersShopViewModel,
    private val closeState: MPPurchaseSessionScreenState
) {
    suspend fun execute() {
        try {
            with(model) {
                shouldShopBigShopUseCase.purchasedPacks.addAll(purchasedPacks)
                logOfferClosed(closeState)

                if (shouldShopBigShopUseCase()) {
                    shopScreenProvider.provideScreen().run {
                        params["book"] = book
                        params["chapter"] = chapter
                        params["place"] = place
                        params["is_show_facebook_reward_snackbar"] =
                            isShowFacebookLoginRewardToastInShopsUseCase()
                        _navigationFlow.postValue(fragmentId to params.toBundle())
                    }
                    // The packs are cleared only on this branch, after the navigation has been
                    // posted.
                    shouldShopBigShopUseCase.incrementBigShopSeenAfterMiniShopCounter()
                    shouldShopBigShopUseCase.purchasedPacks.clear()
                } else {
                    // When the big shop is skipped, the subscription skip counter goes up instead.
                    eligibleForSubscriptionShopV2UseCase.incrementSubscriptionAfterShopSkipCounter()
                    _backFlow.postValue(true)
                }
            }
        } catch (e: Exception) {
            // Any exception is passed to e and not rethrown, so the caller never sees it. A
            // failure part way through may leave navigation posted but the counters unchanged.
            e(e)
        }
    }
}
