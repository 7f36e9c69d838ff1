/*
 * Stand-in for the app's own backend data (books, chapters, authors, genres, tags, series, the
 * home-screen lists and localizations, attributions, web premiums, uploads), which can't be had
 * here. It reads the JSON data file the stand-in server ships (data.json beside this file) and
 * writes it back when the server records something (an uploaded image, a web premium a test
 * records).
 */
package gm.passion.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class BackendStore(private val file: File) {

    private val gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()
    private val root: JsonObject = file.reader().use { JsonParser.parseReader(it).asJsonObject }

    fun all(kind: String): List<JsonObject> = root.getAsJsonArray(kind).map { it.asJsonObject }

    private fun find(kind: String, idKey: String, id: String?): JsonObject? =
        all(kind).firstOrNull { it.str(idKey) == id }

    fun book(id: String?) = find("books", "book_id", id)?.takeUnless { it.bool("deleted") }
    fun author(id: String?) = find("authors", "user_id", id)
    fun genre(id: String?) = find("genres", "genre_id", id)
    fun tag(id: String?) = find("tags", "tag_id", id)
    fun list(id: String?) = find("lists", "list_id", id)
    fun banner(id: String?) = find("banners", "banner_id", id)
    fun series(id: String?) = find("series", "series_id", id)
    fun localization(id: String?) = find("localizations", "localization_id", id)
    @Synchronized fun attribution(appsflyerId: String?) = find("attributions", "appsflyer_id", appsflyerId)
    fun chapter(id: String?) = all("books").flatMap { chapters(it) }.firstOrNull { it.str("chapter_id") == id }

    /** Books that are not deleted, in the data file's order. */
    fun books(): List<JsonObject> = all("books").filterNot { it.bool("deleted") }

    fun isPublished(book: JsonObject) = book.str("status") == "APPROVED" && !book.bool("deleted")

    /** Approved, not deleted chapters of a book, in chapter order. */
    fun chapters(book: JsonObject): List<JsonObject> = book.getAsJsonArray("chapters")
        .map { it.asJsonObject }
        .filter { it.str("status") == "APPROVED" && !it.bool("deleted") }
        .sortedBy { it.get("chapter_order").asInt }

    fun publishedBooksCount(authorId: String?) = books().count { it.str("creator_id") == authorId && isPublished(it) }

    /**
     * The published books recommended by the given ones, first-seen order, the given ones left
     * out; with no given book, the most read published books.
     */
    fun recommendationsFor(bookIds: List<String>): List<JsonObject> {
        val picked = if (bookIds.isEmpty()) {
            books().sortedByDescending { it.get("read_count").asDouble }
        } else {
            bookIds.mapNotNull { book(it) }.flatMap { refs(it, "recommendations") }.distinct().mapNotNull { book(it) }
        }
        return picked.filter { isPublished(it) && it.str("book_id") !in bookIds }
    }

    fun userMetadataFlow(): Int = root.getAsJsonObject("userMetadata").get("flow").asInt

    @Synchronized
    fun hasWebPremium(email: String): Boolean =
        root.getAsJsonArray("webPremiumEmails").any { it.asString.equals(email.trim(), ignoreCase = true) }

    /** A web premium bought for email on the web funnel; only the test that runs the server records one. */
    @Synchronized
    fun recordWebPremium(email: String) {
        root.getAsJsonArray("webPremiumEmails").add(email.trim())
        file.writeText(gson.toJson(root))
    }

    /**
     * The attribution of an install, by its appsflyer_id, in place of an earlier one of that install;
     * only the test that runs the server records one.
     */
    @Synchronized
    fun recordAttribution(attribution: JsonObject) {
        val attributions = root.getAsJsonArray("attributions")
        attributions.removeAll { it.asJsonObject.get("appsflyer_id") == attribution.get("appsflyer_id") }
        attributions.add(attribution)
        file.writeText(gson.toJson(root))
    }

    @Synchronized
    fun isUploaded(name: String) = all("uploads").any { it.str("name") == name }

    @Synchronized
    fun recordUpload(name: String, size: Int, contentType: String?) {
        root.getAsJsonArray("uploads").add(JsonObject().apply {
            addProperty("name", name)
            addProperty("size", size)
            addProperty("content_type", contentType)
            addProperty("uploaded_at", java.time.Instant.now().toString())
        })
        file.writeText(gson.toJson(root))
    }
}

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

/** The ids an entity lists under key (e.g. a book's "genres"). */
fun refs(entity: JsonObject, key: String): List<String> =
    entity.getAsJsonArray(key)?.map { it.asString } ?: emptyList()

fun jsonArray(items: List<JsonElement>) = JsonArray().apply { items.forEach(::add) }

fun JsonObject.copy(from: JsonObject, vararg keys: String) = apply { keys.forEach { add(it, from.get(it)) } }

/** One page of a list: page is the page number from 0, limit its size. */
fun <T> List<T>.page(limit: Int, page: Int): List<T> =
    drop(page.coerceAtLeast(0) * limit.coerceAtLeast(0)).take(limit.coerceAtLeast(0))
