package gm.passion.app.util.extensions

import gm.passion.app.util.extensions.e
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Failures thrown by errorBlock are caught as well. CancellationException is rethrown so that
 * cancellation propagates.
 */
suspend inline fun CoroutineScope.safeLaunchBody(block: suspend CoroutineScope.() -> Unit, errorBlock: suspend CoroutineScope.(Exception) -> Unit) {
    try {
        block()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        e(ex)
        try {
            errorBlock(ex)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            e(ex)
        }
    }
}
