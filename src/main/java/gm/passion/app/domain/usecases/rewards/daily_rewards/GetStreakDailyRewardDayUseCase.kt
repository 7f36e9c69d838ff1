/*
 * Works out which day of the seven-day daily reward streak the user can claim next, and whether
 * the streak was lost. It compares the stored last claim date with the current server date in the
 * user's time zone. When more than a day has passed, it also clears the stored day and date, so
 * later reads start from scratch. Errors are logged and fall back to the stored day.
 */
package gm.passion.app.domain.usecases.rewards.daily_rewards

import gm.passion.app.util.extensions.e
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.models.DailyRewardWithStreakState
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import java.time.LocalDateTime

class GetStreakDailyRewardDayUseCase constructor(
    val rewardsConfig: RewardsConfigSharedPref,
    val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase
) {
    suspend operator fun invoke(): DailyRewardWithStreakState {
        //get current date
        val currentDate = getCurrentServerTimeWithUserTimeZoneUseCase().toLocalDate()

        //get last daily reward date
        val lastDailyRewardDate = rewardsConfig.getDailyRewardsLastDayDate()
        // Defaults to 0 when nothing was stored, so a first-time user with no stored date gets day
        // 1.
        val lastReward = rewardsConfig.sharedPref.getInt("key_last_daily_reward_day", 0)
        var defaultDailyRewardWithStreakState = lastReward
        var isLost = false

        return try {
            if (lastDailyRewardDate != null) {
                val localDateTime =
                    LocalDateTime.parse(lastDailyRewardDate.toString()).toLocalDate()
                // This means more than one day has passed since the last claim. For example, a
                // claim on day D with today at D+2 and stored day 3 gives (1, lost).
                if (currentDate.isAfter(localDateTime.plusDays(1))) {
                    // a day was missed: the streak is lost
                    rewardsConfig.setDailyRewardsLastDay(0)
                    rewardsConfig.sharedPref.edit().putString("key_last_daily_reward_date", null).apply()
                    defaultDailyRewardWithStreakState = 1
                    isLost = true
                } else if (localDateTime.plusDays(1)
                        .isEqual(currentDate)
                ) { //the last reward was claimed yesterday
                    // A claim made yesterday turns stored day 3 into 4. If the claim was made
                    // today, neither branch runs and the stored day is returned unchanged.
                    defaultDailyRewardWithStreakState++ //the next day of the streak is available -> add plus one
                }
                // This check overrides both branches above, including the lost case, so after day
                // 7 any later date gives day 1 without a lost streak.
                if (lastReward == 7 && currentDate.isAfter(localDateTime)) { //after the seventh day the streak starts again
                    isLost = false
                    defaultDailyRewardWithStreakState = 1
                }
            } else {
                defaultDailyRewardWithStreakState++
            }
            DailyRewardWithStreakState(defaultDailyRewardWithStreakState, isLost)
        } catch (e: Exception) {
            e(e)
            // Reached, for example, when the stored date cannot be parsed. The stored day is then
            // returned as it was, and the streak is never marked lost here.
            DailyRewardWithStreakState(defaultDailyRewardWithStreakState, false)
        }
    }
}
