/*
 * Provides named countdown timers. Starting a label cancels that label's previous timer and
 * launches a coroutine that waits one second per step, then runs the action. Entries are replaced
 * but never removed from the map.
 */
package com.minolin.tapsdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object TimerUtil {
    private const val TAG = "TimerUtil"
    private val timers = HashMap<String, Job?>()

    fun startTimer(label: String, durationSeconds: Int, timeoutAction: () -> Unit){
        synchronized(this){
            timers[label]?.cancel()

            var secondsElapsed = 0;

            timers[label] = CoroutineScope(Dispatchers.Default).launch {
                try {
                    LogUtils.internal(TAG, "starting $label ..")
                    // A durationSeconds of zero or less runs the action without delay.
                    repeat(durationSeconds){
                        delay(1000)
                        secondsElapsed++
                    }

                    timeoutAction()
                } catch (e: Throwable) {
                    //can fail silently
                }
            }
        }
    }

    fun stopTimer(label: String){
        synchronized(this){
            // Cancelling a timer that has already finished has no effect.
            timers[label]?.cancel()
        }
    }
}
