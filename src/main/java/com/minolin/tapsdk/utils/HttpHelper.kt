/*
 * Wraps HttpURLConnection to send GET, POST, PUT and DELETE requests and return the whole response
 * body as a string. Each public call opens a new connection from the stored URL and applies
 * timeouts and any extra headers. It then either reads the input stream directly (get, getString)
 * or passes a byte array to postData, which writes the body for every method except DELETE. Bodies
 * are gunzipped when any response header value mentions gzip. contentType is shared instance state
 * that the form-encoded post changes and then restores around its request.
 */
package com.minolin.tapsdk.utils

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream

/**
 * A simple helper class to make GET, POST, PUT and DELETE requests.
 */
class HttpHelper {
    companion object {
        private const val TAG = "HttpHelper"
        private const val UTF8 = "UTF-8"
        private const val BUFFERED_READER_SIZE = 8192
        private const val GET = "GET"
        private const val POST = "POST"
        private const val PUT = "PUT"
        private const val DELETE = "DELETE"
    }

    /**
     * a simple struct to hold the HTTP response data.
     */
    class HttpResponse {
        /**
         * Stays 0 until a response is read; postData also falls back to 0 if the connection is not
         * an HttpURLConnection.
         */
        var httpResponseCode = 0
        var response: String? = null
        override fun toString(): String {
            return "httpResponseCode: " + httpResponseCode + "  response: " + response
        }
    }

    /**
     * Parsed once in each constructor; URL(toUrl) throws MalformedURLException for a null or
     * malformed string, so a bad address fails at construction rather than at request time.
     */
    private val url: URL
    /**
     * In seconds; 0, the default when no timeout is given, makes assignCommonAttributes apply 30
     * seconds instead.
     */
    private var timeout = 0
    /**
     * Set only by the two-argument constructor and stored as given, so later changes to the
     * caller's map affect later requests.
     */
    private var extraHeaders: MutableMap<String, String>? = null
    /**
     * Sent as the Content-Type by postData; only the form-encoded post changes it, and it restores
     * the value afterwards.
     */
    private var contentType = "application/json"

    /**
     * @param toUrl URL to HTTP GET from (make sure it's formatted correctly)
     */
    constructor(toUrl: String?) {
        url = URL(toUrl)
    }

    constructor(toUrl: String?, extraHeadersMap: MutableMap<String, String>?) {
        url = URL(toUrl)
        extraHeaders = extraHeadersMap
    }

    /**
     * @param toUrl URL to HTTP GET/POST
     * @param timeoutSeconds the maximum amount of time that the connection or read operations can be open, in seconds
     */
    constructor(toUrl: String?, timeoutSeconds: Int) {
        url = URL(toUrl)
        timeout = timeoutSeconds
    }

    // private helpers
    // ---------------------------------------------------------------
    @Throws(IOException::class)
    private fun openConnection(): URLConnection {
        return url.openConnection()
    }

    /**
     * Converts seconds to milliseconds for both the connect and read timeouts: timeoutSeconds 10
     * gives 10000, and 0 or less gives 30000. A null connection is ignored.
     */
    private fun assignCommonAttributes(conn: URLConnection?, doInput: Boolean, doOutput: Boolean) {
        if (conn != null) {
            conn.useCaches = false
            conn.setDoInput(doInput)
            conn.doOutput = doOutput
            conn.useCaches = false
            if (timeout > 0) {
                conn.connectTimeout = timeout * 1000
                conn.readTimeout = timeout * 1000
            } else {
                conn.connectTimeout = 30 * 1000
                conn.readTimeout = 30 * 1000
            }
        }
    }

