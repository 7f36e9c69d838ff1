/*
 * Logs whether the closed ad earned a reward, then clears hasReward so the next close counts as a
 * skip.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.e


internal suspend fun RewardsViewModel.logAdClosed() {
    try {
        if (hasReward) {
            adsAnalytics.logUserWatchedAd(null)
        } else {
            adsAnalytics.logUserSkippedAd()
        }
        hasReward = false
    } catch (e: Exception) {
        e(e)
    }
}
