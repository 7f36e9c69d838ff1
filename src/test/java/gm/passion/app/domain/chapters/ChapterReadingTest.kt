/*
 * Drives the reader's chapter flow through UseCaseGraph's repositories and book DAO. The first
 * test resolves the starting chapter of a book not yet in the library, then fetches its body and
 * adds the book. It records the open date, moves to the next chapter and saves progress, then
 * checks the stored row and that resolving again returns chapter 2. The other tests check that an
 * unknown chapter id fails. They also check that a chapter whose text failed to load is fetched
 * again rather than kept empty.
 */
package gm.passion.app.domain.chapters

import gm.passion.app.usecases.UseCaseGraph
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reader's chapter loading and saving, with the use cases as its view model calls them. */
@RunWith(RobolectricTestRunner::class)
class ChapterReadingTest {
    private val graph = UseCaseGraph()
    private val dao = graph.db.myBookDao()
    private val resolve = ResolveLastReadChapterUseCase(graph.chaptersRepo, graph.profileManager)

    @After
    fun close() = graph.close()

    @Test
    fun aChapterBodyIsFetchedAndTheNextOpenResumesWhereTheReaderStopped() = runBlocking {
        val book = graph.booksRepo.fetchFullBookById("b-lighthouse").getOrNull()!!
        // The book has no stored row yet, so the DAO gives null and the resolver falls back to the
        // book's first chapter.
        val first = resolve("b-lighthouse", null, dao.getByBookUid("b-lighthouse"))
        val chapter = graph.chaptersRepo.fetchChapter(book.bookId, first).getOrNull()!!
        // The body comes from the chapter's bodyRef address on the backend.
        assertTrue(chapter.text!!.startsWith("The box was under the third stair"))

        graph.booksRepo.addBookToLibrary(book)
        SaveBookOpenDateInDbUseCase(dao)(book)
        val next = graph.chaptersRepo.fetchChapter(book.bookId, chapter.next).getOrNull()!!
        assertEquals("c-lighthouse-2", next.chapterId)
        // Saves chapter 2 with scroll position 420; the last argument, 50, is not checked below.
        graph.booksRepo.saveReadProgress(book, next.chapterId!!, 420, 50)

        val myBook = dao.getByBookUid("b-lighthouse")!!
        assertEquals(420, myBook.lastChapterScrollPosition)
        assertEquals(false, myBook.isLastOpenedAudio)
        assertNotNull(myBook.openDateTimestamp)
        // With a stored row, the resolver now returns its current chapter instead of the first
        // one.
        assertEquals("c-lighthouse-2", resolve("b-lighthouse", null, myBook))
    }

    @Test
    fun anUnknownChapterIsAFailure() = runBlocking {
        assertFalse(graph.chaptersRepo.fetchChapter("b-lighthouse", "c-nowhere").isSuccess)
    }

    @Test
    fun aChapterWhoseTextFailedToLoadIsFetchedAgain() = runBlocking {
        val remote = graph.chaptersRepo.remoteDataSource
        val chapters = remote.fetchChapters("b-lighthouse").getOrNull()!!
        // The first fetch follows text addresses the backend answers with 404.
        remote.memCacheSmallChapters["b-lighthouse"] = chapters.map { it.copy(cdnLink = it.cdnLink + "-gone") }
        // A failed text load still gives a successful result, with empty text rather than a
        // failure.
        assertEquals("", graph.chaptersRepo.fetchChapter("b-lighthouse", "c-lighthouse-1").getOrNull()!!.text)
        remote.memCacheSmallChapters["b-lighthouse"] = chapters
        // The same chapter now loads its text, so the earlier empty text was not kept as the
        // chapter's final text.
        val chapter = graph.chaptersRepo.fetchChapter("b-lighthouse", "c-lighthouse-1").getOrNull()!!
        assertTrue(chapter.text!!.startsWith("The box was under the third stair"))
    }
}
