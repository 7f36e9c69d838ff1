/*
 * Sends any caught exception to the debug log through one entry point, testing it in a fixed order
 * against cancellation, network, TLS, I/O and exact-message cases.
 */
package gm.passion.app.analytics.util

import gm.passion.app.util.extensions.d

import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

object HealthLogger {
    fun logException(e: Exception) {
        // Checks run top to bottom and the first match wins. Every branch, including the final
        // else, logs the same text built from the exception's toString, so the output doesn't
        // depend on which case matched.
        if (e is CancellationException) d("logException $e")
        else if (e is UnknownHostException) d("logException $e")
        else if (e is ConnectException) d("logException $e")
        else if (e is SocketTimeoutException) d("logException $e")
        else if (e is SocketException) d("logException $e")
        else if (e is SSLException) d("logException $e")
        else if (e is IOException) d("logException $e")
        else if (e is EOFException) d("logException $e")
        else if (e is SSLHandshakeException) d("logException $e")
        else if (e.message == "Client is offline") d("logException $e")
        else if (e.message == "HTTP 401") d("logException $e")
        else if (e.message == "HTTP 401 ") d("logException $e")
        else if (e.message == "The client had an error while calling the backend!") d("logException $e")
        else d("logException $e")
    }
}
