/*
 * Navigates to the video ads dialog by emitting a success result that pairs the action id with a
 * bundle carrying isInitialOpen under that same key.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.R
import gm.passion.app.util.extensions.safeLaunch

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.data.Result

fun RewardsViewModel.openVideoAdsDialog(isInitialOpen: Boolean) {
    viewModelScope.safeLaunch(ioDispatcher) {
        val bundle = bundleOf("isInitialOpen" to isInitialOpen)
        // Navigation action id of the video ads dialog
        _navigationFlow.emit(Result.success(R.id.action_video_ads_dialog to bundle))
    }
}
