package gm.passion.app.util

import android.os.CountDownTimer

/**
 * A countdown that can be cancelled and started again from where it stood: each start runs a
 * platform [CountDownTimer] from [millisRemaining], which every tick keeps current, and hands its
 * ticks and its end to [onTick] and [onFinish].
 */
abstract class CountDownTimerPausable(
    var millisRemaining: Long,
    val countDownInterval: Long = 1000 // 1 second
) {
    var countDownTimer: CountDownTimer? = null

    var isPaused: Boolean = true
        private set

    open fun onTick(millisUntilFinished: Long) {}

    open fun onFinish() {}

    fun cancel() {
        countDownTimer?.cancel()
        isPaused = true
    }

    @Synchronized
    fun start() {
        // A second start() while running does nothing, so timers never stack; only a paused timer
        // gets a new inner timer.
        if (isPaused) {
            // The new inner timer resumes from millisRemaining, which onTick keeps current on
            // every tick.
            countDownTimer = object : CountDownTimer(millisRemaining, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    millisRemaining = millisUntilFinished
                    this@CountDownTimerPausable.onTick(millisUntilFinished)
                }

                override fun onFinish() {
                    this@CountDownTimerPausable.onFinish()
                }
            }.apply {
                start()
            }
            isPaused = false
        }
    }
}
