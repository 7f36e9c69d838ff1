/*
 * Counts down from _totalTime in one-second ticks. Each tick, and the finish, passes the remaining
 * milliseconds to update, which writes the formatted text into _timerText. Callers set _totalTime
 * in milliseconds before calling startTimer. Starting the timer sets status to STARTED.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import android.os.CountDownTimer

import androidx.lifecycle.ViewModel

import gm.passion.app.domain.profile.ProfileManager

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

class TimerViewModel(
    profileManager: ProfileManager
) : ViewModel() {
    /**
     * The SupervisorJob keeps one failed update launch from cancelling later ones, and the handler
     * logs the error.
     */
    val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) })
    internal var timer: CountDownTimer? = null

    internal var _totalTime: Long = 0L
    val _timerText = MutableStateFlow("00:00:00")
    val timerText: StateFlow<String> = _timerText

    var status: TimerState = TimerState.CREATED

    override fun onCleared() {
        super.onCleared()
        if (timer != null) {
            timer?.cancel()
        }
    }

    fun startTimer() {
        // Cancels any earlier timer so that only one drives timerText.
        if (timer != null) timer?.cancel()

        timer = object : CountDownTimer(_totalTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                update(millisUntilFinished)
            }

            override fun onFinish() {
                // Makes the final text read 00:00:00.
                update(0L)
            }
        }
        timer?.start()

        status = TimerState.STARTED
    }
}
