package gm.passion.app.domain.usecases.rewards.daily_rewards

import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import java.time.LocalDateTime

class GetOldDailyRewardDayUseCase constructor(
    val rewardsConfig: RewardsConfigSharedPref,
    val getCurrentWorldTimeUseCase: GetCurrentServerTimeUseCase
) {
    /**
     * Returns the reward day to offer next (1–7). The day only advances once a full 24 hours have
     * passed since the last claim.
     */
    suspend operator fun invoke(): Int {
        val dailyRewardLastDate = rewardsConfig.getDailyRewardsLastDayDate()
        val lastDay = rewardsConfig.sharedPref.getInt("key_last_daily_reward_day", 0)

        // No stored claim date: the stored day plus one, so day 1 with the default of 0.
        val nextDay = if (dailyRewardLastDate == null) {
            lastDay + 1
        } else {
            //check if the date after the last daily reward is before the server time
            val lastDate = LocalDateTime.parse(dailyRewardLastDate.toString())
            val nextAvailableDate =
                lastDate.plusDays(1)
            when {
                // Strict comparison: exactly 24 hours after the last claim still keeps the last
                // day.
                nextAvailableDate.isBefore(getCurrentWorldTimeUseCase.timeDateSource.provideServerTime()) -> {
                    //if true, add one day to the last day
                    lastDay + 1
                }
                else -> {
                    //if false, keep the last day
                    lastDay
                }
            }
        }
        // Overrides nextDay, which would otherwise be 8 after the seventh day.
        if (lastDay == 7) {
            // after the seventh day the rewards start again from the first day
            val nextAvailableDate = LocalDateTime.parse(dailyRewardLastDate.toString()).plusDays(1)
            if (nextAvailableDate.isBefore(getCurrentWorldTimeUseCase.timeDateSource.provideServerTime())) {
                return 1
            }
        }
        return nextDay
    }
}
