/*
 * Wraps an Apollo GraphQL client in suspend methods that each run one query, log any GraphQL
 * errors through Timber, and turn the returned data into the app's models (`Book`, `Chapter`,
 * `LocalizationDetail` and others) inside `Response`. Errors in a response are only logged, so any
 * data that comes back with them is still mapped. A missing or unusable payload becomes a
 * `Response` wrapping a `Failure` with an `IllegalStateException`. Many methods first await
 * `checkTokenExpiration`, which reads a saved timestamp from `configSharedPref` and the token
 * state of `sharedAuthHolder` and may ask registered listeners for a new token before the query
 * runs. The companion helper `checkIsBookIdListValid` decides whether an id list holds any usable
 * id.
 */
package gm.passion.app.shared.graphql.data.source

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import gm.passion.app.BookListByAuthorIdQuery
import gm.passion.app.BookListByAuthorIdsQuery
import gm.passion.app.BookListByIdsQuery
import gm.passion.app.BookListByPartialBookNameQuery
import gm.passion.app.BookRecsByIdsQuery
import gm.passion.app.BooksDetailsQuery
import gm.passion.app.BooksDetailsWithChaptersQuery
import gm.passion.app.BooksListByListIdQuery
import gm.passion.app.FullBookListByIdsQuery
import gm.passion.app.LocalizationDetailsQuery
import gm.passion.app.SearchAuthorV2Query
import gm.passion.app.SeriesByIdQuery
import gm.passion.app.TagBooksListQuery
import gm.passion.app.UserSessionalRecommendationsQuery
import gm.passion.app.auth.UpdateTokenListenerImpl
import gm.passion.app.shared.base.Response
import gm.passion.app.shared.base.Response.Failure
import gm.passion.app.shared.core.auth.SharedAuthHolder
import gm.passion.app.shared.graphql.data.models.BannerSlide
import gm.passion.app.shared.graphql.data.models.Book
import gm.passion.app.shared.graphql.data.models.BookWithFullChapters
import gm.passion.app.shared.graphql.data.models.Chapter
import gm.passion.app.shared.graphql.data.models.ChapterMini
import gm.passion.app.shared.graphql.data.models.GenreFull
import gm.passion.app.shared.graphql.data.models.LocalizationDetail
import gm.passion.app.shared.graphql.data.models.OnBoardingBookWithFullChapter
import gm.passion.app.shared.graphql.data.models.Section
import gm.passion.app.shared.graphql.data.models.SectionWrapper
import gm.passion.app.shared.graphql.data.models.TagFull
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import timber.log.Timber

/**
 * The client, the config preferences holding the last token update time, and the auth holder with
 * token state and listeners are all supplied by the caller; the class keeps no state of its own.
 */
