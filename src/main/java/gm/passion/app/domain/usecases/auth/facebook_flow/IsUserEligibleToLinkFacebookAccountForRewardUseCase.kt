/*
 * Decides whether a user may be offered the reward for linking a Facebook account. It uses the
 * same config flag and stored reward flags as the rewards-screen check, and adds a test that the
 * user is not anonymous.
 */
package gm.passion.app.domain.usecases.auth.facebook_flow

import gm.passion.app.auth.AuthManager
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref

class IsUserEligibleToLinkFacebookAccountForRewardUseCase(
    private val newFacebookLoginFlowEnabled: NewFacebookLoginFlowEnabledConfigProvider,
    private val mpLoginFlowSharedPref: MPLoginFlowSharedPref,
    private val authManager: AuthManager,
) {
    suspend operator fun invoke(): Boolean {
        val enabled = newFacebookLoginFlowEnabled.provideConfig().enabled

        // An unknown anonymity state counts as anonymous
        val isUserAnon = authManager.isUserAnon().data ?: true

        val userLoginWithFacebook = authManager.isUserLoginWithFacebook()

        val isFacebookLoginRewardClaimed =
            mpLoginFlowSharedPref.isFacebookLoginRewardClaimed()

        val isUserEligibleToGetLoginReward = mpLoginFlowSharedPref.isUserEligibleToGetLoginReward()

        // Gives false for any user who is anonymous or of unknown state, already signed in with
        // Facebook, already rewarded or already marked eligible. All values except the repeated
        // claimed check are read before this chain runs.
        return enabled &&
                !mpLoginFlowSharedPref.isFacebookLoginRewardClaimed() &&
                !isUserAnon &&
                !userLoginWithFacebook &&
                !isFacebookLoginRewardClaimed &&
                !isUserEligibleToGetLoginReward
    }
}
