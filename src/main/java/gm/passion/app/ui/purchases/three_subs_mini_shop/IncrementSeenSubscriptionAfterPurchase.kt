/*
 * Bumps the seen counter a configured number of times.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

internal suspend fun ThreeSubscriptionMiniShopViewModel.incrementSeenSubscriptionAfterPurchase() {
    val numberOfIncrementation = threeSubV2ConfigProvider.provideConfig().counter

    if (numberOfIncrementation < 0) return

    // The inclusive range runs counter + 1 times, so a counter of 2 gives three increments.
    for (i in 0..numberOfIncrementation) {
        isEligibleForThreeSubShopUseCase.incrementSeenCounter()
    }
}
