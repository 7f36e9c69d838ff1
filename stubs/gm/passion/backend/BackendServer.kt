/*
 * Stand-in for the app's own backend, which can't be had here: one HTTP server on 127.0.0.1 that
 * answers the GraphQL operations of both Apollo clients, the REST calls (localizations, image
 * upload, server time, logging time, web premium status, attribution; Facebook's Graph API
 * profile of a signed-in account, see handle()) and serves the chapter
 * bodies and generated audio at the links it hands out (each chapter two minutes of silence, the
 * locked chapters' sample a short tone), and the offer-wall SDK's
 * orchestrator page with its events endpoint under /tapsdk. It answers from a copy of
 * data.json (beside this file) in its work folder. The hosts the app names with no setting reach
 * it through HostsProxy and the JVM settings jvmSettings() gives.
 *
 * Start: mvn -q -B -o compile exec:java -Dexec.mainClass=gm.passion.backend.BackendServerKt
 * (arguments: [port, 0 for a free one] [work folder, target/backend]).
 */
package gm.passion.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import kotlin.math.PI
import kotlin.math.sin
import kotlin.system.exitProcess

class BackendServer(private val dataFile: File, private val workDir: File) {

    private lateinit var http: HttpServer
    private lateinit var store: BackendStore
    private lateinit var graphql: GraphqlExecutor
    lateinit var proxy: HostsProxy
        private set

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    /** The app's KEY_GRAPHQL_URL preference. */
    val graphqlUrl: String get() = "$url/graphql"

    /** The app's key_base_url preference. */
    val restBaseUrl: String get() = "$url/api/"

    private val tone: ByteArray by lazy { toneWav() }

    /** A chapter's audio: long enough that a listener can seek in it and it does not end unasked. */
    private val chapterAudio: ByteArray by lazy { silentWav(seconds = 120) }

    /** Records a web premium for email, as the web funnel does once it is bought there. */
    fun recordWebPremium(email: String) = store.recordWebPremium(email)

    fun recordAttribution(attribution: String) = store.recordAttribution(JsonParser.parseString(attribution).asJsonObject)

