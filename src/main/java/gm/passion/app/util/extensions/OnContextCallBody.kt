package gm.passion.app.util.extensions

import gm.passion.app.util.extensions.e
import gm.passion.app.data.Response

suspend inline fun onContextCallBody(function: suspend () -> Any?): Any? {
    // Every Exception is returned as Response.failure instead of being thrown.
    try {
        return Response(function())
    } catch (ex: Exception) {
        e(ex)
        return Response.failure(ex)
    }
}