    /**
     * Scans every header value, not only Content-Encoding, and returns true at the first one
     * containing "gzip", logging each value along the way. Reading headerFields makes the
     * connection send the request and read the response headers, which is why postData calls this
     * only after writing the body.
     */
    private fun isResponseGzip(conn: URLConnection): Boolean {
        val headerMap = conn.headerFields
        val headerNames: MutableIterator<String> = headerMap.keys.iterator()
        while (headerNames.hasNext()) {
            val headerName = headerNames.next()
            val values = headerMap[headerName]
            for (value in values!!) {
                LogUtils.internal(TAG, "response header: $headerName / $value")
                if (value.contains("gzip")) {
                    LogUtils.internal(TAG, "Response contains gzip: $value")
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shared by post, put and delete. Output is enabled for every method except DELETE, so a
     * DELETE sends no body and its data is ignored. All headers are set before any stream is
     * opened, because request properties cannot change once the connection is made.
     */
    @Throws(IOException::class)
    private fun postData(data: ByteArray, requestMethod: String): HttpResponse {
        var streamToSend: BufferedOutputStream? = null
        var reader: BufferedReader? = null
        var sb: StringBuilder? = null
        val conn = openConnection()
        assignCommonAttributes(conn, true, requestMethod != DELETE)
        (conn as HttpURLConnection?)?.requestMethod = requestMethod
        setExtraHeaders(conn)
        conn?.setRequestProperty("Content-Type", contentType)
        conn?.setRequestProperty("Accept", "application/json")
        (conn as HttpURLConnection?)?.requestMethod = requestMethod
        try {
            if (requestMethod != DELETE) {
                // The stream is closed and set to null right after writing, so the finally block
                // does not close it a second time.
                streamToSend = BufferedOutputStream(conn?.outputStream)
                streamToSend.write(data)
                streamToSend.flush()
                streamToSend.close()
                streamToSend = null
            }
            // Gzipped bodies pass through GZIPInputStream and are decoded as UTF-8; plain bodies
            // are read as UTF-8 directly.
            reader = if (isResponseGzip(conn!!)) {
                BufferedReader(
                    InputStreamReader(GZIPInputStream(conn.inputStream), StandardCharsets.UTF_8),
                    BUFFERED_READER_SIZE,
                )
            } else {
                BufferedReader(
                    InputStreamReader(conn.inputStream, UTF8),
                    BUFFERED_READER_SIZE,
                )
            }
            sb = StringBuilder()
            var tempStr: String?
            while (true) {
                // readLine strips line terminators, so the returned body is every line joined with
                // no newlines between them.
                tempStr = reader.readLine()
                if (tempStr == null) {
                    break
                }
                sb.append(tempStr)
            }
            reader.close()
            reader = null
            return HttpResponse().apply {
                response = sb.toString()
                // A status of 400 or above makes reading conn.inputStream throw IOException
                // earlier, so such responses reach the caller as exceptions, not as an
                // HttpResponse.
                httpResponseCode = (conn as HttpURLConnection?)?.responseCode ?: 0
            }
        } finally {
            // These closes run only when an exception left a stream open; their own IOExceptions
            // are swallowed so they don't replace the original exception.
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                }
            }
            if (streamToSend != null) {
                try {
                    streamToSend.close()
                } catch (ee: IOException) {
                }
            }
        }
    }

    /**
     * Copies each extra header onto the connection and logs its name and value; a null map or a
     * null connection sets nothing.
     */
    private fun setExtraHeaders(conn: URLConnection?) {
        if (extraHeaders != null) {
            val headerNames: MutableIterator<String> =
                extraHeaders!!.keys.iterator()
            while (headerNames.hasNext()) {
                val headerName = headerNames.next()
                if (conn != null) {
                    conn.setRequestProperty(headerName, extraHeaders!![headerName])
                    LogUtils.internal(
                        TAG,
                        "set header: " + headerName + " / " + extraHeaders!![headerName],
                    )
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun getString(inDataStream: InputStream): String {
        val sb = StringBuilder(BUFFERED_READER_SIZE)
        val byteArray = ByteArray(BUFFERED_READER_SIZE)
        var bytesRead: Int
        while (inDataStream.read(byteArray).also { bytesRead = it } != -1) {
            sb.append(String(byteArray, 0, bytesRead, StandardCharsets.UTF_8))
        }
        try {
            inDataStream.close()
        } catch (t: Throwable) {
        }
        return sb.toString()
    }

    // public methods
    // ---------------------------------------------------------------
    /**
     * HTTP doGet() method
     *
     * @return the response body and HTTP status code
     * @throws IOException an IOException object
     */
    @Throws(IOException::class)
    fun get(): HttpResponse {
        // Requests gzip encoding, reads the body through getString(InputStream) and returns it
        // with the status code. On IOException the connection is disconnected before the exception
        // is rethrown; the raw stream is closed in finally either way.
        var inputStream: InputStream? = null
        var `in`: InputStream?
        val conn = (openConnection() as HttpURLConnection?)
        try {
            assignCommonAttributes(conn, true, false)
            conn?.requestMethod = GET
            setExtraHeaders(conn)
            // Set after setExtraHeaders, so it replaces any Accept-Encoding value supplied in the
            // extra headers.
            conn!!.setRequestProperty("Accept-Encoding", "gzip")
            inputStream = conn.inputStream
            `in` = if (isResponseGzip(conn)) GZIPInputStream(inputStream) else inputStream
            val response = getString(`in`)
            return HttpResponse().apply {
                this.response = response
                httpResponseCode = conn.responseCode
            }
        } catch (ioException: IOException) {
            conn?.disconnect()
            throw ioException
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                LogUtils.internal(TAG, "getString() $e")
            }
        }
    }

    /**
     * HTTP DELETE method
     *
     * @return the response body and HTTP status code
     * @throws IOException an IOException object
     */
    @Throws(IOException::class)
    fun delete(data: ByteArray): HttpResponse {
        // Goes through postData with DELETE, which disables output, so data is never written to
        // the connection.
        return postData(data, DELETE)
    }

    /**
     * HTTP doGet() method
     *
     * @return the response body
     * @throws IOException an IOException object
     */
    @Throws(IOException::class)
    fun getString(): String {
        // Runs the same steps as get() but returns only the body, without the status code.
        var inputStream: InputStream? = null
        var `in`: InputStream?
        val conn = openConnection() as HttpURLConnection?
        try {
            assignCommonAttributes(conn, true, false)
            conn?.requestMethod = GET
            setExtraHeaders(conn)
            conn!!.setRequestProperty("Accept-Encoding", "gzip")
            inputStream = conn.inputStream
            `in` = if (isResponseGzip(conn)) GZIPInputStream(inputStream) else inputStream
            val response = getString(`in`)
            return response
        } catch (ioException: IOException) {
            conn?.disconnect()
            throw ioException
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                LogUtils.internal(TAG, "getString exception: $e")
            }
        }
    }

    @Throws(IOException::class)
    fun post(payload: String): HttpResponse {
        // toByteArray() with no argument encodes as UTF-8; the body is sent with the current
        // contentType, normally application/json.
        return postData(payload.toByteArray(), POST)
    }

    /**
     * Perform an HTTP POST
     *
     * @param parameters name/value pairs to post
     * @return the response body and HTTP status code
     * @throws IOException an IOException object
     */
    @Throws(IOException::class)
    fun post(parameters: MutableMap<String, String>?): HttpResponse {
        // write out the form parameters
        val data = StringBuilder()
        // Builds k1=v1&k2=v2 with both names and values URL-encoded; for example, {"a b": "1&2"}
        // becomes a+b=1%262. A null or empty map posts an empty body.
        if (parameters != null) {
            val parms: MutableIterator<String> =
                parameters.keys.iterator()
            while (parms.hasNext()) {
                val k = parms.next()
                // do url encode on the form data (k & v)
                data.append(URLEncoder.encode(k, UTF8))
                data.append('=')
                data.append(URLEncoder.encode(parameters[k], UTF8))
                data.append('&')
            }
            // Removes the trailing '&' left after the last pair.
            if (data.isNotEmpty()) {
                data.deleteCharAt(data.length - 1)
            }
        }
        // The form content type applies only to this request; the finally block restores
        // application/json even when postData throws.
        contentType = "application/x-www-form-urlencoded"
        try {
            return postData(data.toString().toByteArray(StandardCharsets.UTF_8), POST)
        } finally {
            contentType = "application/json"
        }
    }

    /**
     * Perform an HTTP PUT
     *
     * @param payload resource encoded as JSON
     * @return the response body and HTTP status code
     * @throws IOException an IOException object
     */
    @Throws(IOException::class)
    fun put(payload: String): HttpResponse {
        // Sends the payload as UTF-8 with the current contentType; unlike DELETE, PUT keeps output
        // enabled in postData, so the body is written.
        return postData(payload.toByteArray(), PUT)
    }
}
