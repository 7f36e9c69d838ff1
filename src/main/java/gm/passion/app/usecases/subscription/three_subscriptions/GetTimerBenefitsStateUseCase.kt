/*
 * Reports the timer benefits state as a Boolean, gated by the showState flag of the ThreeSubV2
 * config before any subscription is consulted.
 */
package gm.passion.app.usecases.subscription.three_subscriptions

import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider

class GetTimerBenefitsStateUseCase(
    private val isAnyThreeSubActiveSubscriptionUseCase: HasAnyThreeSubActiveSubscriptionUseCase,
    private val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider,
) {

    suspend operator fun invoke(): Boolean {
        val config =threeSubV2DataConfigProvider.provideConfig()
        // When showState is off, the answer is false without asking the billing side.
        if(config.showState.not()){
            return false
        }else{
           return isAnyThreeSubActiveSubscriptionUseCase.invoke()
        }

    }
}
