/*
 * Adds one to the stored count of premium-subscription cross-sale shows, starting from 0 when
 * nothing is stored. The key text must match the one IsShowCrossSalePremiumSubscriptionUseCase
 * reads.
 */
package gm.passion.app.domain.usecases.cross_sale

import gm.passion.app.domain.persistence.ConfigSharedPref

class IncrementPremiumSubscriptionCrossSaleShownCounterUseCase(
    private val configPref: ConfigSharedPref,
) {

    operator fun invoke() {
        val premiumSubCrossSaleCounter = configPref.sharedPref
            .getLong(KEY_PREM_SUB_CROSS_SALE_SHOWN_COUNTER, 0L)
        // Holds the stored count plus one.
        val decreasedValue = premiumSubCrossSaleCounter + 1
        configPref.sharedPref.edit().putLong(KEY_PREM_SUB_CROSS_SALE_SHOWN_COUNTER, decreasedValue)
            .apply()
    }

    companion object {
        private const val KEY_PREM_SUB_CROSS_SALE_SHOWN_COUNTER =
            "key_prem_sub_cross_sale_shown_counter"
    }

}
