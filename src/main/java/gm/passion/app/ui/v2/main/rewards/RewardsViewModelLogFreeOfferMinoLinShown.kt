package gm.passion.app.ui.v2.main.rewards

/**
 * Analytics only: the offerwall placement is reported with offer id 0.
 */
internal suspend fun RewardsViewModel.logFreeOfferMinoLinShown() {
    mpPurchaseAnalytics.logFreeOfferShown(
        offerId = 0,
        screenName = "offerwallMinoLin",
        placementId = "offerwall",
        placementName = "Earn Bonus"
    )
}
