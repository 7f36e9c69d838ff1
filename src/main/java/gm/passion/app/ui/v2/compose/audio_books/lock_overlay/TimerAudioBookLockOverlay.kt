/*
 * Hosts the view-based timer lock overlay in Compose through AndroidView, and splits the work
 * between a factory that runs once per created view and an update block that re-applies the
 * current AudioBookFragmentLockOverlayUI. The factory reports the overlay as shown and wires the
 * coin unlock tap and the timer finish to events for onLockOverlayEvent. Each update may restart
 * the countdown and writes the balance and price. It also hides the after-purchase overlay and
 * spinner that a coin tap showed, and reports the unlock button's top margin back to the caller.
 */
package gm.passion.app.ui.v2.compose.audio_books.lock_overlay

import gm.passion.app.util.extensions.dpToPx

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.updateLayoutParams
import gm.passion.app.models.AudioBookFragmentLockOverlayUI
import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.ui.v2.audio_books.lock_overlay.AudioBookLockTimerView
import gm.passion.app.util.DebouncingOnClickListener

@SuppressLint("SetTextI18n")
@Composable
fun TimerLockOverlayView(
    modifier: Modifier = Modifier,
    audioBookLockOverlayUi: AudioBookFragmentLockOverlayUI,
    onLockOverlayEvent: (AudioBookLockOverlayEvent) -> Unit,
    showAds: Boolean,
    minimizedPaddings: Boolean,
) {
    AndroidView(
        factory = { context ->
            AudioBookLockTimerView(context).apply {
                onLockOverlayEvent(AudioBookLockOverlayEvent.TimerLockOverlayShowed)

                setUnlockCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        // These are shown before the event so the tap gets feedback at once, and
                        // the next update hides them again.
                        binding.afterPurchaselockOverlay.visibility = View.VISIBLE
                        binding.pbAfterPurchaseLockOverlay.visibility = View.VISIBLE
                        onLockOverlayEvent(AudioBookLockOverlayEvent.UnlockChapterForCoins)
                    }
                })
                // A finished timer asks for the chapter's unlock.
                setTimerFinishCallback(object : AudioBookLockTimerView.ChapterLockTimerCallback {
                    override fun onTimerFinish() {
                        onLockOverlayEvent(AudioBookLockOverlayEvent.UnlockChapterAfterTimerFinished)
                    }

                    override fun onTimerFinalFrameUi(millis: Long) {
                    }
                })
            }
        },
        modifier = modifier.fillMaxWidth(),
        update = { view ->
            var initialUnlockTimeMills = view.initialCounter
            // Restart the timer only when it has not started yet or the new unlock time is earlier
            audioBookLockOverlayUi.timerUnlockTimeMills?.let {
                // For example, with initialCounter at 90000 a new 60000 restarts the timer but a
                // new 120000 does not. A null unlock time leaves the timer as it is.
                if (initialUnlockTimeMills == 0L || it < initialUnlockTimeMills) {
                    view.setupTimer(it)
                }
            }

            val coinBalance = CoinBalanceWithAutoUnlock(
                audioBookLockOverlayUi.currentBalance
            )
            view.binding.tvCoinBalance.text = coinBalance.coins.toString()
            view.binding.tvChapterPrice.text =
                audioBookLockOverlayUi.chapterPrice.toString()
            view.binding.afterPurchaselockOverlay.visibility = View.GONE
            view.binding.pbAfterPurchaseLockOverlay.visibility = View.GONE

            if (minimizedPaddings) {
                // This is applied only when minimizedPaddings is true, and 12 is converted from dp
                // to pixels for the view's context.
                view.binding.vgUnlockTimer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 12.dpToPx(view.context)
                }
            }
            onLockOverlayEvent(AudioBookLockOverlayEvent.TimerLockOverlayUpdated(view.getUnlockButtonViewTopMargin()))
        }
    )
}
