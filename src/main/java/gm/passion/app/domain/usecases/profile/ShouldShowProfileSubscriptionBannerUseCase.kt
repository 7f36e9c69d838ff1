/*
 * Decides whether the profile subscription banner is shown by combining the active-subscription
 * check with the banner type read from the config provider.
 */
package gm.passion.app.domain.usecases.profile

import gm.passion.app.domain.providers.ProfileBannerTypeConfigProvider
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import javax.inject.Inject

class ShouldShowProfileSubscriptionBannerUseCase @Inject internal constructor(
    private val subscriptionUseCase: SubscriptionUseCase,
    private val profileBannerTypeConfigProvider: ProfileBannerTypeConfigProvider) {

    suspend operator fun invoke(): Boolean {
        val hasSubscription = subscriptionUseCase.hasActiveSubscription()
        val bannerType = profileBannerTypeConfigProvider.provideConfig().type
        // Both conditions must hold, so a subscriber never sees the banner, and a non-subscriber
        // sees it only when the configured type equals 1.
        return !hasSubscription && bannerType == 1
    }
}
