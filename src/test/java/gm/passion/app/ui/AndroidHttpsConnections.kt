/*
 * Installing puts a URL stream handler factory in front of every HTTPS URL the test JVM opens:
 * each such URL gets a DeviceLike wrapping the connection the JDK's own HTTPS handler opens for
 * the same address. install() may be called any number of times, since the lazy value runs the
 * factory registration once. DeviceLike passes every call it overrides to the wrapped connection,
 * except that a chunked streaming mode waits in chunkLength until doOutput is set.
 */
package gm.passion.app.ui

import java.io.InputStream
import java.io.OutputStream
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.cert.Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * The device's HTTPS connections for the SDKs that use URLConnection (the Facebook SDK's Graph
 * requests). Android's connection sends a request without a body as it is, whatever streaming
 * mode was set; the JDK's refuses to read the answer of a GET that was given a chunked streaming
 * mode. Here the streaming mode waits until the request turns out to have a body, as on the
 * device; everything else is the JDK's own connection. Installed once for the test JVM.
 */
object AndroidHttpsConnections {
    /**
     * Built when the object initializes, before install() can run, so it holds the JDK's own HTTPS
     * handler. A URL made relative to it with an absolute https spec keeps that handler and does
     * not go back through the factory, which would otherwise wrap itself without end.
     */
    private val jdkHandlerUrl = URL("https://jdk.handler")

    /**
     * URL.setURLStreamHandlerFactory throws if it is called a second time in a JVM, so the lazy
     * value is what keeps repeated install() calls from failing.
     */
    private val installed by lazy {
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(url: URL): URLConnection =
                    DeviceLike(URL(jdkHandlerUrl, url.toString()).openConnection() as HttpsURLConnection)

                override fun openConnection(url: URL, proxy: Proxy): URLConnection =
                    DeviceLike(URL(jdkHandlerUrl, url.toString()).openConnection(proxy) as HttpsURLConnection)
            }
        }
    }

    fun install() = installed

    /**
     * The URL is also handed to the superclass, so getURL and the superclass's own state match the
     * wrapped connection.
     */
    private class DeviceLike(private val jdk: HttpsURLConnection) : HttpsURLConnection(jdk.url) {
        private var chunkLength: Int? = null

        /**
         * Example: a GET that calls setChunkedStreamingMode(4096) before any doOutput keeps 4096
         * here and never passes it on, so the request is sent without a body or streaming mode.
         */
        override fun setChunkedStreamingMode(chunklen: Int) {
            if (jdk.doOutput) jdk.setChunkedStreamingMode(chunklen) else chunkLength = chunklen
        }

        /**
         * If the streaming mode came first, it is applied only once output is turned on, in the
         * order the JDK accepts.
         */
        override fun setDoOutput(dooutput: Boolean) {
            jdk.doOutput = dooutput
            if (dooutput) chunkLength?.let { jdk.setChunkedStreamingMode(it) }
        }

        override fun getDoOutput(): Boolean = jdk.doOutput
        override fun connect() = jdk.connect()
        override fun disconnect() = jdk.disconnect()
        override fun usingProxy(): Boolean = jdk.usingProxy()
        override fun getCipherSuite(): String = jdk.cipherSuite
        override fun getLocalCertificates(): Array<Certificate>? = jdk.localCertificates
        override fun getServerCertificates(): Array<Certificate> = jdk.serverCertificates
        override fun getInputStream(): InputStream = jdk.inputStream
        override fun getOutputStream(): OutputStream = jdk.outputStream
        override fun getErrorStream(): InputStream? = jdk.errorStream
        override fun getResponseCode(): Int = jdk.responseCode
        override fun getResponseMessage(): String? = jdk.responseMessage
        override fun setRequestMethod(method: String) { jdk.requestMethod = method }
        override fun getRequestMethod(): String = jdk.requestMethod
        override fun setRequestProperty(key: String, value: String?) = jdk.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = jdk.addRequestProperty(key, value)
        override fun getRequestProperty(key: String): String? = jdk.getRequestProperty(key)
        override fun getRequestProperties(): Map<String, List<String>> = jdk.requestProperties
        override fun getHeaderField(name: String?): String? = jdk.getHeaderField(name)
        override fun getHeaderField(n: Int): String? = jdk.getHeaderField(n)
        override fun getHeaderFieldKey(n: Int): String? = jdk.getHeaderFieldKey(n)
        override fun getHeaderFields(): Map<String?, List<String>> = jdk.headerFields
        override fun getContentType(): String? = jdk.contentType
        override fun getContentEncoding(): String? = jdk.contentEncoding
        override fun getContentLength(): Int = jdk.contentLength
        override fun setConnectTimeout(timeout: Int) { jdk.connectTimeout = timeout }
        override fun getConnectTimeout(): Int = jdk.connectTimeout
        override fun setReadTimeout(timeout: Int) { jdk.readTimeout = timeout }
        override fun getReadTimeout(): Int = jdk.readTimeout
        override fun setDoInput(doinput: Boolean) { jdk.doInput = doinput }
        override fun setUseCaches(usecaches: Boolean) { jdk.useCaches = usecaches }
        override fun setInstanceFollowRedirects(followRedirects: Boolean) { jdk.instanceFollowRedirects = followRedirects }
        override fun setHostnameVerifier(v: HostnameVerifier) { jdk.hostnameVerifier = v }
        override fun setSSLSocketFactory(sf: SSLSocketFactory) { jdk.sslSocketFactory = sf }
        override fun getURL(): URL = jdk.url
    }
}
