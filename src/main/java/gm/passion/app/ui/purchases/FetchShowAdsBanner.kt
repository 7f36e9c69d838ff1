/*
 * Emits true only when the config enables the banner and the user is non-paying.
 */
package gm.passion.app.ui.purchases

suspend fun PurchasesViewModel2.fetchShowAdsBanner() {
    val bigShopAdsBannerConfig = bigShopAdsBannerShowStateConfigProvider.provideConfig()
    val showAds = bigShopAdsBannerConfig.show && isUserNonPayingUseCase()
    _showAdsBanner.emit(showAds)
}
