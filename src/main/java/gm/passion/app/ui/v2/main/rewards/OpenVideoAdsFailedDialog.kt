package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.R
import gm.passion.app.util.extensions.safeLaunch

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.data.Result

/**
 * Runs on ioDispatcher; collectors receive the action id with no arguments.
 */
fun RewardsViewModel.openVideoAdsFailedDialog() {
    viewModelScope.safeLaunch(ioDispatcher) {
        // Navigation action id of the video ads failed dialog
        _navigationFlow.emit(Result.success(R.id.action_video_ads_failed_dialog to bundleOf()))
    }
}
