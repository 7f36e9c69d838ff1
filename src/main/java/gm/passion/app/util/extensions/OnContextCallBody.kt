package gm.passion.app.util.extensions

import gm.passion.app.util.extensions.e
import gm.passion.app.data.Response
import kotlin.coroutines.cancellation.CancellationException

suspend inline fun onContextCallBody(function: suspend () -> Any?): Any? {
    // Every Exception except cancellation is returned as Response.failure instead of being thrown.
    try {
        return Response(function())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        e(ex)
        return Response.failure(ex)
    }
}
