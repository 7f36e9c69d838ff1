/*
 * Counts in shared preferences how often the three-subscription mini shop has been seen, and
 * checks that count against the provided config's counter and showState.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider

class EligibleForThreeSubShopUseCase(
    private val configPref: ConfigSharedPref,
    private val threeSubV2ConfigProvider: ThreeSubV2DataConfigProvider,
) {

    fun incrementSeenCounter(){
        configPref.sharedPref.edit().putLong("key_three_sub_mini_shop_seen_counter", configPref.sharedPref.getLong("key_three_sub_mini_shop_seen_counter", 0L)+1).apply()
    }

    suspend operator fun invoke(): Boolean {
        val config = threeSubV2ConfigProvider.provideConfig()
        return configPref.sharedPref.getLong("key_three_sub_mini_shop_seen_counter", 0L) < config.counter && config.showState
    }

    suspend fun isLastChanceOffer(): Boolean {
        val config = threeSubV2ConfigProvider.provideConfig()
        // This is true only on the last showing that invoke still allows: with counter 3, invoke
        // allows seen counts 0–2, and a seen count of 2 gives true here.
        return config.counter - 1 == configPref.sharedPref.getLong("key_three_sub_mini_shop_seen_counter", 0L).toInt()
    }

}
