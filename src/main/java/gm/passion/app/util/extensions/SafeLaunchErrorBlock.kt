package gm.passion.app.util.extensions

import kotlinx.coroutines.CoroutineScope

/** Default error handler; ignores the exception. */
suspend inline fun CoroutineScope.safeLaunchErrorBlock(ex: Exception) {
}
