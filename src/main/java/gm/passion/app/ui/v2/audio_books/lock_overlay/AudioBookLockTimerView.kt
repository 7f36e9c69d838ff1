/*
 * Lock-overlay view that inflates the timer-to-unlock layout into itself and exposes its binding,
 * a click hook for the unlock button and a countdown. setupTimer stores the start value and starts
 * a ChapterLockCountDownTimer built from this view, which can read that value back through
 * fetchInitialTimerTime. Detaching from the window cancels any running timer, and the finish
 * callback is only stored here.
 */
package gm.passion.app.ui.v2.audio_books.lock_overlay

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.widget.FrameLayout
import gm.passion.app.R
import gm.passion.app.databinding.LayoutTimerToUnlockAudioBookBinding
import gm.passion.app.models.interfaces.TimerLockOverlayView
import gm.passion.app.ui.v2.read.ChapterLockCountDownTimer

class AudioBookLockTimerView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), TimerLockOverlayView {

    interface ChapterLockTimerCallback {
        fun onTimerFinish()
        fun onTimerFinalFrameUi(millis: Long)
    }

    val binding: LayoutTimerToUnlockAudioBookBinding

    var callback: ChapterLockTimerCallback? = null

    private val layout = LayoutInflater.from(context)
        .inflate(R.layout.layout_timer_to_unlock_audio_book, this, false)

    var initialCounter: Long = 0
    var counterTimer: ChapterLockCountDownTimer? = null

    init {
        addView(layout)
        binding = LayoutTimerToUnlockAudioBookBinding.bind(layout)
    }

    /**
     * Reads the top edge of the unlock button's visible area in global coordinates, so the value
     * means something only after layout.
     */
    fun getUnlockButtonViewTopMargin(): Int {
        val hintsContainerRect = Rect()
        binding.btUnlock.getGlobalVisibleRect(hintsContainerRect)
        val marginTop = hintsContainerRect.top
        return marginTop
    }

    override fun onDetachedFromWindow() {
        counterTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun setUnlockCallback(callback: OnClickListener?) {
        binding.btUnlock.setOnClickListener(callback)
    }

    fun setupTimer(activeCounter: Long?) {
        // A null counter leaves the current timer alone; otherwise the old timer is cancelled
        // first, so two countdowns never drive this view at once.
        activeCounter?.let {
            initialCounter = activeCounter
            counterTimer?.cancel()
            counterTimer = ChapterLockCountDownTimer(this, initialCounter, 3)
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
