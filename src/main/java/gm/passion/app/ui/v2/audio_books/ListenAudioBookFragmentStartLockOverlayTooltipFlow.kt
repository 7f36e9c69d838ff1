/*
 * After a short pause, sends the listen screen to a lock-related destination. The timer lock
 * overlay gets a coins tooltip, and every other lock type goes to the notification-permission
 * coins screen through the view model.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.core.os.bundleOf
import gm.passion.app.data.Result
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.AudioBookLockOverlayType
import gm.passion.app.models.toAudioBookLockOverlayType
import kotlinx.coroutines.delay

internal suspend fun ListenAudioBookFragment.startLockOverlayTooltipFlow() {
    // Waits 550 ms before deciding. The delay is cancellable, so the flow stops if its coroutine
    // is cancelled during the wait.
    delay(550)

    if (viewModel.lockScreenType.toAudioBookLockOverlayType() == AudioBookLockOverlayType.TIMER_LOCK_OVERLAY) {
        // Emits a success Result that pairs the tooltip destination id with its arguments.
        // "top_margin" is taken from the fragment's tooltipBtnMarginTop.
        viewModel._navDirectionsFlow.emit(
            Result.success(
                gm.passion.app.R.id.lockContentCoinsTooltipFragment to bundleOf(
                    "top_margin" to tooltipBtnMarginTop, "coins_amount" to
                            ((viewModel._contentFlow.value.data as? AudioBookChapterWrapper)?.details?.price ?: 33)
                )
            )
        )
    } else {
        viewModel.openRequestNotificationPermissionCoinsFragment()
    }
}
