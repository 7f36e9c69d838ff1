/*
 * Runs the app's generated GraphQL queries through the shared test backend's Apollo client and its
 * REST interfaces through Retrofit against the same backend. The tests then check the decoded
 * answers field by field. Links found in those answers, such as a chapter's CDN link or an
 * uploaded image's URL, are fetched again with plain OkHttp so the served content can be compared
 * too. Each test blocks with runBlocking, so suspend calls finish before the assertions run.
 */
package gm.passion.app

import com.apollographql.apollo3.api.Optional
import com.google.gson.GsonBuilder
import gm.passion.app.data.remote.api.images.ImagesApi
import gm.passion.app.data.remote.api.localizations.SectionsApi
import gm.passion.backend.TestBackend
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's GraphQL operations and REST calls sent to the running backend stand-in. */
class BackendQueriesTest {
    /**
     * One client is shared by every query in a test instance; its endpoint comes from TestBackend,
     * not from the app's settings.
     */
    private val client = TestBackend.graphqlClient()

    /**
     * A new Retrofit instance is built on each call with a Gson converter, so SectionsApi and
     * ImagesApi responses decode into their model classes.
     */
    private fun restApi() = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .baseUrl(TestBackend.restBaseUrl)
        .build()

    /**
     * Runs the request synchronously and returns the body without closing it; the caller reads it
     * once with string() or bytes().
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!

    /**
     * Builds one element of the ids filter in the nested shape {books: {book_id: id}} that
     * BookListByIdsQuery takes.
     */
    private fun byId(id: String) = mapOf("books" to mapOf("book_id" to id))

    @Test
    fun booksListByIds() = runBlocking {
        // Asks for three ids, one of them unknown, and only two books come back: an id with no
        // book is dropped rather than answered with null.
        val query = BookListByIdsQuery(limit = 3, ids = Optional.present(listOf(byId("b-harbor"), byId("b-salt-crown"), byId("b-none"))))
        val books = client.query(query).execute().data!!.books!!.map { it.bookMedium }

        assertEquals(listOf("Midnight at Harbor Street", "A Crown of Salt"), books.map { it.title })
        assertEquals("Reyes", books[1].creator_id?.authorFull?.last_name)
        assertEquals(listOf("Fantasy"), books[1].genres?.map { it.genre.title })
    }

    @Test
    fun searchBooksByPartialNameAndAuthorsByName() = runBlocking {
        // Local helper: runs one search with the given limit and page and keeps only the titles,
        // so each assertion compares plain string lists.
        suspend fun titles(text: String, limit: Int, page: Int) = client.query(BookListByPartialBookNameQuery(text, limit, page))
            .execute().data!!.booksSearch!!.map { it.bookMedium.title }

        // Upper-case SALT still finds both salt books, so matching ignores case.
        assertEquals(listOf("A Crown of Salt", "The Salt Crown Returns"), titles("SALT", 10, 0))
        // With limit 1, page 1 gives the second match, so the page counts in units of limit rather
        // than in single rows.
        assertEquals(listOf("The Salt Crown Returns"), titles("salt", 1, 1))
        // A draft book is not found.
        assertEquals(emptyList<String>(), titles("summer", 10, 0))

        val authors = client.query(SearchAuthorV2Query("re", 10)).execute().data!!.usersSearch
        assertEquals(listOf("u-tomas"), authors.map { it.authorFull.user_id })
        // An author with no published book is left out.
        assertEquals(emptyList<Any>(), client.query(SearchAuthorV2Query("holt", 10)).execute().data!!.usersSearch)
    }

    @Test
    fun bookDetailsWithChaptersAndAChapterBody() = runBlocking {
        val book = client.query(BooksDetailsWithChaptersQuery("b-harbor")).execute().data!!.books!!.single()
        val chapters = book.chapters!!.map { it.chapterFull }

        assertEquals("Midnight at Harbor Street", book.bookFull.title)
        assertEquals(listOf("b-lighthouse"), book.bookFull.recommendations?.map { it.book_id })
        // The deleted chapter is left out; order follows chapter_order.
        assertEquals(listOf("c-harbor-1", "c-harbor-3"), chapters.map { it.chapter_id })

        // Fetches the second kept chapter's body through its cdn_link and checks how its text
        // begins, which proves the link serves that chapter's content.
        assertTrue(get(chapters[1].cdn_link!!).string().startsWith("Dough needs time"))
    }

    @Test
    fun localizationOverGraphqlAndSectionsOverRest() = runBlocking {
        val localization = client.query(LocalizationDetailsQuery("en")).execute().data!!.localizations.single()!!
        // Index 1 is the Most popular list, given the title order asserted just below.
        val popular = localization.lists!![1].list!!

        assertEquals(listOf("Featured", "Most popular", "New releases", "Genres", "Tags"), localization.lists!!.map { it.list?.title })
        assertEquals(listOf("b-salt-crown", "b-lighthouse", "b-salt-return", "b-harbor"),
            popular.booksOrder!!.map { it.book?.bookMedium?.book_id })
        assertEquals("A Crown of Salt", localization.lists!![0].list!!.bannersOrder!!.single().banner?.book?.bookMedium?.title)

        val sections = restApi().create(SectionsApi::class.java).fetchSectionByLocaleId("en")

        assertEquals("en", sections.id)
        assertEquals(listOf("BANNER_TOP", "MOST_POPULAR", "NEW_RELEASES_LIST", "GENRES", "TAGS"), sections.sections!!.map { it.section?.sectionType })
        // Section 1 is MOST_POPULAR; its second book is b-lighthouse, matching the GraphQL order
        // above, and that book's first chapter id comes through the REST model.
        assertEquals("c-lighthouse-1", sections.sections!![1].section!!.books!![1].firstChapter?.chapterId)
    }

    @Test
    fun seriesWithItsBooksAndChapters() = runBlocking {
        val series = client.query(SeriesByIdQuery("s-salt")).execute().data!!.series!!.seriesFragment

        assertEquals(listOf("b-salt-crown", "b-salt-return"), series.books!!.map { it.book_id })
        assertEquals(listOf("c-salt-1", "c-salt-2"), series.books!![0].chapters!!.map { it.chapter_id })
    }

    @Test
    fun anUploadedImageIsServedAtItsLink() = runBlocking {
        val image = byteArrayOf(1, 2, 3, 0, -1)
        // Sends the bytes as a multipart file part named file with an image/jpg media type, as
        // ImagesApi.sendImage expects.
        val part = MultipartBody.Part.createFormData("file", "photo.jpg", image.toRequestBody("image/jpg".toMediaTypeOrNull()))
        val link = restApi().create(ImagesApi::class.java).sendImage(part).imageUrl!!

        // The served bytes must equal the uploaded ones exactly, including the zero and negative
        // values, so nothing is re-encoded on the way.
        assertTrue(get(link).bytes().contentEquals(image))
    }

    @Test
    fun unknownIdsAnswerNothing() = runBlocking {
        // Unknown ids give an empty books list and an empty localizations list, but a null series,
        // since series is a single nullable object.
        assertEquals(emptyList<Any>(), client.query(BooksDetailsQuery("b-none")).execute().data!!.books)
        assertNull(client.query(SeriesByIdQuery("s-none")).execute().data!!.series)
        assertEquals(emptyList<Any>(), client.query(LocalizationDetailsQuery("xx")).execute().data!!.localizations)
    }
}
