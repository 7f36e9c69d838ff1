/*
 * Reports to purchase analytics that the offerwall free offer was shown, with an amount of zero.
 */
package gm.passion.app.ui.v2.main.rewards

internal suspend fun RewardsViewModel.logFreeOfferMinoLinShown() {
    mpPurchaseAnalytics.logFreeOfferShown(
        amount = 0,
        screenId = "offerwallMinoLin",
        type = "offerwall",
        text = "Earn Bonus"

    )
}
