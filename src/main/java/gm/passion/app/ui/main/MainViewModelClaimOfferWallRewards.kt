/*
 * Adds up the coin amounts of offer-wall rewards, credits the total through the claim use case,
 * then logs a single analytics event.
 */
package gm.passion.app.ui.main

import com.minolin.tapsdk.models.TRReward
import gm.passion.app.shared.core.purchases.models.MPRewardType

suspend fun MainViewModel.claimOfferWallRewards(rewards: List<TRReward>) {
    var totalCoinsForClaim = 0

    // A null rewardAmount counts as 0, so amounts 50, null and 25 give 75.
    rewards.forEach { reward ->
        totalCoinsForClaim += reward.rewardAmount?.toInt() ?: 0
    }

    with(claimOfferWallRewardUseCase) {
        incrementCoins(totalCoinsForClaim)
    }

    mpPurchaseAnalytics.logRewardClaimed(
        id = "offerwall",
        rewardType = MPRewardType.OFFERWALL,
        amount = totalCoinsForClaim
    )
}
