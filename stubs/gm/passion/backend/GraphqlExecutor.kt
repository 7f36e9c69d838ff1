/*
 * Stand-in for the app's GraphQL backend (both Apollo clients: the main endpoint and the
 * "client" endpoint that serves GetRecommendations and GetUserMetadata), which can't be had here.
 * It answers each operation the app sends, chosen by its operation name, from the BackendStore,
 * in the shapes the app's response adapters read. Chapter and audio links point at the stand-in
 * server's own base URL.
 */
package gm.passion.backend

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

class GraphqlError(message: String) : Exception(message)

class GraphqlExecutor(private val store: BackendStore, private val baseUrl: String) {

    /**
     * The answer is chosen by operation name alone and the query text is never read, so each
     * operation returns every field built below whatever its selection set asks for, unlike a
     * GraphQL server, which returns only the selected fields. An operation whose name is not
     * listed throws GraphqlError, even if its document would be valid on a real server.
     */
    fun execute(operationName: String?, variables: JsonObject): JsonObject {
        val v = Variables(variables)
        val data = JsonObject()
        when (operationName) {
            "BookListByIds" -> data.add("books", books(store.booksWithIds(v.ids("ids", "book_id")).take(v.int("limit"))))
            "FullBookListByIds" -> data.add("books", books(store.booksWithIds(v.ids("ids", "book_id")).take(v.int("limit")), true))
            "BooksDetails" -> data.add("books", books(listOfNotNull(store.book(v.str("book_id")))))
            "BooksDetailsWithChapters" -> data.add("books", books(listOfNotNull(store.book(v.str("book_id"))), true))
            "BookListByAuthorId" -> v.str("author_id").let { author ->
                data.add("books", books(store.books().filter { it.str("creator_id") == author }.page(v.int("limit"), v.int("page"))))
            }
            "BookListByAuthorIds" -> v.ids("whereInput", "creator_id").let { authors ->
                data.add("books", books(store.books().filter { it.str("creator_id") in authors }.page(v.int("limit"), v.int("page"))))
            }
            "BookListByPartialBookName" -> v.str("partial").let { text ->
                data.add("booksSearch", books(store.books()
                    .filter { store.isPublished(it) && it.str("title").orEmpty().contains(text, ignoreCase = true) }
                    .page(v.int("limit"), v.int("page"))))
            }
            "TagBooksList" -> v.str("tag_id").let { tag ->
                data.add("books", books(store.books().filter { tag in refs(it, "tags") }.page(v.int("limit"), v.int("page"))))
            }
            "BookRecsByIds" -> data.add("books", jsonArray(store.booksWithIds(v.ids("ids", "book_id")).take(v.int("limit")).map { book ->
                JsonObject().apply {
                    addProperty("book_id", book.str("book_id"))
                    add("recommendations", recommendationIds(book))
                }
            }))
            "UserSessionalRecommendations" ->
                data.add("recommendations", books(store.recommendationsFor(v.ids("ids", "book_id"))))
            "SearchAuthorV2" -> v.str("partial").let { text ->
                data.add("usersSearch", jsonArray(store.all("authors")
                    .filter { author ->
                        store.publishedBooksCount(author.str("user_id")) >= 1 &&
                            listOf("first_name", "last_name").any { author.str(it).orEmpty().contains(text, ignoreCase = true) }
                    }
                    .page(v.int("limit"), v.int("page"))
                    .map { author(it) }))
            }
            "BooksListByListId" -> v.str("list_id").let { id ->
                data.add("lists", jsonArray(store.all("lists").filter { it.str("list_id") == id }
                    .page(v.int("limit"), v.int("page")).map { list(it) }))
            }
            "LocalizationDetails" ->
                data.add("localizations", jsonArray(listOfNotNull(store.localization(v.str("localization_id"))).map { localization(it) }))
            "SeriesById" -> data.add("series", store.series(v.str("id"))?.let { series(it) } ?: JsonNull.INSTANCE)
            "GetRecommendations" -> data.add("recommendations", recommendationsV2(v))
            "GetUserMetadata" -> {
                v.obj("userMetadataInput") // required by the document, though the answer is the stored flow
                data.add("userMetadata", JsonObject().apply { addProperty("flow", store.userMetadataFlow()) })
            }
            else -> throw GraphqlError("Unknown operation \"$operationName\"")
        }
        return data
    }

