/*
 * Exercises the read-later and reading lists through their use cases. State is arranged with the
 * toggle and delete use cases, direct DAO inserts and cached chapter progress. It is read back
 * through the fetch use cases, which join each row with its book from the backend. Each test gets
 * its own UseCaseGraph and closes it afterwards.
 */
package gm.passion.app.usecases.library

import gm.passion.app.models.OpenedBook
import gm.passion.app.models.entity.MyBook
import gm.passion.app.usecases.UseCaseGraph
import gm.passion.app.usecases.books.DeleteBookFromReadLaterUseCase
import gm.passion.app.usecases.books.IsBookInProfileUseCase
import gm.passion.app.usecases.books.ToggleBookmarkUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library's lists, from the selections database, the profile and the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class LibraryUseCasesTest {
    private val graph = UseCaseGraph()
    private val dao = graph.db.myBookDao()

    @After
    fun close() = graph.close()

    @Test
    fun aBookSavedForLaterIsListedWithItsDetailsUntilItIsToggledOff() = runBlocking {
        val book = graph.booksRepo.fetchBookById("b-harbor").getOrNull()!!
        val toggle = ToggleBookmarkUseCase(dao, graph.profileConfig)
        val readLater = FetchReadLaterBooksUseCase(dao, graph.booksRepo)

        // The toggle returns the updated row or null. The first call turns read-later on for this
        // book, and the second call turns it off again.
        assertEquals(true, toggle(book)?.isInReadLater)
        assertEquals(listOf("Midnight at Harbor Street"), readLater().getOrNull()!!.map { it.book?.name })

        assertEquals(false, toggle(book)?.isInReadLater)
        assertEquals(emptyList<OpenedBook>(), readLater().getOrNull())
    }

    @Test
    fun aBookRemovedFromReadLaterTwiceStaysOffTheList() = runBlocking {
        val book = graph.booksRepo.fetchBookById("b-harbor").getOrNull()!!
        ToggleBookmarkUseCase(dao, graph.profileConfig)(book)
        val delete = DeleteBookFromReadLaterUseCase(dao)

        delete("b-harbor")
        // The second delete targets a book already off the list and must neither fail nor put the
        // book back.
        delete("b-harbor")
        assertEquals(emptyList<OpenedBook>(), FetchReadLaterBooksUseCase(dao, graph.booksRepo)().getOrNull())
    }

    @Test
    fun aBookBeingReadIsListedWithItsProgressUntilItIsRemoved() = runBlocking {
        val myBook = MyBook(bookId = 2, uid = "b-harbor", isFavorite = false, totalChapters = 3, isInMyBooks = true)
        // Inserted first so the book has a stored row, which the removal at the end of the test
        // updates.
        dao.insert(myBook)
        graph.profileManager.saveChapterProgressCache(myBook, "c-harbor-2", 40, isNotListened = true)
        val reading = FetchAllUserBooksUseCase(
            Dispatchers.IO, graph.profileManager, graph.booksRepo, dao, IsBookInProfileUseCase(graph.profileManager),
        )

        val listed = reading().getOrNull()!!.single()
        assertEquals("b-harbor" to 40, listed.bookId to listed.progress)
        assertEquals("Midnight at Harbor Street", listed.book?.name)

        RemoveFromMyBooksUseCase(graph.profileManager, dao)("b-harbor")
        assertEquals(emptyList<OpenedBook>(), reading().getOrNull())
        // The row stays in the database with isInMyBooks false; a deleted row would give null here
        // and fail the check.
        assertEquals(false, dao.getByBookUid("b-harbor")?.isInMyBooks)
    }
}
