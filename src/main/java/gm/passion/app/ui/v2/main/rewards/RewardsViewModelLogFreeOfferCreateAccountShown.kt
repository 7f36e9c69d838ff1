/*
 * Reports to purchase analytics that the create-account free offer of 33 was shown on Rewards.
 */
package gm.passion.app.ui.v2.main.rewards

internal suspend fun RewardsViewModel.logFreeOfferCreateAccountShown() {
    mpPurchaseAnalytics.logFreeOfferShown(
        amount = 33,
        screenId = "Rewards",
        type = "create_account",
        text = "Create account"

    )
}
