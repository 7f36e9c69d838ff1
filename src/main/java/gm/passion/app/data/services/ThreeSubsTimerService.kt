/*
 * Turns a remaining time in milliseconds into a timer label and publishes it through a StateFlow,
 * alongside a TimerState published through a second StateFlow. Both update methods launch their
 * write on a supervisor scope whose handler logs any thrown error, so callers return at once and a
 * failure does not cancel later updates.
 */
package gm.passion.app.data.services

import android.os.CountDownTimer
import gm.passion.app.util.extensions.e
import gm.passion.app.models.ThreeSubTimerTimeWrapper
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ThreeSubsTimerService() {

    val scope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.e() }
    )

    var timer: CountDownTimer? = null

    var _totalTimeInMill: Long = 0

    /**
     * Holds 0 seconds and "00:00" until the first update call.
     */
    private val _timerText = MutableStateFlow(ThreeSubTimerTimeWrapper(0, "00:00"))

    val timerText: StateFlow<ThreeSubTimerTimeWrapper> = _timerText

    /**
     * Starts as CREATED until updateStatus is called.
     */
    private val _status = MutableStateFlow(TimerState.CREATED)

    val status: StateFlow<TimerState> = _status

    fun update(timeLeft: Long) {
        scope.launch {
            // Integer division drops leftover milliseconds, so 1999 ms shows as 00:01. For
            // example, 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as 01:02:05.
            // 65,000 ms has no hours and shows as 01:05.
            val secsLeft = timeLeft / 1000
            val hours = TimeUnit.SECONDS.toHours(secsLeft)
            val mins = TimeUnit.SECONDS.toMinutes(secsLeft - (hours * 3600))
            val secs =
                TimeUnit.SECONDS.toSeconds(secsLeft - (hours * 3600) - (mins * 60))
            // Hours are shown only when non-zero, each part padded to two digits
            _timerText.value = ThreeSubTimerTimeWrapper(
                secsLeft,
                "${if (hours > 0) "${if (hours < 10) "0$hours" else "$hours"}:" else ""}${if (mins < 10) "0$mins" else "$mins"}:${if (secs < 10) "0$secs" else "$secs"}"
            )
        }
    }

    fun updateStatus(state: TimerState) {
        scope.launch {
            _status.value = state
        }
    }
}
