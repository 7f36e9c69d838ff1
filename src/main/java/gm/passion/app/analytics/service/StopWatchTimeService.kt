/*
 * Keeps a millisecond counter in a StateFlow that a single coroutine advances by 1000 every
 * second. The coroutine is launched on the first start call.
 */
package gm.passion.app.analytics.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class StopWatchTimeService(
    val scope: CoroutineScope
) {
    val mutableTicker: MutableStateFlow<Long> = MutableStateFlow(0)
    val ticker: StateFlow<Long> = mutableTicker

    var job: Job? = null

    fun start(
        base: Long
    ){
        // Later calls only reset the counter, and the running loop keeps adding to it. start(5000)
        // reads 6000 after the first pass and 7000 a second later.
        mutableTicker.value = base

        if (job == null){
            // Ticks in milliseconds, once per second
            job = scope.launch{
                while (true){
                    mutableTicker.value += 1000L
                    delay(1000)
                }
            }
        }
    }
}
