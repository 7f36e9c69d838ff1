/*
 * Grants daily coin rewards to users of three weekly subscription tiers and logs each grant to
 * purchase analytics. On purchase, assignFirstThreeSubCoins adds five coins times a product
 * multiplier at once. Later calls to handleSubscriptionsBenefits first read the last stored
 * timestamp, then overwrite it with the current server time. They then pay each active tier for
 * the calendar days that have passed. That timestamp, kept in billingConfigPref's shared
 * preferences, is the only state carried between calls, so it must be read before it is rewritten.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.SubscriptionBenefits
import gm.passion.app.models.SubscriptionCoinBenefit
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub299SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub599SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub999SubscriptionUseCase

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.delay

class ThreeSubscriptionBenefitsAssignHandler(
    val profileManager: ProfileManager,
    val hasActiveThreeSub299SubscriptionUseCase: HasActiveThreeSub299SubscriptionUseCase,
    val hasActiveThreeSub599SubscriptionUseCase: HasActiveThreeSub599SubscriptionUseCase,
    val hasActiveThreeSub999SubscriptionUseCase: HasActiveThreeSub999SubscriptionUseCase,
    val getThreeSubMultiplierUseCase: GetThreeSubMultiplierUseCase,
    val billingConfigPref: BillingConfigPref,
    val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase,
    val mpPurchaseAnalytics: MPPurchaseAnalytics,
) {

    /**
     * Adds 5 coins times the multiplier for productId, so a multiplier of 2 gives 10. The book and
     * chapter are optional and only fill in the analytics event. The stored timestamp is left
     * untouched.
     */
    suspend fun assignFirstThreeSubCoins(book: Book?, chapter: Chapter?, productId: String) {
        val proMultiplier = getThreeSubMultiplierUseCase.invoke(productId)
        val coinToAdd = 5 * proMultiplier

        profileManager.incrementCoins(coinToAdd)

        // Log the reward claimed event for new subscription purchase
        val threeSubRewardSuffix = when (productId) {
            "week.sub.9" -> "600"
            "week.sub.15" -> "1000"
            else -> "300"
        }
        // The event id suffix maps "week.sub.9" to 600 and "week.sub.15" to 1000. Any other
        // product id, including an unknown one, falls back to 300.
        mpPurchaseAnalytics.logRewardClaimed(
            id = "3sub_${threeSubRewardSuffix}_sub_daily_reward",
            rewardType = MPRewardType.PURCHASE,
            amount = coinToAdd,
            bookId = book?.bookId,
            bookName = book?.name,
            chapterNumber = chapter?.position?.toLong(),
        )
    }

    suspend fun handleSubscriptionsBenefits(): SubscriptionBenefits {
        // A missing value and a value that LocalDateTime cannot parse both give null. Parse errors
        // are logged through e() and not rethrown.
        val lastCoinAssignedTime =
            try {
                billingConfigPref.sharedPref.getString(
                    KEY_COINS_SUB_INCREMENT_BY_ID_ASSIGNED_TIME,
                    null
                )?.let { LocalDateTime.parse(it) }
            } catch (exception: Exception) {
                exception.e()
                null
            }

        // This runs before the null check. On a first call with no stored time, it only seeds the
        // timestamp and grants nothing. Every later call counts days from the moment written here,
        // even when no coins are paid.
        scheduleThreeSubscriptionCoinsAssign()

        val coinsAssigned = mutableListOf<SubscriptionCoinBenefit>()
        if (lastCoinAssignedTime == null) {
            return SubscriptionBenefits(coinBenefits = coinsAssigned)
        }

        val coinsAssignDate = lastCoinAssignedTime.toLocalDate()
        val now = getCurrentServerTimeWithUserTimeZoneUseCase()
        val nowDate = now.toLocalDate()

        // Whole days elapsed since the last assignment
        val daysCount = ChronoUnit.DAYS.between(coinsAssignDate, nowDate)

        // Days are counted between calendar dates, not 24-hour spans. A stored time of 23:50 and a
        // current time of 00:10 the next day give daysCount 1. Two calls on the same date give 0,
        // so no coins are paid.
        val shouldIncrementCoins = daysCount > 0

        // Each tier is checked on its own. A user with several active tiers gets each tier's coins
        // and one SubscriptionCoinBenefit per tier.
        val hasActive299 = hasActiveThreeSub299SubscriptionUseCase.invoke()
        if (hasActive299 && shouldIncrementCoins) {
            val proMultiplier = getThreeSubMultiplierUseCase.invoke("week.sub")
            val coinsForNDays = 5 * proMultiplier
            // This suspends for 100 ms before the coin increment, so the whole method must run
            // inside a coroutine.
            delay(100)
            // The total is 5 times the multiplier times the number of days. For example, a
            // multiplier of 3 over 4 days adds 60. daysCount is narrowed to Int for the
            // multiplication.
            profileManager.incrementCoins(coinsForNDays * daysCount.toInt())
            coinsAssigned.add(SubscriptionCoinBenefit("week.sub"))
            // Log the reward claimed event
            mpPurchaseAnalytics.logRewardClaimed(
                id = "3sub_300_sub_daily_reward",
                rewardType = MPRewardType.PURCHASE,
                amount = coinsForNDays * daysCount.toInt(),
                value = coinsForNDays.toString(),
            )
        }
        val hasActive599 = hasActiveThreeSub599SubscriptionUseCase.invoke()
        if (hasActive599 && shouldIncrementCoins) {
            val proMultiplier = getThreeSubMultiplierUseCase.invoke("week.sub.9")
            val coinsForNDays = 5 * proMultiplier
            delay(100)
            profileManager.incrementCoins(coinsForNDays * daysCount.toInt())
            coinsAssigned.add(SubscriptionCoinBenefit("week.sub.9"))
            // Log the reward claimed event
            mpPurchaseAnalytics.logRewardClaimed(
                id = "3sub_600_sub_daily_reward",
                rewardType = MPRewardType.PURCHASE,
                amount = coinsForNDays * daysCount.toInt(),
                value = coinsForNDays.toString(),
            )
        }
        val hasActive999 = hasActiveThreeSub999SubscriptionUseCase.invoke()
        if (hasActive999 && shouldIncrementCoins) {
            val proMultiplier = getThreeSubMultiplierUseCase.invoke("week.sub.15")
            val coinsForNDays = 5 * proMultiplier
            delay(100)
            profileManager.incrementCoins(coinsForNDays * daysCount.toInt())
            coinsAssigned.add(SubscriptionCoinBenefit("week.sub.15"))
            // Log the reward claimed event
            mpPurchaseAnalytics.logRewardClaimed(
                id = "3sub_1000_sub_daily_reward",
                rewardType = MPRewardType.PURCHASE,
                amount = coinsForNDays * daysCount.toInt(),
                value = coinsForNDays.toString(),
            )
        }

        // The list is empty when no tier is active or no whole day has passed.
        return SubscriptionBenefits(coinBenefits = coinsAssigned)
    }

    /**
     * Stores now.toString(), which is the text handleSubscriptionsBenefits later passes to
     * LocalDateTime.parse. apply() updates the in-memory preferences at once and writes to disk in
     * the background.
     */
    suspend fun scheduleThreeSubscriptionCoinsAssign() {
        val now = getCurrentServerTimeWithUserTimeZoneUseCase()
        val preference = billingConfigPref.sharedPref
        val editor = preference.edit()
        editor.putString(
            KEY_COINS_SUB_INCREMENT_BY_ID_ASSIGNED_TIME,
            now.toString()
        ).apply()
    }

    companion object {
        /**
         * The two literals are joined into one fixed preference key, shared by the read and the
         * write.
         */
        private const val KEY_COINS_SUB_INCREMENT_BY_ID_ASSIGNED_TIME =
            "key_coins_subscription_increment_by_id" + "three_subscription_assign_id"
    }

}
