/*
 * Decides reward-video eligibility from the integer stored under key_last_daily_video_reward_day
 * in the rewards shared preferences. Values 0 through 5 pass, and 6 or more do not.
 */
package gm.passion.app.usecases.rewards

import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import java.time.LocalDateTime
import java.time.OffsetDateTime

class RewardsVideoUseCase(
    private val sharedPref: RewardsConfigSharedPref,
) {
    fun isEligible(): Boolean {
        val dailyVideoRewardLastDayDate = sharedPref.getDailyVideoRewardsLastDayDate()
        // A missing key reads as 0, which counts as eligible.
        val dailyVideoRewardViewCount = sharedPref.sharedPref.getInt("key_last_daily_video_reward_day", 0)
        val diff = dailyVideoRewardLastDayDate?.plusDays(1)
            ?.toEpochSecond(OffsetDateTime.now().offset)?.minus(LocalDateTime.now()
            .toEpochSecond(OffsetDateTime.now().offset))
        return dailyVideoRewardViewCount < 6
    }
}
