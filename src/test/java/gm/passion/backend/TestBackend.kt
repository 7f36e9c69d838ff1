package gm.passion.backend

import com.apollographql.apollo3.ApolloClient
import java.io.File
import java.nio.file.Files
import kotlin.concurrent.thread

/**
 * Starts the backend stand-in once for the test JVM, as its own process (so its TLS end stays
 * apart from the security provider Robolectric installs here) on a free port with a fresh copy of
 * its data file, and sets its JVM settings as system properties, so the hosts the app names
 * reach it.
 */
object TestBackend {
    /** The app's KEY_GRAPHQL_URL preference pointed at the stand-in. */
    val graphqlUrl: String

    /** The app's key_base_url preference pointed at the stand-in. */
    val restBaseUrl: String

    private val input: java.io.Writer

    private val jvmSettings: List<String>

    init {
        val workDir = Files.createTempDirectory("backend").toFile()
        val process = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
            "-Dbackend.stopWithInput=true", "gm.passion.backend.BackendServerKt",
            "0", workDir.path
        ).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread {
            process.destroy()
            process.waitFor()
            workDir.deleteRecursively()
        })
        val reader = process.inputStream.bufferedReader()
        val lines = generateSequence { reader.readLine() }.take(4).toList()
        check(lines.size == 4 && lines[3].startsWith("JVM settings: ")) { lines.joinToString("\n") }
        thread(isDaemon = true) { reader.forEachLine(::println) }
        input = process.outputStream.bufferedWriter()
        graphqlUrl = lines[1].substringAfter("KEY_GRAPHQL_URL=")
        restBaseUrl = lines[2].substringAfter("key_base_url=")
        jvmSettings = lines[3].removePrefix("JVM settings: ").split(" ")
        start()
    }

    /**
     * Starts the stand-in, once, and points the JVM's https calls at it: each Robolectric sandbox
     * (a test class with its own @Config) loads this object again and starts its own stand-in.
     */
    fun start() = jvmSettings.forEach { setting ->
        System.setProperty(setting.removePrefix("-D").substringBefore("="), setting.substringAfter("="))
    }

    /**
     * Records a premium bought on the web funnel for email (the list ships empty), and waits until
     * the stand-in answers it.
     */
    fun recordWebPremium(email: String) {
        synchronized(input) { input.write("web-premium $email\n"); input.flush() }
        val status = java.net.URL(graphqlUrl.removeSuffix("/graphql") + "/premium/status?email=" + java.net.URLEncoder.encode(email, "UTF-8"))
        val deadline = System.currentTimeMillis() + 10_000
        while (!status.readText().contains("true")) {
            check(System.currentTimeMillis() < deadline) { "The stand-in did not record $email" }
            Thread.sleep(20)
        }
    }

    /**
     * Records the attribution of an install ([attribution]: its appsflyer_id and the attribution's
     * fields, as JSON on one line), and waits until the stand-in answers it.
     */
    fun recordAttribution(appsflyerId: String, attribution: String) {
        synchronized(input) { input.write("attribution $attribution\n"); input.flush() }
        val answer = java.net.URL(graphqlUrl.removeSuffix("/graphql") + "/attribution/" + appsflyerId)
        val recorded = com.google.gson.JsonParser.parseString(attribution).asJsonObject.apply { remove("appsflyer_id") }
        val deadline = System.currentTimeMillis() + 10_000
        while (runCatching { com.google.gson.JsonParser.parseString(answer.readText()).asJsonObject.get("data") }.getOrNull() != recorded) {
            check(System.currentTimeMillis() < deadline) { "The stand-in did not record the attribution of $appsflyerId" }
            Thread.sleep(20)
        }
    }

    /** The first Apollo client as the app builds it once KEY_GRAPHQL_URL points here. */
    fun graphqlClient(): ApolloClient = ApolloClient.Builder().serverUrl(graphqlUrl).build()
}
