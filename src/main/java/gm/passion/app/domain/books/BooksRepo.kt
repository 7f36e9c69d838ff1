/*
 * Resolves books through three layers in order: the in-memory map mappedBooks, the local store
 * localDataSource, then the GraphQL source, which also saves what it returns to the local store in
 * the background. Local hits start a background refresh of records not updated today, so callers
 * get the stored copy at once. The same class keeps the user's library rows in MyBookDao and
 * writes read and listen progress to both the DAO and profileManager's caches. Full books use
 * their own MMKV store, and the remaining methods wrap single remote queries or paging streams in
 * Response or Flow.
 */
package gm.passion.app.domain.books

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import gm.passion.app.books.BooksLocalDataSource
import gm.passion.app.books.FullBooksLocalMMKVDataSource
import gm.passion.app.data.Response
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.data.remote.BooksAuthorNamePagingDataSource
import gm.passion.app.data.remote.BooksPartialTitlePagingDataSource
import gm.passion.app.data.remote.ListBooksPagingDataSource
import gm.passion.app.data.remote.TagBooksPagingDataSource
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Book
import gm.passion.app.models.BookLocalDTO
import gm.passion.app.models.BookWithFullChapters
import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterMini
import gm.passion.app.models.OnBoardingBookWithFullChapter
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.toBook
import gm.passion.app.models.toBookLocalDTO
import gm.passion.app.sections.SectionMMKVLocalDataSource
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.usecases.chapters.SaveChapterListenProgressUseCase
import gm.passion.v2.type.PlaceType
import java.time.LocalDate
import gm.passion.app.util.extensions.Success
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBook
import gm.passion.app.util.extensions.toBookList
import gm.passion.app.util.extensions.toChapterList
import gm.passion.app.util.extensions.toFailure
import gm.passion.app.util.extensions.toFailureResponse
import gm.passion.app.util.extensions.toSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Jobs started with coroutineScope (refreshes and local saves) outlive the call that started them,
 * so the caller never waits for or sees their failures.
 */
