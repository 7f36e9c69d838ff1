/*
 * Lock-overlay view for the watch-ads-to-unlock layout. It inflates the layout into itself and
 * exposes setters for the watched-count and button texts, click hooks for the unlock button and
 * the watch-ads group, and a countdown. setupTimer keeps the start value, which the
 * ChapterLockCountDownTimer built from this view reads back through fetchInitialTimerTime.
 * Detaching from the window cancels that timer.
 */
package gm.passion.app.ui.v2.audio_books.lock_overlay

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import gm.passion.app.R
import gm.passion.app.databinding.LayoutAdsToUnlockAudioBookBinding
import gm.passion.app.models.interfaces.TimerLockOverlayView
import gm.passion.app.ui.v2.read.ChapterLockCountDownTimer

class AudioBooksLockAdsView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), TimerLockOverlayView {

    interface ChapterLockTimerCallback {
        fun onTimerFinish()
    }

    val binding: LayoutAdsToUnlockAudioBookBinding
    /**
     * Inflated without attaching and then added in init, so the binding wraps the inflated root
     * and not this FrameLayout.
     */
    private val layout = LayoutInflater.from(context)
        .inflate(R.layout.layout_ads_to_unlock_audio_book, this, false)

    var callback: ChapterLockTimerCallback? = null

    var initialCounter: Long = 0
    var counterTimer: ChapterLockCountDownTimer? = null

    init {
        addView(layout)
        binding = LayoutAdsToUnlockAudioBookBinding.bind(layout)
    }

    override fun onDetachedFromWindow() {
        counterTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun setWatchedText(text: String) {
        binding.tvWatchedAdsCount.text = text
    }

    fun setAdsButtonText(text: String) {
        binding.tvWatchAdsToUnlock.text = text
    }

    fun setUnlockCallback(callback: OnClickListener?) {
        binding.btUnlock.setOnClickListener(callback)
    }

    fun setWatchAdsToUnlockCallback(callback: OnClickListener?) {
        binding.vgWatchAds.setOnClickListener(callback)
    }

    fun setupTimer(activeCounter: Long?) {
        activeCounter?.let {
            initialCounter = activeCounter
            counterTimer?.cancel()
            // The previous timer is cancelled before being replaced; the third argument is 4 here,
            // while the timer-only overlay passes 3.
            counterTimer = ChapterLockCountDownTimer(this, initialCounter, 4)
            counterTimer?.start()
        }
    }

    override fun fetchInitialTimerTime(): Long {
        return initialCounter
    }

    fun setTimerFinishCallback(callback: ChapterLockTimerCallback?) {
        this.callback = callback
    }
}
