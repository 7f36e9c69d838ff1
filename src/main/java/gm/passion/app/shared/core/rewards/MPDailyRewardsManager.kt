package gm.passion.app.shared.core.rewards

/**
 * The shared daily-rewards logic that the rewards module binds.
 */
interface MPDailyRewardsManager
