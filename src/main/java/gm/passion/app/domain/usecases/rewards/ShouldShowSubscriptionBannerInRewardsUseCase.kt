/*
 * Shows the rewards subscription banner only when the provided config turns it on and the user has
 * no active subscription.
 */
package gm.passion.app.domain.usecases.rewards

import gm.passion.app.domain.providers.RewardsSubscriptionBannerShowStateProvider
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase

class ShouldShowSubscriptionBannerInRewardsUseCase(
    private val configProvider: RewardsSubscriptionBannerShowStateProvider,
    private val subscriptionUseCase: SubscriptionUseCase
) {

    suspend operator fun invoke(): Boolean {
        val show = configProvider.provideConfig().show
        val isSubscribed = subscriptionUseCase.hasActiveSubscription()

        return show && !isSubscribed
    }
}
