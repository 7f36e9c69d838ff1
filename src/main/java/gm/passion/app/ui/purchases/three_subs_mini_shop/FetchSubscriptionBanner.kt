/*
 * Emits the use case's answer on every call, so collectors get a value each time.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

internal suspend fun ThreeSubscriptionMiniShopViewModel.fetchSubscriptionBanner() {
    if (shouldShowModalSubscriptionBannerUseCase()) {
        _showBannerSubscription.emit(true)
    } else {
        _showBannerSubscription.emit(false)
    }
}
