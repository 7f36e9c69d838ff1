package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.safeLaunch

import androidx.lifecycle.viewModelScope

import gm.passion.app.data.Result

fun RewardsViewModel.openVideoRewardsDialog(isShowRewardTimerDialog: Boolean) {
    viewModelScope.safeLaunch(ioDispatcher) {
        // Loading is posted before any dialog opens.
        _rewardVideoFlow.postValue(Result.loading())
        // With the timer flag set, eligibility is never checked.
        if (isShowRewardTimerDialog) {
            openVideoAdsDialog(false)
        } else {
            if (videoUseCase.isEligible()) {
                openVideoAdsDialog(false)
            } else {
                openVideoAdsFailedDialog()
            }
        }
    }
}
