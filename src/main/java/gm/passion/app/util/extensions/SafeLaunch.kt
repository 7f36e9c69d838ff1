package gm.passion.app.util.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches block in this scope; an exception it throws is logged and handed to onError instead of
 * failing the scope.
 */
fun CoroutineScope.safeLaunch(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: suspend CoroutineScope.(Exception) -> Unit = { safeLaunchErrorBlock(it) },
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context) { safeLaunchBody(block, onError) }
