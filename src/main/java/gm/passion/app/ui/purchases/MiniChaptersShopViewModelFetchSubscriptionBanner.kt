/*
 * Emits the use case's banner decision to the subscription-banner flow.
 */
package gm.passion.app.ui.purchases

internal suspend fun MiniChaptersShopViewModel.fetchSubscriptionBanner()
{
    _showBannerSubscription.emit(shouldShowModalSubscriptionBannerUseCase.invoke())
}