internal class RemoteGraphqlDataSource(
    private val client: ApolloClient,
    private val configSharedPref: GraphQLConfigSharedPref,
    private val sharedAuthHolder: SharedAuthHolder
) {

    /**
     * Treats the token as stale once more than one minute has passed since the stored update time.
     * A missing or unparseable time counts as stale, and so does a null token. Only reads the
     * stored time; it never writes it.
     */
    suspend fun checkTokenExpiration() {
        val value = try {
            // The stored value must be in the ISO form that `LocalDateTime.parse` accepts; a
            // malformed value throws and is caught below.
            configSharedPref.sharedPref.getString("KEY_LAST_TOKEN_UPDATE", null)
                ?.let { LocalDateTime.parse(it) }
        } catch (exception: Exception) {
            // A parse failure is logged and yields null, so a corrupt value forces a refresh
            // instead of crashing the query path.
            Timber.e(exception)
            null
        }
        val isExpired = if (value != null) {
            // Adds the minute on the instant timeline in the system zone, so a daylight-saving
            // change during that minute is handled by the zone rules.
            val timeZone = TimeZone.currentSystemDefault()
            val expiration = value.toInstant(timeZone)
                .plus(1, DateTimeUnit.MINUTE)
                .toLocalDateTime(timeZone)
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            // Both times are read back as UTC the same way, so this compares local wall-clock
            // times. Example: stored 10:00:00 gives expiration 10:01:00; at 10:00:30 the token is
            // fresh, at 10:01:05 it is stale.
            expiration.toInstant(TimeZone.UTC).toEpochMilliseconds() <
                now.toInstant(TimeZone.UTC).toEpochMilliseconds()
        } else {
            true
        }
        // A refresh is requested whenever the time check fails or no token is held, even if the
        // other check would pass.
        if (isExpired || sharedAuthHolder.tokenState.value.token == null) {
            // Ask every registered listener to refresh the token
            sharedAuthHolder.list.forEach { listener ->
                (listener as UpdateTokenListenerImpl).authHolder.requestTokenUpdate()
            }
        }
    }

    /**
     * Does not check the token first. Trims the name and returns each matched author's `user_id`;
     * if `usersSearch` is null the mapped value is null and is passed to `Response` as is.
     */
    suspend fun fetchAuthorIdsListByAuthorName(name: String, limit: Int): Response<List<String>> {
        val response = client.query(
            SearchAuthorV2Query(
                name = name.trim(),
                limit = limit
            )
        ).execute()
        // Logging here does not stop the method; partial data alongside errors is still used.
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        val data = response.data
        return if (data != null) {
            Response(data.usersSearch?.map { it.authorFull.user_id })
        } else {
            Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Pages through one author's books with `offset` and `limit`; unlike
     * `fetchBookListByAuthorIds`, an empty page is reported as a failure, not an empty list.
     */
    suspend fun fetchBookListByAuthorId(
        authorId: String,
        offset: Int,
        maxNumberOfBooks: Int
    ): Response<List<Book>> {
        val response = client.query(
            BookListByAuthorIdQuery(
                authorId = authorId,
                limit = maxNumberOfBooks,
                offset = offset
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        val result = response.data?.books?.map { it.bookMedium.toBook() }
        return if (result != null && result.isNotEmpty()) {
            Response(result)
        } else {
            Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Returns the first book of the response together with its chapters, or `(null, emptyList())`
     * when the id is blank or no data arrives. The token check runs before the blank-id guard.
     */
    suspend fun fetchBookWithChapters(bookId: String): Pair<Book?, List<Chapter>> {
        checkTokenExpiration()
        if (bookId.isBlank()) {
            Timber.e(IllegalStateException("Empty or blank input id in:${::fetchBookWithChapters.name}"))
            return Pair(null, emptyList())
        }

        val response = client.query(
            BooksDetailsWithChaptersQuery(bookId)
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        val data = response.data
        if (data != null) {
            // Only the first returned book is used; if it is absent the book is null and the
            // chapter list stays empty.
            val book =
                data.books?.firstOrNull()?.bookFull?.toBook()
            val chapters = mutableListOf<Chapter>()
            // Chapter numbers are 1-based from position: three chapters A, B, C get numbers 1, 2,
            // 3.
            data.books?.firstOrNull()?.chapters?.forEachIndexed { index, chapterFull ->
                val chapter = chapterFull.chapterFull
                chapter.apply {
                    // Neighbour ids come from adjacent positions; `getOrNull` yields null at the
                    // ends, so for A, B, C the chapter A has no previous and C has no next, while
                    // B links to A and C.
                    val prevChapter: String? = data.books
                        ?.firstOrNull()?.chapters?.getOrNull(index - 1)?.chapterFull?.chapter_id
                    val nextChapter: String? = data.books
                        ?.firstOrNull()?.chapters?.getOrNull(index + 1)?.chapterFull?.chapter_id
                    // `created_at` is used only if it is a String; otherwise `toString()` on null
                    // gives "null", parsing throws and the fixed fallback text is used. The month
                    // abbreviation follows the default locale.
                    val calendar = try {
                        ZonedDateTime
                            .parse((created_at as? String).toString())
                            .format(DateTimeFormatter.ofPattern("MMM dd,yyyy"))
                    } catch (e: Exception) {
                        Timber.e(e)
                        "Nov 1, 2020"
                    }
                    // Each chapter's `id` is the requested book id, not a chapter id. Missing
                    // flags default to not free, on timer, and a fixed default price.
                    chapters.add(
                        Chapter(
                            id = bookId,
                            title = title ?: "",
                            calendar = calendar ?: "",
                            chapterId = chapter_id ?: "",
                            chapterNumber = index + 1L,
                            isFree = isFree ?: false,
                            prevChapter = prevChapter,
                            nextChapter = nextChapter,
                            onTimer = onTimer ?: true,
                            price = price ?: 33,
                            bucketLink = bucket_link,
                            cdnLink = cdn_link
                        )
                    )
                }
            }
            return Pair(book, chapters)
        }
        return Pair(null, emptyList())
    }

    /**
     * Same query as `fetchBookListByAuthorId` but always from offset 0 and with a token check
     * first; an empty result is a failure.
     */
    suspend fun fetchBooksByAuthorId(
        authorId: String,
        maxNumberOfBooks: Int
    ): Response<List<Book>> {
        checkTokenExpiration()
        val response = client.query(
            BookListByAuthorIdQuery(
                authorId = authorId,
                limit = maxNumberOfBooks,
                offset = 0
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        val result = response.data?.books?.map { it.bookMedium.toBook() }
        return if (result != null && result.isNotEmpty()) {
            Response(result)
        } else {
            Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Rejects only a non-empty list whose ids are all blank. Example: `["", " "]` fails, while
     * `["", "b1"]` passes and the blank id is still sent. An empty list returns an empty success
     * without a query.
     */
    suspend fun fetchBooksByIds(
        bookIds: List<String>
    ): Response<List<Book>> {
        checkTokenExpiration()
        if (!checkIsBookIdListValid(bookIds) && bookIds.isNotEmpty()) {
            Timber.e(IllegalStateException("Empty or blank input ids in:${::fetchBooksByIds.name}"))
            return Response(Failure(IllegalStateException()))
        }
        if (bookIds.isEmpty()) {
            return Response(emptyList())
        }
        // Builds one `{"books": {"book_id": id}}` filter per id; `limit` equals the number of ids,
        // so the server may return at most one row per requested id.
        val bookList = bookIds.map {
            mapOf("books" to mapOf("book_id" to it))
        }
        val response = client.query(
            BookListByIdsQuery(
                limit = bookIds.size,
                where = Optional.present(bookList)
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }

        val result =
            response.data?.books?.map { it.bookMedium.toBook() }
        // An empty result is a failure; the books keep the server's order, not the order of
        // `bookIds`.
        return if (result != null && result.isNotEmpty()) {
            Response(result)
        } else {
            Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Unlike the single-author variant, a response whose `books` is null or empty gives an empty
     * success; only missing `data` is a failure.
     */
    suspend fun fetchBookListByAuthorIds(
        authorIds: ArrayList<String>,
        offset: Int,
        maxNumberOfBooks: Int
    ): Response<List<Book>> {
        val response = client.query(
            BookListByAuthorIdsQuery(
                authors = Optional.Present(authorIds),
                limit = maxNumberOfBooks,
                offset = offset
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        val data = response.data
        return if (data != null) {
            Response(data.books?.map { it.bookMedium.toBook() } ?: emptyList())
        } else {
            Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Does not check the token first. The title is trimmed; an empty search result is a success
     * with an empty list, and only a null `booksSearch` is a failure.
     */
    suspend fun fetchBooksByPartialTitle(
        partialTitle: String,
        offset: Int,
        maxNumberOfBooks: Int
    ): Response<List<Book>> {
        val response = client.query(
            BookListByPartialBookNameQuery(
                query = partialTitle.trim(),
                limit = maxNumberOfBooks,
                offset = offset
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        val result = response.data?.booksSearch?.map { it.bookMedium.toBook() }
        return if (result != null) {
            Response(result)
        } else {
            Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Uses only the first list matching the id; entries in `booksOrder` without a book are dropped
     * by `mapNotNull`, and a null `booksOrder` gives an empty list.
     */
    suspend fun fetchBooksBySectionId(
        sectionId: String,
        offset: Int,
        maxNumberOfBooks: Int
    ): Response<List<Book>> {
        val response = client.query(
            BooksListByListIdQuery(
                listId = sectionId,
                limit = maxNumberOfBooks,
                offset = offset
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }

        return response.data?.lists?.firstOrNull()?.let { singleBook ->
            Response(singleBook.booksOrder?.mapNotNull { it.book?.bookMedium?.toBook() }
                ?: emptyList())
        } ?: kotlin.run {
            Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Returns the first book of the details query as a full `Book`; no book at all gives a
     * failure.
     */
    suspend fun fetchFullBookById(
        bookId: String
    ): Response<Book> {
        checkTokenExpiration()
        val response = client.query(
            BooksDetailsQuery(
                bookId = bookId
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }

        return response.data?.books?.firstOrNull()?.let { singleBook ->
            Response(singleBook.bookFull.toBook())
        } ?: Response(Failure(IllegalStateException("exception")))
    }

    /**
     * Despite the plural name, takes one id string and sends it as the single argument of the
     * chapters query. Each returned book keeps only the ids of its chapters, with missing ids as
     * empty strings.
     */
    suspend fun fetchFullBooksByIds(
        bookIds: String
    ): Response<List<BookWithFullChapters>> {
        checkTokenExpiration()
        if (bookIds.isBlank()) {
            Timber.e(IllegalStateException("Empty or blank input id in:${::fetchFullBooksByIds.name}"))
            return Response(Failure(IllegalStateException()))
        }
        val response = client.query(
            BooksDetailsWithChaptersQuery(bookIds)
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        // `takeIf` turns an empty book list into a failure rather than an empty success.
        return response.data?.books?.takeIf { it.isNotEmpty() }?.let { singleBook ->
            val books = singleBook.map {
                val chapters = it.chapters?.map { chapter -> chapter.chapterFull }
                BookWithFullChapters(
                    book = it.bookFull.toBook(),
                    chapters = chapters?.map { singleChapter ->
                        ChapterMini(chapterId = singleChapter.chapter_id ?: "")
                    } ?: emptyList()
                )
            }
            Response(books)
        } ?: Response(Failure(IllegalStateException("exception")))
    }

    /**
     * Unlike `fetchBooksByIds`, no blank-id check is made; an empty list returns an empty success
     * without querying.
     */
    suspend fun fetchFullListOnBoardingBooksByIds(
        bookIds: ArrayList<String>
    ): Response<List<OnBoardingBookWithFullChapter>> {
        checkTokenExpiration()
        if (bookIds.isEmpty()) {
            return Response(emptyList())
        }
        val bookList = bookIds.map {
            mapOf("books" to mapOf("book_id" to it))
        }
        val response = client.query(
            FullBookListByIdsQuery(
                limit = bookIds.size,
                where = Optional.Present(bookList)
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        // Each book keeps only its first chapter's id, title and CDN link; a book with no chapters
        // gets empty strings for all three.
        return response.data?.books?.takeIf { it.isNotEmpty() }?.let { singleBook ->
            val onBoardingBooks = singleBook.map { book ->
                val firstChapter = book.chapters?.firstOrNull()?.chapterFull
                val chapterId = firstChapter?.chapter_id ?: ""
                val chapterTitle = firstChapter?.title ?: ""
                val cdnLink = firstChapter?.cdn_link ?: ""
                OnBoardingBookWithFullChapter(
                    book = book.bookFull.toBook(),
                    chapterTitle = chapterTitle,
                    chapterId = chapterId,
                    cdnLink = cdnLink
                )
            }
            Response(onBoardingBooks)
        } ?: Response(Failure(IllegalStateException("exception")))
    }

    /**
     * Maps the first localization into sections built from its lists; no localization gives a
     * failure.
     */
    suspend fun fetchLocalizationById(localizationId: String): Response<LocalizationDetail> {
        checkTokenExpiration()
        val response = client.query(
            LocalizationDetailsQuery(
                localizationId = localizationId,
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        return response.data?.localizations?.firstOrNull()?.let { singleBook ->
            val localization =
                Response(
                    LocalizationDetail(
                        id = singleBook.localization_id,
                        title = singleBook.title,
                        sections = singleBook.lists?.map {
                            // Missing items are replaced by placeholders so list sizes match the
                            // server's order arrays: a missing book becomes `Book()`, a missing
                            // genre an empty `GenreFull`.
                            SectionWrapper(
                                Section(
                                    title = it.list?.title ?: "",
                                    sectionType = it.list?.list_type?.rawValue ?: "",
                                    sectionId = it.list?.list_id ?: "",
                                    books = it.list?.booksOrder?.map { bookOrder ->
                                        bookOrder.book?.bookMedium?.toBook()
                                            ?: Book()
                                    } ?: emptyList(),
                                    genres = it.list?.genresOrder?.map { genreOrder ->
                                        genreOrder.genre?.genre?.toGenreFull()
                                            ?: GenreFull("", "", null, null)
                                    },
                                    banners = it.list?.bannersOrder?.map { bannerOrder ->
                                        val banner = bannerOrder.banner
                                        // A banner's book may be null; only the id falls back to
                                        // an empty string.
                                        BannerSlide(
                                            book = banner?.book?.bookMedium?.toBook(),
                                            bannerId = banner?.banner_id ?: "",
                                            cover_url = banner?.cover_url,
                                            banner_type = banner?.banner_type
                                        )
                                    } ?: emptyList(),
                                    emptyList(),
                                    tags = it.list?.tagsOrder?.map { tagOrder ->
                                        val tagFull = tagOrder.tag?.tagFull
                                        if (tagFull != null) {
                                            TagFull(tagFull.tag_id ?: "", tagFull.title ?: "", false)
                                        } else {
                                            TagFull("", "", false)
                                        }
                                    }
                                )
                            )
                        } ?: emptyList()
                    )
                )
            localization
        } ?: kotlin.run {
            Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Collects recommended book ids for the given books. Validation and the empty-list shortcut
     * work as in `fetchBooksByIds`.
     */
    suspend fun fetchOnlyRecBooksByIds(bookIds: ArrayList<String>): Response<List<String>> {
        checkTokenExpiration()
        if (!checkIsBookIdListValid(bookIds) && bookIds.isNotEmpty()) {
            Timber.e(IllegalStateException("Empty or blank input ids in:${::fetchOnlyRecBooksByIds.name}"))
            return Response(Failure(IllegalStateException()))
        }
        if (bookIds.isEmpty()) {
            return Response(emptyList())
        }
        val bookList = bookIds.map {
            mapOf("books" to mapOf("book_id" to it))
        }
        val response = client.query(
            BookRecsByIdsQuery(
                limit = bookIds.size,
                where = Optional.present(bookList)
            )
        ).execute()

        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        val data = response.data

        if (data != null) {
            // Walks the input ids so the results follow the caller's order; ids with no returned
            // book are skipped, and a repeated id yields the same book again.
            val books = bookIds.mapNotNull { id ->
                data.books?.firstOrNull { book -> book.book_id == id }
            }
            // The linked set drops repeated ids and keeps first-seen order. Example: ids `[a, b]`,
            // where a recommends `[x, y]` and b recommends `[y, z]`, give `[x, y, z]`.
            val recommendedBookIds = linkedSetOf<String>()
            // If none of the requested books came back this is a failure; matched books with no
            // recommendations give an empty success.
            if (books.isNotEmpty()) {
                books.forEach { book ->
                    book.recommendations?.forEach { recommendation ->
                        recommendation.book_id?.let { recommendedBookIds.add(it) }
                    }
                }
                return Response(recommendedBookIds.toList())
            } else {
                return Response(Failure(IllegalStateException("exception")))
            }
        } else {
            return Response(Failure(IllegalStateException("exception")))
        }
    }

    /**
     * Returns each book of a series paired with its chapters; no series, no book list, or an empty
     * book list gives a failure.
     */
    suspend fun fetchSeriesWithBookById(seriesId: String): Response<List<Pair<Book, List<Chapter>>>> {
        checkTokenExpiration()
        val response = client.query(
            SeriesByIdQuery(
                seriesId = seriesId
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        response.data?.series?.seriesFragment?.books?.let { books ->
            if (books.isNotEmpty()) {
                // Books without an id or without chapters are dropped, so a series whose books all
                // lack chapters gives an empty success.
                val bookChapters = books.filter { it.book_id != null && !it.chapters.isNullOrEmpty() }
                    .map { bookData ->
                        val book =
                            Book(id = bookData.book_id, title = bookData.title, imageUrl = bookData.cover_link)
                        val chapters: MutableList<Chapter> = mutableListOf()
                        bookData.book_id?.let { id ->
                            bookData.chapters?.forEachIndexed { index, chapterData ->
                                chapterData.apply {
                                    // Dates are handled as in `fetchBookWithChapters`: a
                                    // non-String or unparseable value falls back to the fixed
                                    // text.
                                    val calendar = try {
                                        ZonedDateTime
                                            .parse((created_at as? String).toString())
                                            .format(DateTimeFormatter.ofPattern("MMM dd,yyyy"))
                                    } catch (e: Exception) {
                                        Timber.e(e)
                                        "Nov 1, 2020"
                                    }
                                    // Unlike `fetchBookWithChapters`, previous and next chapter
                                    // ids are left null here; numbering is still 1-based by
                                    // position.
                                    chapters.add(
                                        Chapter(
                                            id = id,
                                            title = title ?: "",
                                            calendar = calendar ?: "",
                                            chapterId = chapter_id ?: "",
                                            chapterNumber = index + 1L,
                                            isFree = isFree ?: false,
                                            prevChapter = null,
                                            nextChapter = null,
                                            onTimer = onTimer ?: true,
                                            price = price ?: 33,
                                            bucketLink = bucket_link,
                                            cdnLink = cdn_link
                                        )
                                    )
                                }
                            }
                        }
                        Pair(book, chapters)
                    }
                return Response(bookChapters)
            } else {
                return Response(Failure(IllegalStateException("exception")))
            }
        } ?: return Response(Failure(IllegalStateException("exception")))
    }

    /**
     * Does not check the token first; a tag with no books on this page is a failure, not an empty
     * list.
     */
    suspend fun fetchTagBooksListByTagId(
        tagId: String,
        offset: Int,
        maxNumberOfBooks: Int
    ): Response<List<Book>> {
        val response = client.query(
            TagBooksListQuery(
                tagId = tagId,
                limit = maxNumberOfBooks,
                offset = offset
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }

        return response.data?.let { tag ->
            if (!tag.books.isNullOrEmpty()) {
                Response(tag.books!!.map { it.bookMedium.toBook() })
            } else {
                Response(Failure(IllegalStateException("exception")))
            }
        }
            ?: Response(Failure(IllegalStateException("exception")))
    }

    /**
     * Removes repeated list ids before sending. Example: `[a, b, a]` is sent as `[a, b]`. No
     * recommendations, null or empty, give a failure.
     */
    suspend fun fetchUserSessionalRecommendations(listIds: List<String>): Response<List<Book>> {
        checkTokenExpiration()
        val response = client.query(
            UserSessionalRecommendationsQuery(
                ids = Optional.Present(listIds.distinct())
            )
        ).execute()
        if (response.hasErrors()) {
            Timber.e("${response.errors}")
        }
        return response.data?.recommendations?.let { books ->
            if (books.isNotEmpty()) {
                Response(books.map { it.bookMedium.toBook() })
            } else {
                Response(Failure(IllegalStateException("exception")))
            }
        } ?: Response(Failure(IllegalStateException("exception")))
    }

    companion object {
        /**
         * True when at least one id has a non-whitespace character; an empty list gives false,
         * which is why callers test emptiness separately.
         */
        fun checkIsBookIdListValid(list: List<String>): Boolean {
            return list.any { it.isNotEmpty() && !it.isBlank() }
        }
    }
}
