/*
 * Emits the use case's verdict, true or false, on the subscription banner flow.
 */
package gm.passion.app.ui.purchases

suspend fun MiniShop2ViewModel.runFetchSubscriptionBanner() {
    if(shouldShowModalSubscriptionBannerUseCase()){
        _showBannerSubscription.emit(true)
    } else _showBannerSubscription.emit(false)
}
