/*
 * Embeds the view-based ads lock overlay in Compose and connects it to a single event callback.
 * The factory builds the view, reports that it is showing, and wires three actions to events: the
 * timer finishing, unlocking for coins, and unlocking by watching ads. On each recomposition, the
 * update block copies the balance, chapter price, watched-ad count and unlock timer from the UI
 * state into that view.
 */
package gm.passion.app.ui.v2.compose.audio_books.lock_overlay

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import gm.passion.app.models.AudioBookFragmentLockOverlayUI
import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.ui.v2.audio_books.lock_overlay.AudioBooksLockAdsView
import gm.passion.app.util.DebouncingOnClickListener

@Composable
fun AdsLockOverlayView(
    modifier: Modifier = Modifier,
    minimizedPaddings: Boolean,
    audioBookLockOverlayUi: AudioBookFragmentLockOverlayUI,
    onLockOverlayEvent: (AudioBookLockOverlayEvent) -> Unit,
    lockedUi: Boolean
) {
    // In the update block, a missing watched-ad count is shown as "0". If the running timer
    // started at 30000 and the state now holds 20000, the timer restarts at 20000; a value of
    // 40000 leaves it running.
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            AudioBooksLockAdsView(context).apply {
                // Because this runs in the factory, the shown event is sent when the view is
                // created, not on every update.
                onLockOverlayEvent.invoke(AudioBookLockOverlayEvent.AdsLockOverlayShowed)
                // A finished timer asks for the chapter's unlock.
                setTimerFinishCallback(object : AudioBooksLockAdsView.ChapterLockTimerCallback {
                    override fun onTimerFinish() {
                        onLockOverlayEvent.invoke(AudioBookLockOverlayEvent.UnlockChapterAfterTimerFinished)
                    }
                })

                setUnlockCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        // The after-purchase overlay and its progress bar are made visible before
                        // the request is sent, covering the lock overlay while the unlock is
                        // pending.
                        binding.afterPurchaselockOverlay.visibility = View.VISIBLE
                        binding.pbAfterPurchaseLockOverlay.visibility = View.VISIBLE
                        onLockOverlayEvent.invoke(
                            AudioBookLockOverlayEvent.UnlockChapterForCoins
                        )
                    }
                })

                // This works like the coin button but requests the unlock through ads.
                setWatchAdsToUnlockCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        binding.afterPurchaselockOverlay.visibility = View.VISIBLE
                        binding.pbAfterPurchaseLockOverlay.visibility = View.VISIBLE
                        onLockOverlayEvent.invoke(
                            AudioBookLockOverlayEvent.UnlockChapterForAds
                        )
                    }
                })
            }
        },
        update = {
            // As the timer overlay: the wait restarts only when none runs or the new one is shorter.
            audioBookLockOverlayUi.timerUnlockTimeMills?.let { time ->
                if (it.initialCounter == 0L || time < it.initialCounter) it.setupTimer(time)
            }
            it.binding.tvCoinBalance.text = audioBookLockOverlayUi.currentBalance.toString()
            it.binding.tvChapterPrice.text = audioBookLockOverlayUi.chapterPrice.toString()
            it.setWatchedText((audioBookLockOverlayUi.watchedAdsToUnlock ?: 0).toString())
        }
    )
}
