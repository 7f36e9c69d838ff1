/*
 * Decides whether the big shop may be shown. It compares a persisted count of big-shop views after
 * the mini shop against a configured maximum and requires purchasedPacks to be empty; the count is
 * raised separately through incrementBigShopSeenAfterMiniShopCounter.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.BigShopOpeningsAmountProvider

class ShouldShowBigShopUseCase internal constructor(
    private val configPref: ConfigSharedPref,
    private val provider: BigShopOpeningsAmountProvider
) {

    /**
     * Held only in memory; any entry makes invoke return false.
     */
    val purchasedPacks = ArrayList<Any>()

    fun incrementBigShopSeenAfterMiniShopCounter() {
        val currentValue = configPref.sharedPref.getInt("key_big_shop_seen_after_mini_shop_counter", 0)
        configPref.sharedPref.edit().putInt("key_big_shop_seen_after_mini_shop_counter", currentValue + 1).apply()
    }

    suspend operator fun invoke(): Boolean {
        val config = provider.provideConfig()
        // Example: with maxBigShopOpenings 3, counts 0, 1 and 2 return true, and count 3 returns
        // false.
        return configPref.sharedPref.getInt("key_big_shop_seen_after_mini_shop_counter", 0) < config.maxBigShopOpenings &&
                purchasedPacks.isEmpty()

    }

}
