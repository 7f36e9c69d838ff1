/*
 * Decides whether the premium-subscription cross-sale may be shown. The config switch
 * premSubCrossSaleCounterOn must be set, the stored show count must be below the configured
 * counter, and HoldCrossSaleUseCase must report no active hold.
 */
package gm.passion.app.domain.usecases.cross_sale

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.CrossSaleConfigProvider

class IsShowCrossSalePremiumSubscriptionUseCase(
    private val crossSaleConfig: CrossSaleConfigProvider,
    private val configSharedPref: ConfigSharedPref,
    private val holdCrossSaleUseCase: HoldCrossSaleUseCase,
) {

    suspend operator fun invoke(): Boolean {
        val premiumSubCrossSaleOnCounter = configSharedPref.sharedPref
            .getLong(KEY_PREM_SUB_CROSS_SALE_SHOWN_COUNTER, 0L)
        val config = crossSaleConfig.provideConfig()
        val premiumSubCrossSaleCounter = config.premSubCrossSaleCounter.counter
        // Example: a limit of 2 with 2 stored shows blocks the offer, and a limit of 0 blocks it
        // even when no shows are stored.
        val isLimitExceeded = premiumSubCrossSaleOnCounter >= premiumSubCrossSaleCounter
        return if (!config.premSubCrossSaleCounterOn || isLimitExceeded)
            false
        else
            !holdCrossSaleUseCase.isHoldCrossSaleShow()
    }

    companion object {
        private const val KEY_PREM_SUB_CROSS_SALE_SHOWN_COUNTER =
            "key_prem_sub_cross_sale_shown_counter"
    }

}
