package gm.passion.app.util

import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2SetupTimer1

abstract class CountDownTimerPausable(
    var millisRemaining: Long
) {
    val countDownInterval: Long = 1000 // 1 second

    var countDownTimer: CountDownTimerPausable1? = null

    var isPaused: Boolean = true
        private set

    fun cancel() {
        countDownTimer?.cancel()
        millisRemaining = 0L
    }

    @Synchronized
    fun start() {
        // A second start() while running does nothing, so timers never stack; only a paused timer
        // gets a new inner timer.
        if (isPaused) {
            // every pausable timer is a ChapterLockAdsViewV2SetupTimer1
            val inner = this as ChapterLockAdsViewV2SetupTimer1
            // The new inner timer resumes from millisRemaining, which onTick keeps current on
            // every tick.
            countDownTimer = CountDownTimerPausable1(
                inner,
                inner.millisRemaining,
                inner.countDownInterval
            ).apply {
                start()
            }
            isPaused = false
        }
    }
}
