package gm.passion.app.ui.v2.main.rewards

import kotlinx.coroutines.delay

// Waits 300 ms before passing the video reward click to the view model.
internal suspend fun RewardsFragment.videoRewardClickAfterDelay() {
	// If cancelled during this wait, the click is never forwarded.
	delay(300L)
	viewModel.onVideoRewardClick()
}
