package gm.passion.app.usecases.chapters

import gm.passion.app.domain.usecases.chapters.FetchNextChapterIdByChapterIdUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook
import gm.passion.app.usecases.UseCaseGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reader's chapter list, position and next chapter, from the replacement backend and the profile. */
@RunWith(RobolectricTestRunner::class)
class ReadingUseCasesTest {
    private val graph = UseCaseGraph()
    private val chapterList = ChapterListUseCase(
        Dispatchers.IO, graph.configPref, graph.profileManager, graph.chaptersRepo, graph.booksRepo,
    )

    @After
    fun close() = graph.close()

    @Test
    fun paidChaptersAreLockedUntilBoughtAndTheFreeOneIsOpen() = runBlocking {
        fun locks() = runBlocking { chapterList.fetchChapterState("b-lighthouse").getOrNull()!!.map { it.chapter.chapterId to it.locked } }

        assertEquals(listOf("c-lighthouse-1" to false, "c-lighthouse-2" to true), locks())
        graph.profileManager.saveBoughtChapter("b-lighthouse", "c-lighthouse-2")
        assertEquals(listOf("c-lighthouse-1" to false, "c-lighthouse-2" to false), locks())
    }

    @Test
    fun theReaderResumesWhereTheProfileLeftOffAndKnowsTheNextAndLastChapters() = runBlocking {
        val resolve = ResolveLastReadChapterUseCase(graph.chaptersRepo, graph.profileManager)
        assertEquals("c-lighthouse-1", resolve("b-lighthouse", null, null))
        val myBook = MyBook(bookId = 1, uid = "b-lighthouse", isFavorite = false, totalChapters = 2, isInMyBooks = true)
        graph.profileManager.saveChapterProgressCache(myBook, "c-lighthouse-2", 40, isNotListened = true)
        assertEquals("c-lighthouse-2", resolve("b-lighthouse", null, null))

        val chapters = chapterList.fetchChapterState("b-lighthouse").getOrNull()!!.map { it.chapter }
        assertEquals("c-lighthouse-2", FetchNextChapterIdByChapterIdUseCase(chapterList)("c-lighthouse-1", "b-lighthouse"))
        val isLast = IsLastChapterUseCase(chapterList)
        val book = Book(bookId = "b-lighthouse")
        assertFalse(isLast(book, chapters[0]))
        assertTrue(isLast(book, chapters[1]))
    }
}
