/*
 * Bundles the reward list with two separate flags for the streak-reset dialog and UI.
 */
package gm.passion.app.models

data class DailyRewardsUI(
    val isShowStreakResetDialog: Boolean,
    val dailyRewardsList: List<DailyReward>,
    val isShowStreakResetUi: Boolean,
)
