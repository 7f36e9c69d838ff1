/*
 * Reports whether the additional fast onboarding flow should start. It is true only when the
 * marketing attribution flag is set and the campaign onboarding has not been displayed; both flags
 * read as false when missing.
 */
package gm.passion.app.domain.usecases.fast_onboarding

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref

class IsStartAdditionalFastOnboardingUseCase(
    val marketingUserAttributionFlowSharedPref: MPMarketingUserAttributionFlowSharedPref,
    val configPref: ConfigSharedPref
) {
    operator fun invoke(): Boolean {
        val isStartAfo = marketingUserAttributionFlowSharedPref.sharedPref
            .getBoolean("key_is_start_additional_fast_onboarding_flow", false)
        val isBalkStartable = !configPref.sharedPref.getBoolean("campaign_on_boarding_displayed", false)
        return isStartAfo && isBalkStartable
    }
}
