/*
 * Adds one to the stored count of premium-subscription shows after the big shop closes, starting
 * from 0 when nothing is stored. IsShowPremiumSubscriptionAfterCloseBigShopUseCase reads the same
 * key and compares it with its limit.
 */
package gm.passion.app.domain.usecases.cross_sale

import gm.passion.app.domain.persistence.ConfigSharedPref

class IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase(
    private val configPref: ConfigSharedPref,
) {

    operator fun invoke() {
        val premiumSubscriptionCrossCounter = configPref.sharedPref
            .getLong(KEY_PREM_SUB_SHOWN_COUNTER_AFTER_CLOSE_BIG_SHOP, 0L)
        val incrementedCounter = premiumSubscriptionCrossCounter + 1
        configPref.sharedPref.edit()
            .putLong(KEY_PREM_SUB_SHOWN_COUNTER_AFTER_CLOSE_BIG_SHOP, incrementedCounter)
            .apply()
    }

    companion object {
        private const val KEY_PREM_SUB_SHOWN_COUNTER_AFTER_CLOSE_BIG_SHOP =
            "key_prem_sub_shown_counter_after_close_big_shop"
    }

}
