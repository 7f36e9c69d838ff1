/*
 * Reports to link analytics that the offerwall bonus link was pressed.
 */
package gm.passion.app.ui.v2.main.rewards

internal suspend fun RewardsViewModel.logMinoLinLinkPressed() {
    externalNavAnalytics.logLinkPressed(
        action = "minoLinOpen",
        type = "offerwall",
        text = "Earn Bonus"

    )
}
