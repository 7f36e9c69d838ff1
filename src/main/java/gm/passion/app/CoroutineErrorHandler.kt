/*
 * Coroutine exception handler that prints uncaught coroutine failures to standard output; the key
 * passed in decides how a coroutine context finds it.
 */
package gm.passion.app

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println(exception)
    }
}