class BooksRepo(
    private val ioDispatcher: CoroutineDispatcher,
    remoteDataSource: RemoteDataSource,
    val myBookDao: MyBookDao,
    private val profileManager: ProfileManager,
    private val localDataSource: BooksLocalDataSource,
    private val chaptersRepo: ChaptersRepo,
    private val coroutineScope: CoroutineScope,
    sectionMMKVLocalDataSource: SectionMMKVLocalDataSource,
    private val fullBooksLocalMMKVDataSource: FullBooksLocalMMKVDataSource,
    private val mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource,
    private val saveChapterListenProgressUseCase: SaveChapterListenProgressUseCase
) {
    /**
     * Memory cache keyed by book id, read first by fetchBookById, fetchBooksByIds and
     * fetchCachedRecentsBooksByIds. Entries are only added or replaced here, never removed, so a
     * cached book stays as first stored even after a background refresh saves a newer copy
     * locally.
     */
    val mappedBooks: MutableMap<String, Book> = mutableMapOf()

    /**
     * The row is found by uid, which is Book.bookId; a null bookId is looked up as "". An existing
     * row only has isInMyBooks turned on, so its favorite flag and progress are kept.
     */
    suspend fun addBookToLibrary(book: Book) {
        val myBook = myBookDao.getByBookUid(book.bookId ?: "")
        if (myBook == null) {
            myBookDao.insert(
                MyBook(
                    bookId = book.id,
                    uid = book.bookId,
                    isFavorite = false,
                    totalChapters = book.chaptersCount ?: 0,
                    isInMyBooks = true
                )
            )
        } else {
            myBook.isInMyBooks = true
            myBookDao.update(myBook)
        }
    }

    /**
     * Returns the first copy found in memory, then local storage, then the network, and caches it
     * in memory.
     */
    suspend fun fetchBookById(bookId: String): Response<Book?> {
        // Check memory cache first
        val cachedBook = mappedBooks[bookId]
        if (cachedBook != null) {
            return Response.Success(cachedBook)
        }

        // The local read runs on the data source's own dispatcher, not on ioDispatcher.
        val book = withContext(localDataSource.ioDispatcher) {
            localDataSource.getBookById(bookId)
        }?.let {
            // The refresh is launched without waiting, so this call returns the stored copy now
            // and only the local store gets the newer one.
            coroutineScope.safeLaunch(ioDispatcher) {
                updateBooksIfRequired(listOf(it))
            }
            it.toBook()
        } ?: fetchBooksFromNetwork(listOf(bookId)).firstOrNull()

        if (book != null) {
            // Cached under the returned book's own id (or "" when it has none), not under the
            // requested id.
            mappedBooks[book.bookId ?: ""] = book
            return Response.Success(book)
        }

        // Reached only when memory, local storage and the network all lack the book, or the
        // network call failed.
        return "No books with this id".toFailureResponse()
    }

    /**
     * The book, or null when no source has it. forceDownload asks the server first (and stores
     * what it answers); loadFromFallback then lets a stored copy stand in when the server has none.
     */
    suspend fun fetchBookOrNull(
        bookId: String,
        forceDownload: Boolean = false,
        loadFromFallback: Boolean = false,
    ): Book? {
        // Without forceDownload this behaves as fetchBookById, with a failure turned into null.
        if (!forceDownload) return fetchBookById(bookId).getOrNull()
        // A forced call skips the memory cache entirely, but still writes its result into it
        // below.
        val book = fetchBooksFromNetwork(listOf(bookId)).firstOrNull()
            ?: if (loadFromFallback) localDataSource.getBookById(bookId)?.toBook() else null
        // Unlike fetchBookById, this caches under the requested id.
        book?.let { mappedBooks[bookId] = it }
        return book
    }

    /** True while the user has no book in My books other than this one. */
    suspend fun isFirstReadInAppBook(bookId: String): Boolean =
        myBookDao.getAll().none { it.isInMyBooks && it.uid != bookId }

    /** The books of a tag, page by page. */
    fun getTagBooksStream(tagId: String): Flow<PagingData<Book>> =
        Pager(PagingConfig(pageSize = 20)) { TagBooksPagingDataSource(tagId, mpRemoteGraphqlDataSource) }.flow

    /** The books of a backend list (a home section), page by page. */
    fun getSectionBooksStream(sectionId: String): Flow<PagingData<Book>> =
        Pager(PagingConfig(pageSize = 20)) { ListBooksPagingDataSource(sectionId, mpRemoteGraphqlDataSource) }.flow

    /** The books whose title contains the text, page by page. */
    fun getBooksByPartialTitleStream(title: String): Flow<PagingData<Book>> =
        Pager(PagingConfig(pageSize = 20)) { BooksPartialTitlePagingDataSource(title, mpRemoteGraphqlDataSource) }.flow

    /** The books of the authors whose name contains the text, page by page. */
    fun getBooksByAuthorNameStream(authorName: String): Flow<PagingData<Book>> =
        Pager(PagingConfig(pageSize = 20)) { BooksAuthorNamePagingDataSource(authorName, mpRemoteGraphqlDataSource) }.flow

    /**
     * Example: ids [a, b, a, c] with a in memory, b stored locally and c only on the server give
     * unique [a, b, c], missing [b, c], missed [c], and a result ordered a, b, c. Ids found
     * nowhere are left out, and the result is always a Success.
     */
    suspend fun fetchBooksByIds(
        bookIds: List<String>
    ): Response<List<Book>> {
        // Deduplicating first keeps each id from being looked up or returned twice.
        val uniqueBookIds = bookIds.distinct()

        val cachedBooks = mutableListOf<Book>()
        val missingBookIds = mutableListOf<String>()

        uniqueBookIds.forEach { bookId ->
            val cachedBook = mappedBooks[bookId]

            if (cachedBook != null) {
                cachedBooks.add(cachedBook)
            } else {
                missingBookIds.add(bookId)
            }
        }

        val localBookDtos = if (missingBookIds.isNotEmpty()) {
            withContext(localDataSource.ioDispatcher) {
                localDataSource.getBooksByIds(missingBookIds)
            }
        } else emptyList()

        val localBooks = localBookDtos.map { it.toBook() }

        val localBooksLoadedIds = localBooks.mapNotNull { it.bookId }
        // Ids the local store did not return; only these go to the network.
        val missedBookIds = missingBookIds.filterNot { localBooksLoadedIds.contains(it) }

        // Stored books not updated today are refreshed in the background; this call still returns
        // their stored copies.
        coroutineScope.safeLaunch(ioDispatcher) {
            updateBooksIfRequired(localBookDtos)
        }

        val onlineBooks = if (missedBookIds.isNotEmpty()) {
            fetchBooksFromNetwork(missedBookIds)
        } else emptyList()

        (onlineBooks + localBooks).forEach { book ->
            mappedBooks[book.bookId ?: ""] = book
        }

        // orderBooks restores the caller's id order, since the three lists are gathered per
        // source.
        return Response.Success(
            orderBooks(
                bookIds = uniqueBookIds,
                books = onlineBooks + (localBooks + cachedBooks)
            )
        )
    }

    /**
     * Same lookup as fetchBooksByIds, but ids missing from memory and local storage are dropped
     * rather than fetched, so the result can be shorter than the input. Only the background
     * refresh of stale stored records touches the network.
     */
    suspend fun fetchCachedRecentsBooksByIds(
        bookIds: List<String>
    ): Response<List<Book>> {
        val uniqueBookIds = bookIds.distinct()

        val cachedBooks = mutableListOf<Book>()
        val missingBookIds = mutableListOf<String>()

        uniqueBookIds.forEach { bookId ->
            val cachedBook = mappedBooks[bookId]

            if (cachedBook != null) {
                cachedBooks.add(cachedBook)
            } else {
                missingBookIds.add(bookId)
            }
        }

        val localBookDtos = if (missingBookIds.isNotEmpty()) {
            withContext(localDataSource.ioDispatcher) {
                localDataSource.getBooksByIds(missingBookIds)
            }
        } else emptyList()

        val localBooks = localBookDtos.map { it.toBook() }

        val localBooksLoadedIds = localBooks.mapNotNull { it.bookId }
        val missedBookIds = missingBookIds.filterNot { localBooksLoadedIds.contains(it) }

        coroutineScope.safeLaunch(ioDispatcher) {
            updateBooksIfRequired(localBookDtos)
        }

        localBooks.forEach { book ->
            mappedBooks[book.bookId ?: ""] = book
        }

        return Response.Success(
            orderBooks(
                bookIds = uniqueBookIds,
                books = localBooks + cachedBooks
            )
        )
    }

    // Refreshes from the network every book that was not updated today
    private suspend fun updateBooksIfRequired(books: List<BookLocalDTO>) {
        // Records with a null bookId are skipped; a null updatedAt counts as outdated.
        val outdatedBookIds = mutableListOf<String>()
        books.forEach { dto ->
            val bookId = dto.bookId
            val updatedAt = dto.updatedAt
            if (bookId != null) {
                // LocalDate.now() uses the device's default time zone, so "today" follows the
                // device clock.
                if (updatedAt == null || LocalDate.now().compareTo(updatedAt.toLocalDate()) != 0) {
                    outdatedBookIds.add(bookId)
                }
            }
        }
        // The returned list is discarded; the useful effect is the local save done inside
        // fetchBooksFromNetwork.
        fetchBooksFromNetwork(outdatedBookIds)
    }

    /**
     * Any remote failure or missing payload yields an empty list, so callers cannot tell an error
     * from "not found".
     */
    private suspend fun fetchBooksFromNetwork(
        bookIds: List<String>
    ): List<Book> {
        val remoteBooks = mpRemoteGraphqlDataSource
            .fetchBooksByIds(
                bookIds
            ).getOrNull()?.books?.toBookList() ?: emptyList()

        if (remoteBooks.isNotEmpty()) {
            // Saving runs in the background, one saveBooks call per book, and may finish after
            // this method returns.
            coroutineScope.safeLaunch(ioDispatcher) {
                remoteBooks.forEach { book ->
                    localDataSource.saveBooks(listOf(book))
                }
            }
        }

        return remoteBooks
    }

    /**
     * bookIds is one string handed to the remote query as is. Chapters are reduced to their ids,
     * and a failed query still gives Success with an empty list.
     */
    suspend fun fetchBooksWithChapterByIds(bookIds: String): Response<List<BookWithFullChapters>> {
        val booksWithFullChapters = mpRemoteGraphqlDataSource
            .fetchFullBooksByIds(
                bookIds
            ).getOrNull()?.booksWithFullChapters

        return Response.Success(
            booksWithFullChapters?.map { bookWithChapters ->
                BookWithFullChapters(
                    bookWithChapters.book.toBook(),
                    bookWithChapters.chapters.map { ChapterMini(it.chapterId) }
                )
            } ?: ArrayList()
        )
    }

    /**
     * Saves the reading position and marks reading, not listening, as the last mode for the book;
     * the row is created in My books if missing.
     */
    suspend fun saveReadProgress(
        book: Book,
        chapterId: String,
        scrollProgress: Int,
        currentChapterProgress: Int
    ) {
        val localBook = myBookDao.getByBookUid(book.bookId ?: "")

        if (localBook == null) {
            val insertedBook = MyBook(
                bookId = book.id,
                uid = book.bookId,
                isFavorite = false,
                totalChapters = book.chaptersCount ?: 0,
                isInMyBooks = true,
                isLastOpenedAudio = false
            )
            // A new row also sets lastListenChapterId to this chapter, so a later call compares
            // against it when deciding whether the chapter changed.
            insertedBook.currentChapterId = chapterId
            insertedBook.lastChapterScrollPosition = scrollProgress
            insertedBook.lastListenChapterId = chapterId
            myBookDao.insert(insertedBook)

            profileManager.saveChapterProgressCache(
                book = insertedBook,
                chapterUid = chapterId,
                progress = currentChapterProgress,
                isNotListened = true
            )
        } else {
            // The chapter counts as changed when it differs from the last listened chapter, not
            // from the last read one.
            val isDifferent = localBook.lastListenChapterId != chapterId

            localBook.run {
                this.currentChapterId = chapterId
                this.lastListenChapterId = chapterId
                this.lastChapterScrollPosition = scrollProgress
                this.isLastOpenedAudio = false

                // Leaving the chapter clears the saved audio position and duration, so listening
                // does not resume at a position from another chapter.
                if (isDifferent) {
                    this.listenProgress = null
                    this.lastListenChapterDuration = null
                }
            }
            myBookDao.update(localBook)

            // isNotListened is true only when the chapter changed, matching the cleared listen
            // fields above.
            profileManager.saveChapterProgressCache(
                book = localBook,
                chapterUid = chapterId,
                progress = currentChapterProgress,
                isNotListened = isDifferent
            )
        }
    }

    /**
     * Saves the audio position and marks listening as the last mode. skipSaveProgress only skips
     * the use case call; the DAO row and profile cache are still written.
     */
    suspend fun saveListenProgress(
        book: Book,
        chapterId: String,
        position: Long,
        duration: Long,
        currentChapterProgress: Int,
        skipSaveProgress: Boolean
    ) {
        val localBook = myBookDao.getByBookUid(book.bookId ?: "")

        if (localBook == null) {
            val insertedBook = MyBook(
                bookId = book.id,
                uid = book.bookId,
                isFavorite = false,
                totalChapters = book.chaptersCount ?: 0,
                isInMyBooks = true,
                isLastOpenedAudio = true
            ).apply {
                lastListenChapterId = chapterId
                listenProgress = position
                lastListenChapterDuration = duration
                currentChapterId = chapterId
            }

            // For a new row the use case runs before the insert; for an existing row it runs after
            // the update.
            if (!skipSaveProgress) {
                saveChapterListenProgressUseCase(chapterId, position)
            }
            myBookDao.insert(insertedBook)

            // If book.bookId is null, the elvis return exits before the profile cache is written,
            // after the DAO write has already happened.
            profileManager.saveListenChapterProgressCache(
                book = insertedBook,
                chapterUid = chapterId,
                listenProgress = position,
                listenChapterDuration = duration,
                bookID = book.bookId ?: return,
                chapterProgress = currentChapterProgress
            )
        } else {
            localBook.apply {
                this.lastListenChapterId = chapterId
                this.listenProgress = position
                this.lastListenChapterDuration = duration
                this.currentChapterId = chapterId
                this.isLastOpenedAudio = true
            }
            myBookDao.update(localBook)
            if (!skipSaveProgress) {
                saveChapterListenProgressUseCase(chapterId, position)
            }

            // Same early return on a null bookId as in the insert branch.
            profileManager.saveListenChapterProgressCache(
                book = localBook,
                chapterUid = chapterId,
                listenProgress = position,
                listenChapterDuration = duration,
                bookID = book.bookId ?: return,
                chapterProgress = currentChapterProgress
            )
        }
    }

    /**
     * A copy in the MMKV store is returned with no freshness check, so once saved a full book is
     * never refetched here.
     */
    suspend fun fetchFullBookById(bookId: String): Response<Book?> {
        val localBook = withContext(fullBooksLocalMMKVDataSource.ioDispatcher) {
            fullBooksLocalMMKVDataSource.getFullBookFromLocalStorageById(
                bookId
            )
        }

        if (localBook != null) {
            return localBook.toSuccess()
        }

        // A blank id such as "" or "  " fails without a network call.
        val result = if (bookId.isNotEmpty() && bookId.isNotBlank()) {
            val remoteBook = mpRemoteGraphqlDataSource
                .fetchFullBookById(
                    id = bookId
                ).getOrNull()?.toBook()

            if (remoteBook != null) {
                // The save is awaited before returning, unlike the background saves in
                // fetchBooksFromNetwork.
                withContext(fullBooksLocalMMKVDataSource.ioDispatcher) {
                    fullBooksLocalMMKVDataSource.saveFullBookToLocalStorage(remoteBook)
                }
                remoteBook.toSuccess()
            } else {
                "No books with this id".toFailureResponse<Book>()
            }
        } else {
            "Book id is empty or blank".toFailureResponse<Book>()
        }

        return result
    }

    /**
     * Any remote failure or missing payload becomes a failure with a bare IllegalStateException;
     * an empty list from the server is a Success.
     */
    suspend fun fetchBooksByAuthorId(
        authorId: String,
        page: Int
    ): Response<List<Book>> {
        return mpRemoteGraphqlDataSource
            .fetchBooksByAuthorId(
                authorId,
                page
            ).getOrNull()
            ?.books?.toBookList()?.toSuccess() ?: IllegalStateException().toFailure()
    }

    /** One page (from 0) of the author's books; a page past the last one is empty. */
    suspend fun fetchBooksByAuthorIdPage(authorId: String, page: Int, pageSize: Int): Response<List<Book>> = try {
        // A missing payload gives an empty Success, and thrown exceptions become a failure.
        mpRemoteGraphqlDataSource.fetchBookListByAuthorId(authorId, page, pageSize)
            .getOrNull()?.books?.toBookList().orEmpty().toSuccess()
    } catch (e: Exception) {
        e.toFailure()
    }

    /**
     * A null result is a failure, but an empty list is returned as Success.
     */
    suspend fun fetchRecommendations(
        placeType: PlaceType,
        sectionsIds: List<String>
    ): Response<List<Book>> {
        return mpRemoteGraphqlDataSource
            .fetchRecommendations(
                placeType,
                sectionsIds
            ).getOrNull()
            ?.toBookList()?.toSuccess() ?: "No recommendations"
            .toFailureResponse<List<Book>>()
    }

    /**
     * Each entry pairs a book with its own chapter list. An empty or missing series is a failure,
     * and a blank id fails without a network call.
     */
    suspend fun fetchSeriesWithBooksById(seriesId: String): Response<List<Pair<Book, List<Chapter>>>> {
        val result = if (seriesId.isNotEmpty() && seriesId.isNotBlank()) {
            val remoteSeries = mpRemoteGraphqlDataSource
                .fetchSeriesWithBookById(
                    id = seriesId
                ).getOrNull()?.booksWithChapters
                ?.map { booksWithChapter ->
                    booksWithChapter.pair.first.toBook() to booksWithChapter.pair.second.chapters.toChapterList()
                }

            if (!remoteSeries.isNullOrEmpty()) {
                remoteSeries.toSuccess()
            } else {
                "No series with this id"
                    .toFailureResponse<List<Pair<Book, List<Chapter>>>>()
            }
        } else {
            "Series id is empty or blank"
                .toFailureResponse<List<Pair<Book, List<Chapter>>>>()
        }

        return result
    }

    /**
     * Unlike fetchRecommendations, an empty list is a failure here too.
     */
    suspend fun fetchUserSessionalRecommendationBooks(
        sectionNames: List<String>
    ): Response<List<Book>> {
        val result = mpRemoteGraphqlDataSource
            .fetchUserSessionalRecommendations(
                sectionNames
            ).getOrNull()
            ?.books?.toBookList()

        return if (!result.isNullOrEmpty()) {
            result.toSuccess()
        } else "No recommended books".toFailureResponse()
    }

    // ONBOARDING

    suspend fun fetchOnlyRecBooksByIds(recommendedSectionIds: ArrayList<String>): Response<List<String>> {
        // An empty input returns an empty Success without calling the server. Blank ids are
        // dropped, so an all-blank input still calls it with an empty list.
        return if (recommendedSectionIds.isEmpty()) {
            emptyList<String>().toSuccess()
        } else {
            val filteredIds = recommendedSectionIds.filter { it.isNotBlank() }

            mpRemoteGraphqlDataSource.fetchOnlyRecBooksByIds(ArrayList(filteredIds)).getOrNull()?.ids
                ?.toSuccess() ?: IllegalStateException().toFailure()
        }
    }

    suspend fun fetchRecBookWithFirstChapterByIds(
        ids: List<String>
    ): Response<List<OnBoardingBookWithFullChapter>> {
        // An empty input returns an empty Success without any network call.
        return if (ids.isEmpty()) {
            emptyList<OnBoardingBookWithFullChapter>().toSuccess()
        } else {
            val filteredIds = ids.filter { it.isNotBlank() }

            val serverRecBooks = mpRemoteGraphqlDataSource
                .fetchFullListOnBoardingBooksByIds(
                    ids = ArrayList(filteredIds)
                ).getOrNull()?.onBoardingBooksWithFullChapter

            // Chapter texts are fetched one at a time, one request per book, and written into the
            // server objects before mapping. A missing text becomes "".
            serverRecBooks?.forEach {
                val chapterText = chaptersRepo.remoteDataSource
                    .fetchChapterTextById(
                        it.chapterTextLink
                    )

                it.chapterText = chapterText ?: ""
            }

            (serverRecBooks?.map {
                OnBoardingBookWithFullChapter(
                    book = it.book.toBook(),
                    chapterTitle = it.chapterTitle,
                    chapterText = it.chapterText,
                    firstChapterId = it.firstChapterId,
                    chapterTextLink = it.chapterTextLink
                )
            } ?: ArrayList()).toSuccess()
        }
    }

    /**
     * Returns books in bookIds order, taking the first book whose id matches. Ids with no match
     * are dropped, and a repeated id repeats its book. Each lookup scans the whole list.
     */
    fun orderBooks(
        bookIds: List<String>,
        books: List<Book>
    ): ArrayList<Book> {
        return bookIds.mapNotNullTo(ArrayList()) { aId ->
            books.find { it.bookId == aId }
        }
    }
}
