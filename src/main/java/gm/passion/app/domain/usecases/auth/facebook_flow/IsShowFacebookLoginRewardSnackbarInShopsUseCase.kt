/*
 * Decides whether the shops screen shows the Facebook login reward snackbar, and whether the
 * current showing is the last one. Both answers compare a stored show counter with the configured
 * showCount.
 */
package gm.passion.app.domain.usecases.auth.facebook_flow

import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref

class IsShowFacebookLoginRewardSnackbarInShopsUseCase(
    private val mpLoginFlowSharedPref: MPLoginFlowSharedPref,
    private val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider,
) {
    suspend operator fun invoke(): Boolean {
        val showCount = newFacebookLoginFlowDataConfigProvider.provideConfig().showCount

        // True only for a user marked eligible whose reward is unclaimed and whose counter, read
        // as 0 when absent, is below showCount. With showCount 3, counters 0, 1 and 2 pass.
        val showFacebookLoginRewardSnackbar =
            mpLoginFlowSharedPref.isUserEligibleToGetLoginReward() &&
                    !mpLoginFlowSharedPref.isFacebookLoginRewardClaimed() &&
                    mpLoginFlowSharedPref.sharedPref.getInt("KEY_PAID_USER_REWARD_INFO_SNACKBAR_SHOW_COUNTER", 0) <
                    showCount
        return showFacebookLoginRewardSnackbar
    }

    suspend fun isLastChanceOffer(): Boolean {
        val config = newFacebookLoginFlowDataConfigProvider.provideConfig()
        // Matches the last counter value that invoke accepts: with showCount 3, only a counter of
        // 2 gives true. Unlike invoke, this does not check eligibility or claim state.
        return config.showCount - 1 ==
                mpLoginFlowSharedPref.sharedPref.getInt("KEY_PAID_USER_REWARD_INFO_SNACKBAR_SHOW_COUNTER", 0)
    }
}