    private fun BackendStore.booksWithIds(ids: List<String>) = books().filter { it.str("book_id") in ids }

    private fun books(items: List<JsonObject>, withChapters: Boolean = false) = jsonArray(items.map { book(it, withChapters) })

    fun book(book: JsonObject, withChapters: Boolean = false): JsonObject = JsonObject().apply {
        addProperty("__typename", "Book")
        copy(book, "book_id", "title", "description", "cover_link", "full_screen_link", "read_count", "likes",
            "release_at", "is_ongoing", "is_new_release", "isListenable", "giftsCount", "restrict", "seriesId",
            "status", "deleted", "created_at", "updated_at")
        add("creator_id", store.author(book.str("creator_id"))?.let { author(it) } ?: JsonNull.INSTANCE)
        add("genres", jsonArray(refs(book, "genres").mapNotNull { store.genre(it) }.map { genre(it) }))
        add("tags", jsonArray(refs(book, "tags").mapNotNull { store.tag(it) }.map { tag(it) }))
        add("recommendations", recommendationIds(book))
        if (withChapters) add("chapters", jsonArray(store.chapters(book).map { chapter(it, book.bool("isListenable")) }))
    }

    private fun recommendationIds(book: JsonObject) =
        jsonArray(refs(book, "recommendations").map { id -> JsonObject().apply { addProperty("book_id", id) } })

    fun chapter(chapter: JsonObject, listenable: Boolean): JsonObject = JsonObject().apply {
        val id = chapter.str("chapter_id")
        addProperty("__typename", "Chapter")
        copy(chapter, "chapter_id", "title", "description", "price", "onTimer", "isFree", "deleted",
            "created_at", "updated_at", "giftsCount")
        addProperty("cdn_link", "$baseUrl/chapters/$id")
        addProperty("bucket_link", "$baseUrl/chapters/$id")
        addProperty("audio_link", if (listenable) "$baseUrl/audio/$id.wav" else null)
    }

    fun author(author: JsonObject): JsonObject = JsonObject().apply {
        addProperty("__typename", "User")
        copy(author, "user_id", "first_name", "last_name", "photo_link")
    }

    fun genre(genre: JsonObject): JsonObject = JsonObject().apply {
        addProperty("__typename", "Genre")
        copy(genre, "genre_id", "title", "link", "icon_link", "slug")
    }

    fun tag(tag: JsonObject): JsonObject = JsonObject().apply {
        addProperty("__typename", "Tag")
        copy(tag, "tag_id", "title", "slug")
    }

    private fun ordered(ids: List<String>, name: String, render: (String) -> JsonElement?) =
        jsonArray(ids.mapNotNull(render).mapIndexed { index, item ->
            JsonObject().apply {
                addProperty("order_number", index + 1)
                add(name, item)
            }
        })

    fun list(list: JsonObject): JsonObject = JsonObject().apply {
        copy(list, "list_id", "list_type", "description", "title", "slug")
        add("booksOrder", ordered(refs(list, "books"), "book") { id -> store.book(id)?.let { book(it) } })
        add("genresOrder", ordered(refs(list, "genres"), "genre") { id -> store.genre(id)?.let { genre(it) } })
        add("tagsOrder", ordered(refs(list, "tags"), "tag") { id -> store.tag(id)?.let { tag(it) } })
        add("bannersOrder", ordered(refs(list, "banners"), "banner") { id ->
            store.banner(id)?.let { banner ->
                JsonObject().apply {
                    copy(banner, "banner_id", "cover_url", "banner_type")
                    add("book", store.book(banner.str("book"))?.let { book(it) } ?: JsonNull.INSTANCE)
                }
            }
        })
    }

