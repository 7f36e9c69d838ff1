/*
 * Works out whether a daily reward can be claimed and how many coins a given streak day pays. Both
 * eligibility checks compare the last reward date stored in shared preferences with the current
 * time. The first uses raw server time; the second compares calendar dates in the user's time
 * zone. provideRewardByDay reads base coins from remote config and scales them by subscription
 * bonuses. The showState flag from the three-sub config decides whether the shop subscription or
 * the three tiered subscriptions are counted.
 */
package gm.passion.app.domain.usecases

import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.providers.DailyRewardsConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.usecases.billing.GetThreeSubMultiplierUseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveShopSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveTrialSubscriptionUseCase
import gm.passion.app.models.responses.DailyRewardsConfig
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub299SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub599SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub999SubscriptionUseCase

class RewardsDailyUseCase(
    private val configSharedPref: RewardsConfigSharedPref,
    private val remoteConfigProvider: DailyRewardsConfigProvider,
    private val getCurrentWorldTimeUseCase: GetCurrentServerTimeUseCase,
    private val hasActiveShopSubscriptionUseCase: HasActiveShopSubscriptionUseCase,
    private val hasActiveTrialSubscriptionUseCase: HasActiveTrialSubscriptionUseCase,
    private val hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase,
    private val hasActiveThreeSub299SubscriptionUseCase: HasActiveThreeSub299SubscriptionUseCase,
    private val hasActiveThreeSub599SubscriptionUseCase: HasActiveThreeSub599SubscriptionUseCase,
    private val hasActiveThreeSub999SubscriptionUseCase: HasActiveThreeSub999SubscriptionUseCase,
    private val getThreeSubMultiplierUseCase: GetThreeSubMultiplierUseCase,
    private val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider,
    private val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase,
) {
    /**
     * A null config, null rewards map or missing day key all yield 0 coins.
     */
    private fun getCoinsByDay(config: DailyRewardsConfig?, day: String): Int {
        return config?.rewards?.get(day) ?: 0
    }

    /**
     * Returns true when no reward was ever recorded, or when strictly more than one day has
     * passed. For a reward at 10:00, a check at 10:00 the next day gives false, because
     * plusDays(1) equals now and isBefore is false; a check at 10:01 gives true.
     */
    suspend fun isEligible(): Boolean {
        val lastDateReward = configSharedPref.getDailyRewardsLastDayDate()
        val nowDate = getCurrentWorldTimeUseCase.timeDateSource.provideServerTime()
        if (lastDateReward == null || lastDateReward.plusDays(1).isBefore(nowDate)) return true
        return false
    }

    /**
     * Works by calendar date, not elapsed time: a reward at 23:59 makes this true again at 00:01
     * the next local day.
     */
    suspend fun isStreakDailyRewardAvailable(): Boolean {
        val lastDate = configSharedPref.getDailyRewardsLastDayDate()?.toLocalDate()
        val nowDate = this.getCurrentServerTimeWithUserTimeZoneUseCase().toLocalDate()
        return lastDate == null || nowDate.isAfter(lastDate)
    }

    suspend fun provideRewardByDay(
        day: Int
    ): Int {
        val threeSubDataConfig = threeSubV2DataConfigProvider.provideConfig()
        val showState = threeSubDataConfig.showState
        val config = remoteConfigProvider.provideConfig()
        // Only days 1 to 7 are looked up; any other day gives a base of 0, so the result is 0
        // whatever the multiplier.
        val providedBase = when (day) {
            1 -> getCoinsByDay(config, "1")
            2 -> getCoinsByDay(config, "2")
            3 -> getCoinsByDay(config, "3")
            4 -> getCoinsByDay(config, "4")
            5 -> getCoinsByDay(config, "5")
            6 -> getCoinsByDay(config, "6")
            7 -> getCoinsByDay(config, "7")
            else -> 0
        }
        // Sum of the multipliers of all active subscriptions; falls back to 1 when none apply
        var multiplier = 0
        // The shop subscription counts only when showState is false, while the three tiered
        // subscriptions below count only when it is true.
        if (hasActiveShopSubscriptionUseCase.invoke() && !showState) {
            multiplier += 2
        }
        // The trial bonus depends only on this one product id being active, checked through the
        // inner subscription use case.
        if (hasActiveTrialSubscriptionUseCase.subscriptionUseCase.checkActiveSubscriptionById("week_sub_11")) {
            multiplier += 2
        }
        // The trial and premium bonuses ignore showState.
        if (hasActivePremiumSubscriptionUseCase.invoke()) {
            multiplier += 2
        }
        if (hasActiveThreeSub299SubscriptionUseCase() && showState) {
            val additionalMultiplierBySubSubtype = getThreeSubMultiplierUseCase("week.sub")
            multiplier += additionalMultiplierBySubSubtype.toInt()
        }

        if (hasActiveThreeSub599SubscriptionUseCase() && showState) {
            val additionalMultiplierBySubSubtype = getThreeSubMultiplierUseCase("week.sub.9")
            multiplier += additionalMultiplierBySubSubtype.toInt()
        }

        if (hasActiveThreeSub999SubscriptionUseCase() && showState) {
            val additionalMultiplierBySubSubtype = getThreeSubMultiplierUseCase("week.sub.15")
            multiplier += additionalMultiplierBySubSubtype.toInt()
        }

        // For example, active trial and premium give 2 + 2 = 4, so a day-3 base of 50 returns 200.
        if (multiplier == 0) {
            multiplier += 1
        }
        return providedBase * multiplier
    }
}
