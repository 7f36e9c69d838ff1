/*
 * Decides whether to show the daily reward streak reminder dialog. It returns true only when a
 * streak reward is available, a subscription is active, and any stored reminder date is earlier
 * than today. Any exception is logged and yields false.
 */
package gm.passion.app.domain.usecases.rewards.daily_rewards

import gm.passion.app.util.extensions.e
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.usecases.RewardsDailyUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasAnyThreeSubActiveSubscriptionUseCase
import java.time.LocalDateTime

class IsShowDailyRewardReminderDialogUseCase constructor(
    val sharedPref: RewardsConfigSharedPref,
    val rewardsDailyUseCase: RewardsDailyUseCase,
    val hasAnyThreeSubActiveSubscriptionUseCase: HasAnyThreeSubActiveSubscriptionUseCase
) {

    suspend operator fun invoke(): Boolean {
        return try {
            val hasActiveSubscription = hasAnyThreeSubActiveSubscriptionUseCase()
            val dailyRewardStreakReminderDateTime =
                try {
                    // An unparsable stored value is logged and treated the same as having no
                    // reminder date, which lets the dialog show.
                    sharedPref.sharedPref.getString("key_daily_reward_streak_reminder_date", null)
                        ?.let { LocalDateTime.parse(it) }
                } catch (e: Exception) {
                    e(e)
                    null
                }
            val dailyRewardStreakReminderDate = dailyRewardStreakReminderDateTime?.toLocalDate()
            // Today comes from the device clock here, not from server time.
            val currentDate = LocalDateTime.now().toLocalDate()
            try {
                // A reminder date of today or later makes the last condition false, while
                // yesterday's date makes it true.
                rewardsDailyUseCase.isStreakDailyRewardAvailable() && (hasActiveSubscription) && !(dailyRewardStreakReminderDate != null && !currentDate.isAfter(
                    dailyRewardStreakReminderDate
                ))
            } catch (e: Exception) {
                e(e)
                false
            }
        } catch (e: Exception) {
            e(e)
            false
        }
    }
}