    fun localization(localization: JsonObject): JsonObject = JsonObject().apply {
        copy(localization, "localization_id", "title")
        add("lists", ordered(refs(localization, "lists"), "list") { id -> store.list(id)?.let { list(it) } })
    }

    private fun series(series: JsonObject): JsonObject = JsonObject().apply {
        addProperty("__typename", "Series")
        copy(series, "series_id", "title")
        add("books", jsonArray(refs(series, "books").mapNotNull { store.book(it) }.map { book ->
            JsonObject().apply {
                copy(book, "book_id", "title", "cover_link")
                add("chapters", jsonArray(store.chapters(book).map { chapter(it, book.bool("isListenable")) }))
            }
        }))
    }

    private fun recommendationsV2(v: Variables): JsonObject {
        val pagination = v.obj("pagination")
        val count = pagination.get("count")?.takeUnless { it.isJsonNull }?.asInt ?: 20
        val offset = pagination.get("offset")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val all = store.recommendationsFor(v.ids("booksList", "id"))
        val books = all.drop(offset).take(count)
        return JsonObject().apply {
            add("books", jsonArray(books.map { bookV2(it) }))
            add("pagination", JsonObject().apply {
                addProperty("count", books.size)
                addProperty("offset", offset)
                addProperty("total", all.size)
            })
        }
    }

    private fun bookV2(book: JsonObject): JsonObject = JsonObject().apply {
        addProperty("__typename", "Book")
        addProperty("id", book.str("book_id"))
        copy(book, "title", "description")
        addProperty("likes", book.get("likes").asInt)
        add("coverLink", book.get("cover_link"))
        addProperty("gifts", book.get("giftsCount").asInt)
        addProperty("reads", book.get("read_count").asInt)
        add("createdAt", book.get("created_at"))
        add("updatedAt", book.get("updated_at"))
        val author = store.author(book.str("creator_id"))
        add("author", JsonObject().apply {
            addProperty("id", book.str("creator_id"))
            add("penName", author?.get("pen_name"))
            add("photoUrl", author?.get("photo_link"))
            add("description", author?.get("description"))
        })
        add("genre", refs(book, "genres").firstNotNullOfOrNull { store.genre(it) }?.let { genre ->
            JsonObject().apply {
                addProperty("id", genre.str("genre_id"))
                copy(genre, "title")
                add("iconLink", genre.get("icon_link"))
            }
        } ?: JsonNull.INSTANCE)
    }

    /** The operation's variables; a missing required one is a GraphQL error, as on a real server. */
    private class Variables(private val json: JsonObject) {
        private fun required(name: String): JsonElement =
            json.get(name)?.takeUnless { it.isJsonNull }
                ?: throw GraphqlError("Variable \"\$$name\" of required type was not provided.")

        fun str(name: String): String = required(name).asString
        /**
         * The value is read through Gson's getAsInt, which also accepts a numeric string such as
         * "5" and turns it into 5. GraphQL input coercion for Int rejects a string value with a
         * request error instead.
         */
        fun int(name: String): Int = required(name).asInt
        fun obj(name: String): JsonObject = required(name).asJsonObject

        /**
         * The ids a variable carries: a plain list of ids, or where-filters such as
         * [{ books: { book_id: id } }] or { books: { book_id: { in: [ids] } } }, read at key.
         */
        fun ids(name: String, key: String): List<String> = idsIn(json.get(name), key, true)

        private fun idsIn(value: JsonElement?, key: String, atKey: Boolean): List<String> = when {
            value == null || value.isJsonNull -> emptyList()
            value.isJsonPrimitive -> if (atKey) listOf(value.asString) else emptyList()
            value.isJsonArray -> value.asJsonArray.flatMap { idsIn(it, key, atKey) }
            else -> value.asJsonObject.entrySet().flatMap { (name, item) ->
                idsIn(item, key, name == key || (atKey && name == "in"))
            }
        }
    }
}
