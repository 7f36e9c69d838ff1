/*
 * Turns the remaining milliseconds into zero-padded HH:MM:SS text and stores it in _timerText.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import timber.log.Timber

fun TimerViewModel.update(timeLeft: Long) {
    scope.launch {
        //format time

        val milliseconds = timeLeft / 1000
        // Despite its name, the value used here is whole seconds, because integer division drops
        // the milliseconds. For example, 3725999 ms gives 3725 s, which is 1 h, 2 min, 5 s.
        val hours = TimeUnit.SECONDS.toHours(milliseconds)
        val minutes = TimeUnit.SECONDS.toMinutes(milliseconds - (hours * 3600))
        val seconds =
            TimeUnit.SECONDS.toSeconds(milliseconds - (hours * 3600) - (minutes * 60))

        Timber.d("update counter %d hours %d minutes %d seconds %d", timeLeft, hours, minutes, seconds)

        // Pads values under 10 to two digits, so the example above shows "01:02:05".
        val strHours = if (hours < 10) "0$hours" else "$hours"
        val strMin = if (minutes < 10) "0$minutes" else "$minutes"
        val strSec = if (seconds < 10) "0$seconds" else "$seconds"
        _timerText.value = "$strHours:$strMin:$strSec"
    }
}
