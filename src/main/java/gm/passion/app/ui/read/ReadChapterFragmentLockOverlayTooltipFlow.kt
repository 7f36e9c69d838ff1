/*
 * Handles what follows the chapter lock overlay: unless the view model reports a lock timer, it
 * opens the notification-permission coins screen. Otherwise it shows the reader interface, waits
 * 550 ms, and emits a successful navigation result for the double-tap tooltip. That result carries
 * the unlock button's top margin, the reader theme and the chapter price.
 */
package gm.passion.app.ui.read

import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.ReaderTheme
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2
import kotlinx.coroutines.delay

suspend fun ReadChapterFragment.lockOverlayTooltipFlow() {
    // Non-timer lock overlays go straight to the notification permission screen
    viewModel.takeUnless { it.checkLockOverlayTypeIsChapterLockTimer() }
        ?.openRequestNotificationPermissionCoinsFragment()
        ?: run {
            showInterface()

            delay(550L)

            // Only the timer view exposes an unlock button margin, so other overlays send 0.
            val topMargin = if (lockOverlay is ChapterLockTimerViewV2) {
                (lockOverlay as ChapterLockTimerViewV2).getUnlockButtonViewTopMargin()
            } else {
                0
            }

            // A null background value falls back to the LIGHT theme.
            val theme = viewModel.backgroundControlFlow.value ?: ReaderTheme.LIGHT
            val coinsAmount = viewModel._chapterPrice.value
            // Destination id paired with its arguments
            Result.success(
                R.id.read_chapter_lock_overlay_double_tap_tooltip_fragment to bundleOf(
                    "top_margin" to topMargin,
                    "theme" to theme,
                    "coins_amount" to coinsAmount
                )
            )
                .let { viewModel._navDirectionsFlow.emit(it) }
        }
}
