/*
 * Posts a loading state to the reward video flow. It then opens the video ads dialog when the
 * timer flag is set or the use case reports eligibility, and otherwise opens the failed dialog.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.safeLaunch

import androidx.lifecycle.viewModelScope

import gm.passion.app.data.Result
// The view model's members of the same names post to rewardVideoState; these open the dialogs.
import gm.passion.app.ui.v2.main.rewards.openVideoAdsDialog as navigateToVideoAdsDialog
import gm.passion.app.ui.v2.main.rewards.openVideoAdsFailedDialog as navigateToVideoAdsFailedDialog

fun RewardsViewModel.openVideoRewardsDialog(isShowRewardTimerDialog: Boolean) {
    viewModelScope.safeLaunch(ioDispatcher) {
        _rewardVideoFlow.postValue(Result.loading())
        if (isShowRewardTimerDialog) {
            navigateToVideoAdsDialog(false)
        } else {
            // Eligibility is checked only when the timer flag is false.
            if (videoUseCase.isEligible()) {
                navigateToVideoAdsDialog(false)
            } else {
                navigateToVideoAdsFailedDialog()
            }
        }
    }
}
