/*
 * Wraps two Apollo GraphQL clients and turns their query results into the app's book, chapter,
 * author and localization models, each wrapped in a Response. Most fetch methods first call
 * checkTokenExpiration, which reads the last token refresh time from shared preferences and asks
 * every registered auth holder for a new token when the stored time is missing or unreadable, the
 * expiry window has passed, or no token is held. After that, each method builds a query, runs it,
 * and logs any GraphQL errors without stopping. It then maps the data through the toBook,
 * toGenreFull and toTagFull extensions. Missing or empty data usually becomes Response(value =
 * null), and only a few input checks and getUserMetadata return Response.failure.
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
import gm.passion.app.fragment.BookMedium
import gm.passion.app.fragment.Genre
import gm.passion.app.fragment.TagFull
import gm.passion.app.shared.base.Response
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.graphql.data.models.BookWithFullChapters
import gm.passion.app.shared.graphql.data.models.MPAuthor
import gm.passion.app.shared.graphql.data.models.MPBannerSlide
import gm.passion.app.shared.graphql.data.models.MPBook
import gm.passion.app.shared.graphql.data.models.MPChapter
import gm.passion.app.shared.graphql.data.models.MPChapterMini
import gm.passion.app.shared.graphql.data.models.MPGenreFull
import gm.passion.app.shared.graphql.data.models.MPLocalizationDetail
import gm.passion.app.shared.graphql.data.models.MPSectionWrapper
import gm.passion.app.shared.graphql.data.models.MPTagFull
import gm.passion.app.shared.graphql.data.models.OnBoardingBookWithFullChapter
import gm.passion.app.shared.graphql.data.models.Section
import gm.passion.app.shared.graphql.data.models.wrappers.MPAuthorIds
import gm.passion.app.shared.graphql.data.models.wrappers.MPBookListResponse
import gm.passion.app.shared.graphql.data.models.wrappers.MPBookRecommendationListIds
import gm.passion.app.shared.graphql.data.models.wrappers.MPBookWithChaptersPairResponse
import gm.passion.app.shared.graphql.data.models.wrappers.MPBooksWithFullChaptersListResponse
import gm.passion.app.shared.graphql.data.models.wrappers.MPChaptersResponse
import gm.passion.app.shared.graphql.data.models.wrappers.MPOnBoardingBooksWithFullChapterListResponse
import gm.passion.app.shared.graphql.data.models.wrappers.SeriesBookWithChaptersPair
import gm.passion.app.shared.graphql.data.models.wrappers.SeriesBookWithChaptersPairResponse
import gm.passion.v2.GetRecommendationsQuery
import gm.passion.v2.GetUserMetadataQuery
import gm.passion.v2.type.BookIdentity
import gm.passion.v2.type.Pagination
import gm.passion.v2.type.PlaceType
import gm.passion.v2.type.UserMetadataInput
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.getFormattedDate
import gm.passion.app.util.extensions.toBook
import gm.passion.app.util.extensions.toGenreFull
import gm.passion.app.util.extensions.toKeyFormat
import gm.passion.app.util.extensions.toTagFull

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * client runs the queries from the gm.passion.app package, and clientV2 runs the gm.passion.v2
 * ones (user metadata and recommendations). configSharedPref stores the last token refresh time,
 * and sharedAuthHolder exposes both the current token state and the list of holders that can be
 * asked for a refresh.
 */