    fun start(port: Int = 0): BackendServer {
        workDir.mkdirs()
        val data = File(workDir, "data.json")
        if (!data.exists()) dataFile.copyTo(data)
        store = BackendStore(data)
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            exchange.use {
                try {
                    handle(it)
                } catch (e: Exception) {
                    it.json(500, error("${e.javaClass.simpleName}: ${e.message}"))
                }
            }
        }
        http.start()
        graphql = GraphqlExecutor(store, url)
        proxy = HostsProxy(this.port, workDir).start()
        return this
    }

    fun stop() {
        proxy.stop()
        http.stop(0)
    }

    /** The JVM settings that send the app's https calls to the hosts it names to this server. */
    fun jvmSettings(): Map<String, String> = mapOf(
        "https.proxyHost" to "127.0.0.1",
        "https.proxyPort" to proxy.port.toString(),
        "javax.net.ssl.trustStore" to proxy.trustStore.absolutePath,
        "javax.net.ssl.trustStorePassword" to HostsProxy.PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12",
    )

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), Charsets.UTF_8) }
        when {
            path == "/graphql" || path == "/client/graphql" -> graphql(exchange)
            path.startsWith("/api/localizations/detailed/") -> {
                val localization = store.localization(path.substringAfterLast("/"))
                if (localization == null) exchange.json(404, error("Localization not found"))
                else exchange.json(200, sections(localization))
            }
            path == "/api/file/upload/reader" && exchange.requestMethod == "POST" -> upload(exchange)
            path.startsWith("/files/") -> path.substringAfter("/files/").let { name ->
                if (store.isUploaded(name)) exchange.send(200, File(workDir, "files/$name").readBytes(), "application/octet-stream")
                else exchange.send(404, ByteArray(0), "text/plain")
            }
            path.startsWith("/chapters/") -> {
                val chapter = store.chapter(path.substringAfter("/chapters/"))
                if (chapter == null) exchange.send(404, ByteArray(0), "text/plain")
                else exchange.send(200, chapter.str("body").orEmpty().toByteArray(), "text/plain; charset=utf-8")
            }
            path.startsWith("/audio/") && store.chapter(path.substringAfter("/audio/").removeSuffix(".wav")) != null ->
                exchange.send(200, chapterAudio, "audio/wav")
            // The sample a locked audio chapter plays, named by the app on the files host.
            path == "/files.media.example/audio_test/speech.mp3" -> exchange.send(200, tone, "audio/wav")
            path == "/time" -> exchange.json(200, JsonObject().apply { addProperty("timestamp", Instant.now().epochSecond) })
            path == "/time/millis" -> exchange.json(200, JsonObject().apply { addProperty("timestamp", System.currentTimeMillis()) })
            path == "/premium/status" -> {
                val email = query["email"]
                if (email.isNullOrBlank()) exchange.json(400, error("email is required"))
                else exchange.json(200, JsonObject().apply { addProperty("premium", store.hasWebPremium(email)) })
            }
            path.startsWith("/attribution/") -> {
                val attribution = store.attribution(path.substringAfter("/attribution/"))
                if (attribution == null) exchange.json(404, error("No attribution for this id"))
                else exchange.json(200, JsonObject().apply {
                    add("appsflyer_id", attribution.get("appsflyer_id"))
                    add("data", attribution.deepCopy().apply { remove("appsflyer_id") })
                })
            }
            // Facebook's Graph API (graph.facebook.com), the sign-in service behind Facebook login:
            // the signed-in account's own profile. Facebook's directory can't be had, so the
            // account is known only by its access token and shares no name or email.
            Regex("/(v[0-9.]+/)?me").matches(path) -> {
                val token = query["access_token"]
                if (token.isNullOrBlank()) exchange.json(400, error("An active access token must be used"))
                else exchange.json(200, JsonObject().apply { addProperty("id", token.hashCode().toUInt().toString()) })
            }
            // The offer-wall SDK's orchestrator page and wall (stubs/backend/tapsdk, beside this
            // folder's parent) at its server_url setting, and its events endpoint.
            path == "/tapsdk/" || path == "/tapsdk/wall.html" -> exchange.send(200,
                File(dataFile.absoluteFile.parentFile, "../../../backend/tapsdk/" + if (path.endsWith("/")) "orchestrator.html" else "wall.html")
                    .readBytes(), "text/html; charset=utf-8")
            path == "/tapsdk/supply_api/v4/events" && exchange.requestMethod == "POST" -> exchange.json(200, JsonObject())
            else -> exchange.send(404, ByteArray(0), "text/plain")
        }
    }

    private fun graphql(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return exchange.send(405, ByteArray(0), "text/plain")
        val request = try {
            JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        } catch (e: Exception) {
            return exchange.json(400, graphqlErrors("Request body is not JSON"))
        }
        val name = request.str("operationName")
            ?: request.str("query")?.let { Regex("""^\s*query\s+(\w+)""").find(it)?.groupValues?.get(1) }
        val variables = request.get("variables")?.takeUnless { it.isJsonNull }?.asJsonObject ?: JsonObject()
        val response = try {
            JsonObject().apply { add("data", graphql.execute(name, variables)) }
        } catch (e: GraphqlError) {
            graphqlErrors(e.message.orEmpty())
        } catch (e: RuntimeException) {
            graphqlErrors("Bad variables for $name: ${e.message}")
        }
        exchange.json(200, response)
    }

    /** The localization as the REST API sends it (SectionsResponse). */
    private fun sections(localization: JsonObject): JsonObject = JsonObject().apply {
        copy(localization, "localization_id", "title")
        add("sections", jsonArray(refs(localization, "lists").mapNotNull { store.list(it) }.mapIndexed { index, list ->
            JsonObject().apply {
                addProperty("section_order_id", "${localization.str("localization_id")}-${list.str("list_id")}")
                addProperty("order_number", index + 1)
                add("section", JsonObject().apply {
                    add("title", list.get("title"))
                    add("section_type", list.get("list_type"))
                    add("section_id", list.get("list_id"))
                    add("books", jsonArray(refs(list, "books").mapNotNull { store.book(it) }.map { restBook(it) }))
                    add("genres", jsonArray(refs(list, "genres").mapNotNull { store.genre(it) }.map { graphql.genre(it) }))
                    add("tags", jsonArray(refs(list, "tags").mapNotNull { store.tag(it) }.map { graphql.tag(it) }))
                    add("banners", jsonArray(refs(list, "banners").mapNotNull { store.banner(it) }.map { banner ->
                        JsonObject().apply {
                            copy(banner, "banner_id", "cover_url", "banner_type")
                            store.book(banner.str("book"))?.let { add("book", restBook(it)) }
                        }
                    }))
                })
            }
        }))
    }

    private fun restBook(book: JsonObject): JsonObject = graphql.book(book).apply {
        add("creator_id", store.author(book.str("creator_id"))?.let { author ->
            JsonObject().apply {
                add("creator_id", author.get("user_id"))
                copy(author, "first_name", "last_name", "photo_link", "description")
            }
        })
        store.chapters(book).firstOrNull()?.let { first ->
            add("firstChapter", JsonObject().apply { add("chapter_id", first.get("chapter_id")) })
        }
    }

    /** Stores the multipart "file" part under the work folder and answers its link. */
    private fun upload(exchange: HttpExchange) {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
        if (boundary.isNullOrEmpty()) return exchange.json(400, error("multipart body expected"))
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        val part = body.split("--$boundary").firstOrNull { "filename=" in it.substringBefore("\r\n\r\n") }
            ?: return exchange.json(400, error("file part expected"))
        val headers = part.substringBefore("\r\n\r\n")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val original = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
        val name = "${System.nanoTime()}-${original.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        File(workDir, "files").mkdirs()
        File(workDir, "files/$name").writeBytes(content)
        store.recordUpload(name, content.size, Regex("(?i)content-type:\\s*(\\S+)").find(headers)?.groupValues?.get(1))
        exchange.json(200, JsonObject().apply { addProperty("link", "$url/files/$name") })
    }

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }

    private fun graphqlErrors(message: String) = JsonObject().apply {
        add("errors", jsonArray(listOf(JsonObject().apply { addProperty("message", message) })))
        add("data", null)
    }

    private fun HttpExchange.json(code: Int, body: JsonObject) =
        send(code, body.toString().toByteArray(), "application/json; charset=utf-8")

    private fun HttpExchange.send(code: Int, body: ByteArray, contentType: String) {
        responseHeaders.add("Content-Type", contentType)
        sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) responseBody.write(body)
    }

    /** One and a half seconds of a quiet 440 Hz tone, 8 kHz mono 16-bit WAV. */
    private fun toneWav(): ByteArray {
        val samples = RATE * 3 / 2
        val buffer = wav(samples)
        repeat(samples) { buffer.putShort((sin(2 * PI * 440 * it / RATE) * 4000).toInt().toShort()) }
        return buffer.array()
    }

    /** [seconds] of silence, 8 kHz mono 16-bit WAV. */
    private fun silentWav(seconds: Int): ByteArray = wav(RATE * seconds).array()

    /** A WAV of [samples] 8 kHz mono 16-bit samples: its header, the samples (silence) to be put after it. */
    private fun wav(samples: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2)
            .putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        return buffer
    }
}

/** The sample rate of the audio the stand-in serves. */
private const val RATE = 8000

fun main(args: Array<String>) {
    val server = BackendServer(
        File("stubs/gm/passion/backend/data.json"),
        File(args.getOrNull(1) ?: "target/backend")
    ).start(args.getOrNull(0)?.toInt() ?: 0)
    println("Backend stand-in on ${server.url}")
    println("KEY_GRAPHQL_URL=${server.graphqlUrl}")
    println("key_base_url=${server.restBaseUrl}")
    println("JVM settings: " + server.jvmSettings().entries.joinToString(" ") { "-D${it.key}=${it.value}" })
    // A parent that starts this server as a child process (the tests) stops it by closing its input;
    // on that input it may also record a web premium for an email ("web-premium EMAIL") or the
    // attribution of an install ("attribution JSON", its appsflyer_id and the attribution's fields).
    if (System.getProperty("backend.stopWithInput") == "true") {
        System.`in`.bufferedReader().forEachLine { line ->
            if (line.startsWith("web-premium ")) server.recordWebPremium(line.removePrefix("web-premium "))
            if (line.startsWith("attribution ")) server.recordAttribution(line.removePrefix("attribution "))
        }
        exitProcess(0)
    }
    Thread.currentThread().join()
}
