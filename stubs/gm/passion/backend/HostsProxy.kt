/*
 * Stand-in for the backend hosts the app names in its code with no setting (the second GraphQL
 * client, server time, logging time, web funnel, attribution, the default REST and GraphQL hosts
 * and the audio sample's files host): an HTTPS proxy on 127.0.0.1 that the JVM settings
 * https.proxyHost/https.proxyPort point the app's HTTP clients at. It accepts CONNECT to those
 * hosts only, ends the TLS with a certificate it makes for them (trusted by the app's JVM through
 * javax.net.ssl.trustStore) and passes the requests on to BackendServer.
 */
package gm.passion.backend

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

class HostsProxy(private val backendPort: Int, workDir: File) {

    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port: Int get() = server.localPort

    /** The trust store holding this proxy's certificate, for javax.net.ssl.trustStore. */
    val trustStore = File(workDir, "hosts-trust.p12")
    private val sslContext: SSLContext

    init {
        val keyStoreFile = File(workDir, "hosts-key.p12")
        if (!keyStoreFile.exists()) {
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-keystore", keyStoreFile.path, "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD, "-alias", "hosts", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend stand-in",
                "-ext", "SAN=" + HOSTS.joinToString(",") { "dns:$it" }
            ).redirectErrorStream(true).start()
            val output = process.inputStream.readBytes().decodeToString()
            check(process.waitFor() == 0) { "keytool failed: $output" }
        }
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            keyStoreFile.inputStream().use { load(it, PASSWORD.toCharArray()) }
        }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("hosts", keyStore.getCertificate("hosts"))
            trustStore.outputStream().use { store(it, PASSWORD.toCharArray()) }
        }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers
        sslContext = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
    }

    fun start(): HostsProxy {
        thread(isDaemon = true, name = "hosts-proxy") {
            while (!server.isClosed) {
                val client = try {
                    server.accept()
                } catch (e: Exception) {
                    break
                }
                thread(isDaemon = true) { tunnel(client) }
            }
        }
        return this
    }

    fun stop() = server.close()

    private fun tunnel(client: Socket) = client.use {
        val request = readHead(client.getInputStream()).split(" ")
        val host = request.getOrNull(1)?.substringBefore(":")
        val out = client.getOutputStream()
        if (request[0] != "CONNECT" || host !in HOSTS) {
            out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray())
            return@use
        }
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
        out.flush()
        val tls = sslContext.socketFactory.createSocket(client, host, client.port, true) as SSLSocket
        tls.useClientMode = false
        tls.use {
            Socket(InetAddress.getLoopbackAddress(), backendPort).use { backend ->
                thread(isDaemon = true) { pipe(tls.inputStream, backend.getOutputStream()) }
                pipe(backend.getInputStream(), tls.outputStream)
            }
        }
    }

    /** The request line of a CONNECT; the rest of its head is read and dropped. */
    private fun readHead(input: InputStream): String {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) {
            val byte = input.read()
            if (byte < 0) break
            head.append(byte.toChar())
        }
        return head.lineSequence().first()
    }

    private fun pipe(from: InputStream, to: OutputStream) {
        try {
            from.copyTo(to)
        } catch (e: Exception) {
            // One side closed; the other side's copy ends with it.
        } finally {
            runCatching { to.close() }
        }
    }

    companion object {
        const val PASSWORD = "stand-in"

        /** The hosts the app's code names for its own backend, and the Graph API of Facebook login. */
        val HOSTS = listOf(
            "api.primary.example", "api.secondary.example", "api.backend.example", "api.sample-app.example",
            "server.example", "api.stories.example", "logging-time.example", "web-funnel.example",
            "attribution.backend.example", "s3.us-east-2.amazonaws.com",
            // Facebook's Graph API, which Facebook login asks for the account's profile
            "graph.facebook.com",
        )
    }
}
