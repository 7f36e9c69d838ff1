/*
 * Builds, on the IO dispatcher, the books a chapter list screen shows for a book, each with its
 * chapters wrapped with a hard-lock flag. It loads the full book first, then either wraps that
 * single book's chapters or, when the book has a series id, wraps the chapters of every book in
 * the series. The lock flag combines the book's limited-time-free state, the bought chapters from
 * the user's profile, and the chapter's own free flag. A failed book, chapter or series load gives
 * a failure response rather than partial data.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.BookWithChapterListWrapper
import gm.passion.app.models.ChapterWrapper
import gm.passion.app.models.isFreeForLimitedTime
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.util.extensions.Success
import gm.passion.app.util.extensions.failure
import gm.passion.app.util.extensions.toFailureResponse

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChapterSeriesListUseCase @Inject constructor(
    @Named("IO") val ioDispatcher: CoroutineDispatcher,
    private val config: ConfigSharedPref,
    private val profileManager: ProfileManager,
    private val chaptersRepo: ChaptersRepo,
    private val booksRepo: BooksRepo,
    private val fetchFullBookByIdUseCase: FetchFullBookByIdUseCase
) {

    /**
     * @param bookId Is the initial bookId used to load the series
     * @return the books of the series (or the single book) with their wrapped chapters
     * */
    suspend fun fetchBooksWithChapters(
        bookId: String
    ): Response<List<BookWithChapterListWrapper>> = withContext(ioDispatcher) {
        val userCampaign = config.sharedPref.getString("key_user_campaign", null) ?: ""

        // A failed profile load leaves this null, which the lock check treats as no chapter
        // bought.
        val bourthChapters = profileManager.getProfile().getOrNull()?.boughtChapters

        // Without the full book there is neither a series id nor a book id to load chapters for,
        // so the whole call fails here.
        val fullBook = fetchFullBookByIdUseCase(bookId).getOrNull()
            ?: return@withContext "Full book is null".toFailureResponse()

        val seriesId = fullBook.seriesId
        // A null seriesId marks a standalone book: this branch always returns, with a one-element
        // list, and never reaches the series fetch.
        if (seriesId == null) {
            val oneShortChapters = chaptersRepo.fetchChaptersForBookId(fullBook.bookId)

            if (!oneShortChapters.isSuccess) {
                // The repo's throwable is passed on only when it is an Exception; any other
                // Throwable is replaced by an IllegalStateException.
                return@withContext Response.failure(
                    oneShortChapters.exceptionOrNull() as? Exception ?: IllegalStateException("")
                )
            }

            return@withContext oneShortChapters.getOrNull()?.let { chapters ->
                val chapterWrapperList = chapters.toChapterWrapperList(
                    book = fullBook,
                    bourghtChapters = bourthChapters,
                )

                Response.Success(
                    listOf(
                        BookWithChapterListWrapper(
                            book = fullBook,
                            chapter = chapterWrapperList,
                        )
                    )
                )
            }
                ?: return@withContext "".toFailureResponse()
        }

        // Fetch book series
        val booksSeries =
            booksRepo.fetchSeriesWithBooksById(seriesId).getOrNull()
                ?: return@withContext "booksWithChapters is null".toFailureResponse()

        // Each series entry pairs a book (first) with its chapters (second); the result keeps the
        // order the repo returned.
        Response.Success(
            booksSeries.map { series ->
                BookWithChapterListWrapper(
                    book = series.first,
                    chapter = series.second.toChapterWrapperList(
                        book = series.first,
                        bourghtChapters = bourthChapters,
                    )
                )
            }
        )
    }

    /**
     * Returns one wrapper per chapter, in the same order as the input list.
     */
    private fun List<gm.passion.app.models.Chapter>.toChapterWrapperList(
        book: gm.passion.app.models.Book,
        bourghtChapters: Map<String, Any?>?,
    ): ArrayList<ChapterWrapper> {
        val wrapper = arrayListOf<ChapterWrapper>()
        val hardLockAtPosition = this.lastIndex

        val isFreeForLimitedTime = book.isFreeForLimitedTime
        forEachIndexed { index, chapter ->
            val isDeletedChapter = bourghtChapters?.get(chapter.chapterId)
            // Example: a paid chapter in a book not free for a limited time, whose id has no entry
            // in bourghtChapters, is hard locked; an id mapped to a null value also reads as null
            // here, so it stays locked too.
            val isHardLocked =
                isFreeForLimitedTime.not() &&
                        isDeletedChapter == null &&
                        chapter.isFree.not()

            wrapper.add(
                ChapterWrapper(
                    chapter,
                    isHardLocked,
                )
            )
        }

        return wrapper
    }
}
