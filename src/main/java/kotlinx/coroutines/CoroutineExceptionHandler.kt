package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * As a CoroutineContext.Element, an instance can be placed in a coroutine context.
 */
public interface CoroutineExceptionHandler : CoroutineContext.Element {

    /**
     * Handles [exception] in the given [context].
     */
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
