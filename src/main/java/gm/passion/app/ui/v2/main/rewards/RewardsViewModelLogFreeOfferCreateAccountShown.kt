package gm.passion.app.ui.v2.main.rewards

/**
 * Analytics only: reports the create-account placement as free offer 33.
 */
internal suspend fun RewardsViewModel.logFreeOfferCreateAccountShown() {
    mpPurchaseAnalytics.logFreeOfferShown(
        offerId = 33,
        screenName = "Rewards",
        placementId = "create_account",
        placementName = "Create account"
    )
}
