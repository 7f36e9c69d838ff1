/*
 * Keeps two persisted counters in the shared preferences of ConfigSharedPref and decides from one
 * of them whether the subscription shop may be shown. Callers bump the seen counter each time the
 * shop appears. showShopSubscription compares that count with a limit from the provided config.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.MiniSubShopOpeningsAmountProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider

class EligibleForSubscriptionShopV2UseCase internal constructor(
    private val configPref: ConfigSharedPref,
    provider: PurchasesModalConfigProvider,
    private val miniSubShopOpeningsAmountProvider: MiniSubShopOpeningsAmountProvider,
) {

    fun incrementSubscriptionAfterShopSkipCounter(){
        // The counter only increments while the stored value is at most 2, so it tops out at 3: it
        // goes 0→1→2→3, and later calls leave it at 3.
        if(configPref.sharedPref.getLong("KEY_SUB_AFTER_SHOP_SKIP_COUNTER", 0L) <= 2L){
            configPref.sharedPref.edit().putLong("KEY_SUB_AFTER_SHOP_SKIP_COUNTER",configPref.sharedPref.getLong("KEY_SUB_AFTER_SHOP_SKIP_COUNTER", 0L) + 1).apply()
        }
    }

    fun incrementSubscriptionShopSeenCounter(){
        configPref.sharedPref.edit().putLong("KEY_SUB_SHOP_SEEN_COUNTER",configPref.sharedPref.getLong("KEY_SUB_SHOP_SEEN_COUNTER", 0L) + 1).apply()
    }

    suspend fun showShopSubscription():Boolean{
        val miniSubOpeningsConfig = miniSubShopOpeningsAmountProvider.provideConfig()
        return configPref.sharedPref.getLong("KEY_SUB_SHOP_SEEN_COUNTER", 0L) < miniSubOpeningsConfig.maxBigShopOpenings
    }

}
