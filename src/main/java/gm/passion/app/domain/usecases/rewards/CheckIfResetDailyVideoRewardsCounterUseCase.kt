/*
 * Decides whether the daily video rewards counter should reset; a missing stored date or any
 * thrown exception yields false.
 */
package gm.passion.app.domain.usecases.rewards

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.persistence.RewardsConfigSharedPref

import java.time.LocalDateTime

class CheckIfResetDailyVideoRewardsCounterUseCase(val rewardsSharedPref: RewardsConfigSharedPref) {
    operator fun invoke(): Boolean {
        return try {
            val dailyVideoRewardsLastDayDate = rewardsSharedPref.getDailyVideoRewardsLastDayDate()
            // Compares calendar dates, not times: a stored 23:59 yesterday against 00:01 today
            // gives true.
            return if (dailyVideoRewardsLastDayDate != null
                && LocalDateTime.now().toLocalDate().isAfter(dailyVideoRewardsLastDayDate.toLocalDate())
            ) {
                true
            } else {
                false
            }
        } catch (ex: Exception) {
            e(ex)
            return false
        }
    }
}
