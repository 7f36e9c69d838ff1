/*
 * Decides whether the premium subscription may be shown after the big shop closes.
 * premSubOnCloseBigShopCounterOn must be set, the stored count must be below
 * premSubOnCloseBigShopCounter, and HoldCrossSaleUseCase must report no active hold.
 */
package gm.passion.app.domain.usecases.cross_sale

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.CrossSaleConfigProvider

class IsShowPremiumSubscriptionAfterCloseBigShopUseCase(
    private val crossSaleConfig: CrossSaleConfigProvider,
    private val configSharedPref: ConfigSharedPref,
    private val holdCrossSaleUseCase: HoldCrossSaleUseCase,
) {

    suspend operator fun invoke(): Boolean {
        val premiumSubscriptionShownCrossSale = configSharedPref.sharedPref
            .getLong(KEY_PREM_SUB_SHOWN_COUNTER_AFTER_CLOSE_BIG_SHOP, 0L)
        val config = crossSaleConfig.provideConfig()
        val premiumSubscriptionOnCloseBigShop = config.premSubOnCloseBigShopCounter.counter
        // Example: a limit of 5 with 4 stored shows still allows the offer, and one more increment
        // blocks it.
        val isLimitExceeded = premiumSubscriptionShownCrossSale >= premiumSubscriptionOnCloseBigShop
        // The hold check runs only when the switch and the limit both allow showing.
        return if (!config.premSubOnCloseBigShopCounterOn || isLimitExceeded)
            false
        else
            !holdCrossSaleUseCase.isHoldCrossSaleShow()
    }

    companion object {
        private const val KEY_PREM_SUB_SHOWN_COUNTER_AFTER_CLOSE_BIG_SHOP =
            "key_prem_sub_shown_counter_after_close_big_shop"
    }

}