class MPRemoteGraphqlDataSource(
    val client: ApolloClient,
    val configSharedPref: MPGraphQLConfigSharedPref,
    val sharedAuthHolder: MPAuthHolder,
    val clientV2: ApolloClient,
) {

    /**
     * Decides whether tokens must be refreshed, and is called at the start of most queries. For
     * example, if the stored refresh time were 10:00 and EXPIRATION_INTERVAL were 30, the expiry
     * is 10:30, so a call at 10:31 triggers a refresh and a call at 10:20 does not, unless the
     * current token is null.
     */
    suspend fun checkTokenExpiration() {
        // A preference string that cannot be parsed as a LocalDateTime is logged and treated
        // exactly like a missing value.
        val lastTokenUpdate = try {
            val string = configSharedPref.sharedPref
                .getString("KEY_LAST_TOKEN_UPDATE", null)
            string?.let { LocalDateTime.parse(it) }
        } catch (ex: Exception) {
            ex.e()
            null
        }

        // With no usable timestamp, every holder in the list is asked for a new token and the
        // expiry comparison is skipped.
        if (
            lastTokenUpdate == null
        ) {
            sharedAuthHolder.list.forEach {
                it.requestTokenUpdate()
            }
            return
        }

        val timeZone = TimeZone.currentSystemDefault()
        // The stored time is taken as local time in the system zone, the interval is added in
        // minutes on the Instant, and the result is turned back into local time.
        val willExpireIn = lastTokenUpdate
            .toInstant(timeZone)
            .plus(ConfigConstants.EXPIRATION_INTERVAL, DateTimeUnit.MINUTE)
            .toLocalDateTime(timeZone)

        // Both values are local times in the same system zone, so giving both TimeZone.UTC below
        // still orders them correctly. The zone is only there so they can be compared as epoch
        // milliseconds.
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

        // The token is refreshed if the expiry time has passed or there is no current token, even
        // when the timestamp is still fresh.
        if (
            now.toInstant(TimeZone.UTC).toEpochMilliseconds() > willExpireIn.toInstant(TimeZone.UTC).toEpochMilliseconds() ||
            sharedAuthHolder.tokenState.value.token == null
        ) {
            sharedAuthHolder.list.forEach {
                it.requestTokenUpdate()
            }
        }
    }

    /**
     * Sends id as the metadata flow through clientV2 and returns the flow value the server sends
     * back.
     */
    suspend fun getUserMetadata(
        id: Int,
    ): Response<Int> {
        checkTokenExpiration()

        val input = UserMetadataInput(
            flow = Optional.present(id),
        )

        val query = GetUserMetadataQuery(
            userMetadataInput = input,
        )

        val response = clientV2.query(query).execute()

        // Errors are only logged here. A response can carry both errors and data, and the data is
        // still used below.
        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        val data = response.data

        // When data or userMetadata is null, the failure carries the first GraphQL error message,
        // or a generic message if there is none.
        return data?.userMetadata?.let {
            Response(it.flow)
        } ?: Response.failure(
            IllegalStateException(response.errors?.firstOrNull()?.message
                ?: "Something went wrong")
        )
    }

    /**
     * Always requests the first page of 20 with offset 0, so later pages are never fetched.
     * GraphQL errors are not logged here, and missing data gives Response(value = null).
     */
    suspend fun fetchRecommendations(
        placeType: PlaceType,
        bookIds: List<String>,
    ): Response<List<MPBook>> {
        checkTokenExpiration()

        // The requested place and the given book ids are sent as BookIdentity inputs, together
        // with fixed paging.
        val input = GetRecommendationsQuery(
            pagination = Pagination(
                count = Optional.present(20),
                offset = Optional.present(0),
            ),
            place = Optional.Present(placeType),
            booksList = Optional.Present(bookIds.map { BookIdentity(id = it) })
        )

        val response = clientV2.query(input).execute()

        // Null entries in the recommendation list are dropped, and each remaining entry's
        // bookMediumV2 fragment is mapped by hand into MPBook instead of through toBook.
        return response.data?.let { data ->
            val result = data.recommendations.books.filterNotNull().map { book ->
                val bookMediumSmallFragment = book.bookMediumV2
                MPBook(
                    bookId = bookMediumSmallFragment.id,
                    name = bookMediumSmallFragment.title,
                    coverUrl = bookMediumSmallFragment.coverLink,
                    likes = bookMediumSmallFragment.likes.toDouble().toKeyFormat() ?: "<1K",
                    views = bookMediumSmallFragment.reads.toDouble().toKeyFormat() ?: "<1K",
                    summary = bookMediumSmallFragment.description,
                    releaseDate = bookMediumSmallFragment.createdAt.toString(),
                    giftsCount = bookMediumSmallFragment.gifts,
                    author = MPAuthor(
                        userId = bookMediumSmallFragment.author.id,
                        name = bookMediumSmallFragment.author.penName ?: "",
                        description = bookMediumSmallFragment.author.description,
                        photoPath = bookMediumSmallFragment.author.photoUrl
                    ),
                    genreList = listOf(
                        MPGenreFull(
                            bookMediumSmallFragment.genre?.id ?: "",
                            bookMediumSmallFragment.genre?.title ?: "",
                            bookMediumSmallFragment.genre?.iconLink,
                            null,
                            null
                        )
                    )
                )
            }

            Response(result)
        } ?: Response(value = null)
    }

    /**
     * ids is a single string passed directly to BooksDetailsWithChaptersQuery, the same query
     * fetchBookWithChapters uses. The result keeps only each chapter's id.
     */
    suspend fun fetchFullBooksByIds(
        ids: String,
    ): Response<MPBooksWithFullChaptersListResponse> {
        checkTokenExpiration()

        // An empty or blank id is logged with a message, and the call returns a failure with an
        // IllegalStateException that has no message, without querying.
        if (ids.length <= 0 || ids.isBlank()) {
            val message = "Empty or blank input id in:fetchFullBooksByIds"
            IllegalStateException(message).e()
            return Response.failure(IllegalStateException())
        }

        val response = client.query(BooksDetailsWithChaptersQuery(ids)).execute()
        if (response.hasErrors()) {
            response.errors.toString().e()
        }
        // Both a null data object and an empty or missing books list give Response(value = null).
        return response.data?.books.let {
            if (!it.isNullOrEmpty()) {
                val data = it
                    .map { item ->

                        val chapters = item.chapters?.map { it.chapterFull } ?: emptyList()
                        // Each chapter becomes an MPChapterMini holding only its id, with an empty
                        // string when the id is null.
                        BookWithFullChapters(
                            book = item.bookFull.toBook(),
                            chapters = chapters.map { chapterFull ->
                                MPChapterMini(
                                    chapterFull.chapter_id ?: ""
                                )
                            }
                        )
                    }
                Response(value = MPBooksWithFullChaptersListResponse(booksWithFullChapters = data))
            } else Response(value = null)
        }
    }

    /**
     * Returns the distinct recommendation ids of the given books, in the order the input ids are
     * listed.
     */
    suspend fun fetchOnlyRecBooksByIds(
        ids: ArrayList<String>,
    ): Response<MPBookRecommendationListIds> {
        checkTokenExpiration()
        // checkIsBookIdListValid passes if any one id is usable, so a list that mixes blank and
        // real ids still goes to the server. Only a non-empty list in which every id is blank
        // fails here.
        if (!checkIsBookIdListValid(ids)) {
            if (ids.isNotEmpty()) {
                val message = "Empty or blank input ids in:fetchOnlyRecBooksByIds"
                IllegalStateException(message).e()
                return Response.failure(IllegalStateException())
            }
        }

        // An empty list returns an empty id list at once, with no network call.
        if (ids.isEmpty()) {
            return Response(value = MPBookRecommendationListIds(ids = emptyList()))
        }

        // Each id is wrapped as a {"books": {"book_id": id}} map, the shape this query's ids
        // argument takes.
        val inputIds = ids.map { value ->
            mutableMapOf(
                "books" to mutableMapOf(
                    "book_id" to value
                )
            )
        }
        // limit equals the number of ids, so each id can match at most one book.
        val query = BookRecsByIdsQuery(
            limit = ids.size,
            ids = Optional.Present(
                inputIds
            ),
        )

        val response = client.query(query = query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        return response.data?.let { data ->
            data.books.let { books ->
                // the order is important
                val booksV2 = mutableListOf<BookRecsByIdsQuery.Book>()
                // The server's order is ignored. For each input id the matching book is looked up,
                // and ids with no match are skipped.
                ids.forEach { id ->
                    val book = books?.firstOrNull { it.book_id == id }
                    book?.let { booksV2.add(book) }
                }

                // mutableSetOf keeps insertion order, so duplicates are removed while the first
                // occurrence keeps its place. For example, book a with recs [x, y] and book b with
                // recs [y, z] give [x, y, z].
                val results = mutableSetOf<String>()
                if (booksV2.isNotEmpty()) {
                    booksV2.forEach { book ->
                        book.recommendations?.forEach { rec ->
                            if (rec.book_id != null) results.add(rec.book_id)
                        }
                    }

                    // If none of the input ids matched a returned book, the result is
                    // Response(value = null), not an empty list.
                    Response(value = MPBookRecommendationListIds(ids = results.toList()))
                } else Response(value = null)
            }
        } ?: Response(value = null)
    }

    /**
     * Builds onboarding entries that pair each book with its first chapter's title, id and text
     * link.
     */
    suspend fun fetchFullListOnBoardingBooksByIds(
        ids: ArrayList<String>,
    ): Response<MPOnBoardingBooksWithFullChapterListResponse> {
        checkTokenExpiration()

        // An empty id list short-circuits to an empty result without a query.
        if (ids.isEmpty()) {
            return Response(value = MPOnBoardingBooksWithFullChapterListResponse(onBoardingBooksWithFullChapter = emptyList()))
        }

        // This query takes the plain ids.
        val query = FullBookListByIdsQuery(
            limit = ids.size,
            ids = Optional.Present(
                ids
            ),
        )

        val response = client.query(query = query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        // Null books are filtered out. A book with no chapters still appears, with empty strings
        // for all three chapter fields.
        return response.data?.let { data ->
            data.books.let { books ->
                if (!books.isNullOrEmpty()) {
                    Response(
                        value = MPOnBoardingBooksWithFullChapterListResponse(
                            onBoardingBooksWithFullChapter = books.filterNotNull().map { book ->
                                val chapter = book.chapters?.firstOrNull()?.chapterFull
                                // Only the first chapter is read; the others are ignored.
                                OnBoardingBookWithFullChapter(
                                    book = book.bookFull.toBook(),
                                    chapterTitle = chapter?.title ?: "",
                                    firstChapterId = chapter?.chapter_id ?: "",
                                    chapterTextLink = chapter?.cdn_link ?: ""
                                )
                            }
                        )
                    )
                } else Response(value = null)
            }
        } ?: Response(value = null)
    }

    /**
     * Loads a series and returns, for each of its books, the book paired with its fully mapped
     * chapters.
     */
    suspend fun fetchSeriesWithBookById(
        id: String,
    ): Response<SeriesBookWithChaptersPairResponse> {
        checkTokenExpiration()
        val response =
            client.query(SeriesByIdQuery(id)).execute()
        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        // If data is present but series is null, results is null and the call returns
        // Response(value = null).
        return response.data?.let { data ->
            data.series?.seriesFragment?.books.let { results ->
                if (!results.isNullOrEmpty()) {

                    // filter list
                    val seriesList =
                        results
                            .filter { it.book_id != null }
                            .filter { !it.chapters.isNullOrEmpty() }

                    // Books whose id is null or that have no chapters have already been filtered
                    // out, so each pair has at least one chapter.
                    val lastList = seriesList.map { book ->
                        val chapters =
                            book.chapters?.mapIndexed { index, chapter ->
                                MPChapter(
                                    bookUid = book.book_id ?: "",
                                    title = chapter.title ?: "",
                                    createdAt = try {
                                        // The string template turns a non-String created_at into
                                        // the text "null". Any exception from formatting is logged
                                        // and replaced by a fixed fallback date string. The same
                                        // pattern is used for updated_at.
                                        getFormattedDate("${chapter.created_at as? String}")
                                    } catch (ex: Exception) {
                                        ex.e()
                                        "Nov 1, 2020"
                                    },
                                    chapterId = chapter.chapter_id ?: "",
                                    position = index + 1L,
                                    isFree = chapter.isFree ?: false,
                                    onTimer = chapter.onTimer ?: true,
                                    price = chapter.price ?: 33,
                                    cdnLink = chapter.cdn_link,
                                    bucketLink = chapter.bucket_link,
                                    audioLink = chapter.audio_link,
                                    giftsCount = chapter.giftsCount,
                                    updatedAt = try {
                                        getFormattedDate("${chapter.updated_at as? String}")
                                    } catch (ex: Exception) {
                                        ex.e()
                                        "Nov 1, 2020"
                                    }
                                )
                            }

                        // Only id, title and cover are set on the series book. The other MPBook
                        // fields keep their defaults.
                        val bookObject = MPBook(
                            bookId = book.book_id,
                            name = book.title,
                            coverUrl = book.cover_link
                        )
                        SeriesBookWithChaptersPair(
                            pair = bookObject to
                                    MPChaptersResponse(
                                        chapters = chapters ?: emptyList()
                                    )
                        )
                    }

                    Response(value = SeriesBookWithChaptersPairResponse(booksWithChapters = lastList))
                } else Response(value = null)
            }
        } ?: Response(value = null)
    }

    /**
     * skip is passed as the page number and take as the limit. This query runs without a token
     * check, and an empty page gives Response(value = null).
     */
    suspend fun fetchBookListByAuthorId(id: String, skip: Int, take: Int): Response<MPBookListResponse> {
        val response =
            client.query(
                query = BookListByAuthorIdQuery(
                    author_id = id,
                    limit = take,
                    page = skip,
                )
            )
                .execute()
        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        val results = response.data?.books?.map { it.bookMedium.toBook() }

        return if (!results.isNullOrEmpty()) {
            Response(value = MPBookListResponse(books = results))
        } else Response(value = null)
    }

    /**
     * Unlike fetchBookListByAuthorId, when data is present but books is null or empty, the result
     * is a successful empty list. Only missing data gives Response(value = null).
     */
    suspend fun fetchBookListByAuthorIds(
        ids: ArrayList<String>,
        skip: Int,
        take: Int,
    ): Response<MPBookListResponse> {
        val response =
            client.query(
                query = BookListByAuthorIdsQuery(
                    whereInput = Optional.present(ids),
                    limit = take,
                    page = skip,
                )
            )
                .execute()
        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        return response.data?.let {
            val list = it.books?.map {
                it.bookMedium.toBook()
            } ?: emptyList()
            Response(value = MPBookListResponse(books = list))
        } ?: Response(value = null)
    }

    /**
     * Only the first returned book is used. Any extra results are ignored.
     */
    suspend fun fetchFullBookById(id: String): Response<MPBook> {
        checkTokenExpiration()

        val response =
            client.query(BooksDetailsQuery(id)).execute()
        if (response.hasErrors()) {
            response.errors.toString().e()
        }
        val results =
            response.data?.books
        return if (!results.isNullOrEmpty()) {
            Response(value = results[0].bookFull.toBook())
        } else Response(value = null)
    }

    /**
     * Returns a bare MPBookWithChaptersPairResponse instead of a Response, so failures show up as
     * a null book paired with an empty chapter list.
     */
    suspend fun fetchBookWithChapters(
        id: String,
    ): MPBookWithChaptersPairResponse {
        checkTokenExpiration()

        if (id.length <= 0 || id.isBlank()) {
            val message = "Empty or blank input id in:fetchBookWithChapters"
            IllegalStateException(message).e()
            return MPBookWithChaptersPairResponse(
                pair = null to MPChaptersResponse(chapters = emptyList())
            )
        }

        val response = client.query(BooksDetailsWithChaptersQuery(id)).execute()
        if (response.hasErrors()) {
            response.errors.toString().e()
        }
        // Only the first book from the query is read. An empty list gives a null book and no
        // chapters, inside a response that is still returned.
        return response.data?.let { data ->
            val bookWithChapters = data.books?.let {
                if (it.isNotEmpty()) it[0] else null
            }

            val book_: MPBook? = bookWithChapters?.bookFull?.toBook()
            val chapters_: MutableList<MPChapter> = mutableListOf()

            // Each chapter is linked to its neighbours by id. With three chapters, index 1 gets
            // the id at index 0 as previousId and the id at index 2 as nextId. The first chapter
            // has no previousId and the last has no nextId.
            bookWithChapters?.chapters?.forEachIndexed { index, chapterData ->
                val chapter = chapterData.chapterFull
                val prevChapter =
                    if (index != 0 && index - 1 >= 0 && (bookWithChapters.chapters?.size ?: 0) - 1 >= index - 1) {
                        bookWithChapters.chapters?.get(index - 1)?.chapterFull?.chapter_id
                    } else null

                val nextChapter =
                    if ((bookWithChapters.chapters?.size ?: 0) - 1 >= index + 1) {
                        bookWithChapters.chapters?.get(index + 1)?.chapterFull?.chapter_id
                    } else null

                // bookUid is the requested id, not the id from the response. A missing isFree
                // counts as false, a missing onTimer counts as true, and a missing price falls
                // back to a fixed number.
                val chapter_ = MPChapter(
                    title = chapter.title ?: "",
                    bookUid = id,
                    createdAt = try {
                        getFormattedDate("${chapter.created_at as? String}")
                    } catch (ex: Exception) {
                        ex.e()
                        "Nov 1, 2020"
                    },
                    chapterId = chapter.chapter_id ?: "",
                    position = index + 1L,
                    isFree = chapter.isFree ?: false,
                    onTimer = chapter.onTimer ?: true,
                    price = chapter.price ?: 33,
                    cdnLink = chapter.cdn_link,
                    bucketLink = chapter.bucket_link,
                    audioLink = chapter.audio_link,
                    previousId = prevChapter,
                    nextId = nextChapter,
                    giftsCount = chapter.giftsCount,
                    updatedAt = try {
                        getFormattedDate("${chapter.updated_at as? String}")
                    } catch (ex: Exception) {
                        ex.e()
                        "Nov 1, 2020"
                    }
                )
                chapters_.add(chapter_)
            }

            MPBookWithChaptersPairResponse(
                pair = book_ to MPChaptersResponse(chapters = chapters_)
            )
        } ?: MPBookWithChaptersPairResponse(
            pair = null to MPChaptersResponse(chapters = emptyList())
        )
    }

    /**
     * Uses the same validation and {"books": {"book_id": id}} input shape as
     * fetchOnlyRecBooksByIds. Books come back in server order, and an empty result gives
     * Response(value = null).
     */
    suspend fun fetchBooksByIds(
        listIDs: List<String>,
    ): Response<MPBookListResponse> {
        checkTokenExpiration()
        if (!checkIsBookIdListValid(listIDs)) {
            if (listIDs.isNotEmpty()) {
                val message = "Empty or blank input ids in:fetchBooksByIds"
                IllegalStateException(message).e()
                return Response.failure(IllegalStateException())
            }
        }

        if (listIDs.isEmpty()) {
            return Response(value = MPBookListResponse(books = emptyList()))
        }

        val inputIds = listIDs.map { value ->
            mutableMapOf(
                "books" to mutableMapOf(
                    "book_id" to value
                )
            )
        }
        val query = BookListByIdsQuery(
            limit = listIDs.size,
            ids = Optional.present(
                inputIds
            ),
        )

        val response = client.query(query = query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        val results =
            response.data?.books?.map { it.bookMedium.toBook() }

        return if (!results.isNullOrEmpty()) {
            Response(value = MPBookListResponse(books = results))
        } else Response(value = null)
    }

    /**
     * Always asks for the first page (page 0) of up to take books by one author, after a token
     * check.
     */
    suspend fun fetchBooksByAuthorId(
        authorID: String,
        take: Int,
    ): Response<MPBookListResponse> {
        checkTokenExpiration()

        val skip = 0
        val query = BookListByAuthorIdQuery(
            author_id = authorID,
            limit = take,
            page = skip,
        )

        val response = client.query(query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        val results =
            response.data?.books?.map { it.bookMedium.toBook() }

        return if (!results.isNullOrEmpty()) {
            Response(value = MPBookListResponse(books = results))
        } else Response(value = null)
    }

    /**
     * Reads only the first list returned for id. No lists gives Response(value = null), while a
     * first list that is null or has no booksOrder gives a successful empty list.
     */
    suspend fun fetchBooksBySectionId(
        id: String,
        pageIndex: Int,
        take: Int,
    ): Response<MPBookListResponse> {
        val query = BooksListByListIdQuery(
            list_id = id,
            page = pageIndex,
            limit = take
        )

        val response = client.query(query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        val results =
            response.data?.lists?.let {
                if (it.isNotEmpty()) {
                    // mapNotNull drops order entries whose book or bookMedium fragment is null, so
                    // the result can be shorter than the server's order.
                    it[0]?.booksOrder?.mapNotNull { item ->
                        item?.book?.bookMedium?.let(BookMedium::toBook)
                    } ?: mutableListOf()
                } else null
            }

        return results?.let {
            Response(value = MPBookListResponse(books = results))
        } ?: Response(value = null)
    }

    /**
     * The title is trimmed before it is sent. An empty search result is returned as an empty list,
     * and only a missing booksSearch gives Response(value = null).
     */
    suspend fun fetchBooksByPartialTitle(
        title: String,
        skip: Int,
        take: Int,
    ): Response<MPBookListResponse> {
        val query = BookListByPartialBookNameQuery(
            partial = title.trim(),
            page = skip,
            limit = take
        )

        val response = client.query(query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        val results =
            response.data?.booksSearch?.map { it.bookMedium.toBook() }

        return results?.let {
            Response(value = MPBookListResponse(books = results))
        } ?: Response(value = null)
    }

    suspend fun fetchTagBooksListByTagId(
        id: String,
        pageNumber: Int,
        pageSize: Int,
    ): Response<MPBookListResponse> {
        // The arguments are positional, with id first, then page size, then page number. Swapping
        // the last two would change paging.
        val query = TagBooksListQuery(id, pageSize, pageNumber)
        val response = client.query(query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        val results =
            response.data?.books?.map { it.bookMedium.toBook() }

        return if (!results.isNullOrEmpty()) {
            Response(value = MPBookListResponse(books = results))
        } else Response(value = null)
    }

    /**
     * Turns the first localization for id into sections, each wrapped in MPSectionWrapper, in the
     * server's list order.
     */
    suspend fun fetchLocalizationById(
        id: String,
    ): Response<MPLocalizationDetail> {
        checkTokenExpiration()

        val query = LocalizationDetailsQuery(id)
        val response = client.query(query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        return response.data?.localizations.let { localizations ->
            if (!localizations.isNullOrEmpty()) {
                // The first localization entry must be non-null, because the !! operator throws
                // when it is null.
                val first = localizations[0]!!
                val items = mutableListOf<MPSectionWrapper>()
                // A null list entry still adds a Section, with empty strings for title, type and
                // id.
                first.lists?.forEach {
                    val item = Section(
                        section = it?.list?.title ?: "",
                        sectionType = it?.list?.list_type?.rawValue ?: "",
                        id = it?.list?.list_id ?: "",
                        books = it?.list?.booksOrder?.map {
                            // A null book in the order is replaced by a default MPBook instead of
                            // being dropped, so the positions stay the same. Empty placeholders do
                            // the same for null genres and tags.
                            it?.book?.bookMedium?.let(BookMedium::toBook) ?: MPBook()
                        } ?: emptyList(),
                        genres = it?.list?.genresOrder?.map {
                            // genres and tags stay null when their order list is missing, while
                            // books and banners fall back to empty lists. surveyLinks is always
                            // empty.
                            it?.genre?.genre?.let(Genre::toGenreFull) ?: MPGenreFull("", "", null, null, null)
                        },
                        banners = it?.list?.bannersOrder?.map {
                            MPBannerSlide(
                                it?.banner?.book?.bookMedium?.let(BookMedium::toBook),
                                it?.banner?.banner_id ?: "",
                                it?.banner?.cover_url,
                                it?.banner?.banner_type,
                            )
                        } ?: emptyList(),
                        surveyLinks = emptyList(),
                        tags = it?.list?.tagsOrder?.map {
                            it?.tag?.tagFull?.let(TagFull::toTagFull) ?: MPTagFull("", "", false, "")
                        },
                        slug = it?.list?.slug,
                    ).let {
                        MPSectionWrapper(it)
                    }
                    items.add(item)
                }

                return@let Response(
                    value = MPLocalizationDetail(
                        id = first.localization_id,
                        title = first.title,
                        sections = items,
                    )
                )
            } else Response(value = null)
        }
    }

    /**
     * Duplicate ids are removed before sending, and the first occurrence of each keeps its place,
     * so [a, b, a] is sent as [a, b].
     */
    suspend fun fetchUserSessionalRecommendations(
        bookIds: List<String>,
    ): Response<MPBookListResponse> {
        checkTokenExpiration()

        val events = bookIds.distinct()
        val query = UserSessionalRecommendationsQuery(
            ids = Optional.present(events),
        )

        val response = client.query(query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        return response.data?.let {
            it.recommendations.let { list ->
                if (!list.isNullOrEmpty()) {
                    val mappedList = list.map {
                        it.bookMedium.toBook()
                    }
                    Response(value = MPBookListResponse(books = mappedList))
                } else Response(value = null)
            }
        } ?: Response(value = null)
    }

    /**
     * Returns author user ids whose names match the search, up to limit, without a token check.
     * The name is only trimmed before it is sent.
     */
    suspend fun fetchAuthorIdsListByAuthorName(
        authorName: String,
        limit: Int,
    ): Response<MPAuthorIds> {
        val regexSafeInput = authorName.trim()
        val query = SearchAuthorV2Query(regexSafeInput, limit)
        val response = client.query(query).execute()

        if (response.hasErrors()) {
            response.errors.toString().e()
        }

        // A missing usersSearch gives MPAuthorIds with null data, not Response(value = null).
        return response.data?.let {
            Response(
                value = MPAuthorIds(ids = it.usersSearch?.map {
                    it.authorFull.user_id
                })
            )
        } ?: Response(value = null)
    }

    companion object {
        // True when at least one id is neither empty nor blank
        @JvmStatic
        fun checkIsBookIdListValid(list: List<String>): Boolean =
            list.filter { it.length > 0 && !it.isBlank() }.isNotEmpty()
    }
}
