/*
 * Runs an action on the main thread after a delay. Because the shared job is cancelled first, only
 * the last call in a quick burst runs.
 */
package gm.passion.app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DebounceUtil {
    var debounceJob: Job? = null

    fun debounce(delayMillis: Long, action: () -> Unit) {
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            action()
        }
    }
}
