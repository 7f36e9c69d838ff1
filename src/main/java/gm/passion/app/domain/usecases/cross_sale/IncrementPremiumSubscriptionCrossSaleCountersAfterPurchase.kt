/*
 * Raises both stored premium-subscription show counters by their configured limits, one increment
 * per step. With the same config, each stored count then reaches at least its limit, so both show
 * checks return false. Example: a limit of 3 and a stored count of 1 end at 4, and 4 >= 3. A limit
 * of zero or below repeats nothing.
 */
package gm.passion.app.domain.usecases.cross_sale

import gm.passion.app.domain.providers.CrossSaleConfigProvider

class IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase(
    private val incrementPremiumSubscriptionCrossSaleShownCounterUseCase: IncrementPremiumSubscriptionCrossSaleShownCounterUseCase,
    private val incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase: IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase,
    private val crossSaleConfig: CrossSaleConfigProvider,
) {

    suspend operator fun invoke() {
        val config = crossSaleConfig.provideConfig()
        val premiumSubscriptionCrossSaleShown = config.premSubCrossSaleCounter.counter
        val premiumSubscriptionOnCloseBigShopShown = config.premSubOnCloseBigShopCounter.counter
        repeat(premiumSubscriptionCrossSaleShown) {
            incrementPremiumSubscriptionCrossSaleShownCounterUseCase()
        }
        repeat(premiumSubscriptionOnCloseBigShopShown) {
            incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase()
        }
    }

}
