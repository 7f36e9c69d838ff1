package gm.passion.app.domain.usecases.analytics

import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics

class UpdateReadingRewardStateUserPropertyUseCase(
    private val useCase: RewardsReadingUseCase,
    private val mpCustomerIoUserPropsAnalytics: MPCustomerIoUserPropsAnalytics
) {

    suspend operator fun invoke() {
        val claimState = useCase.getReadingRewardClaimState()
        // The property value is the claim state's ordinal as a string, as the reading reward screen
        // logs it.
        mpCustomerIoUserPropsAnalytics.analytics.logUserProperty(
            "eligible_reading_reward",
            claimState.ordinal.toString()
        )
    }
}
