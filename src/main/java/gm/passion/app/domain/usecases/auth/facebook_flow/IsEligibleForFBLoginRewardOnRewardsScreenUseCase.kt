/*
 * Decides whether the rewards screen should offer the Facebook login reward. It combines a remote
 * config flag, the current sign-in method and two reward flags stored in shared preferences.
 */
package gm.passion.app.domain.usecases.auth.facebook_flow

import gm.passion.app.auth.AuthManager
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref

class IsEligibleForFBLoginRewardOnRewardsScreenUseCase(
    private val newFacebookLoginFlowEnabled: NewFacebookLoginFlowEnabledConfigProvider,
    private val mpLoginFlowSharedPref: MPLoginFlowSharedPref,
    private val authManager: AuthManager,
) {
    /**
     * Returns true only when the flow is enabled, the reward is unclaimed, the user is not signed
     * in with Facebook and is not yet marked eligible. A user already marked eligible therefore
     * gets false.
     */
    suspend operator fun invoke(): Boolean {
        val enabled = newFacebookLoginFlowEnabled.provideConfig().enabled

        val userLoginWithFacebook = authManager.isUserLoginWithFacebook()

        val isFacebookLoginRewardClaimed =
            mpLoginFlowSharedPref.isFacebookLoginRewardClaimed()

        val isUserEligibleToGetLoginReward = mpLoginFlowSharedPref.isUserEligibleToGetLoginReward()

        return enabled &&
                !mpLoginFlowSharedPref.isFacebookLoginRewardClaimed() &&
                !userLoginWithFacebook &&
                !isFacebookLoginRewardClaimed &&
                !isUserEligibleToGetLoginReward
    }
}
