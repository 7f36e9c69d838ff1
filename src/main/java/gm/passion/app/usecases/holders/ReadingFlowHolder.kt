/*
 * Broadcasts a one-shot "timer reduced" event to whoever is collecting timerReducedEvent.
 */
package gm.passion.app.usecases.holders

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ReadingFlowHolder {

    /**
     * With no replay or buffer, emit waits for all current subscribers, and an event emitted with
     * none is lost.
     */
    private val _timerReducedEvent = MutableSharedFlow<Boolean>()
    val timerReducedEvent: SharedFlow<Boolean> = _timerReducedEvent.asSharedFlow()

    suspend fun setTimerReduced() {
        _timerReducedEvent.emit(true)
    }
}
