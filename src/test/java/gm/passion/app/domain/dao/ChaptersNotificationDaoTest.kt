/*
 * Opens the notifications database through NotificationsRepo and inserts rows built by state(),
 * which vary only in book id and name. It checks the fields read back, then contrasts two deletes.
 * clearNotification("b1") removes only "b1". deleteWithBookId("b1") also removes "b12", so it
 * matches any id containing the given one.
 */
package gm.passion.app.domain.dao

import androidx.test.core.app.ApplicationProvider
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.models.entity.BookNotificationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pending "chapter unlocked" notifications, through the notifications database. */
@RunWith(RobolectricTestRunner::class)
class ChaptersNotificationDaoTest {
    private val db = NotificationsRepo(ApplicationProvider.getApplicationContext()).db
    private val dao = db.chaptersNotificationDao()

    @After
    fun close() = db.close()

    private fun state(bookId: String) = BookNotificationState(
        bookId = bookId, bookName = "Book $bookId", chapterId = "c3", chapterName = "Three",
        unlockRequestedDate = "2024-01-01T10:00", dueDate = "2024-01-01T12:00"
    )

    @Test
    fun aNotificationIsStoredReadAndConsumed() = runBlocking {
        dao.insert(state("b1"))

        val stored = dao.getById("b1")!!
        assertEquals("Book b1", stored.bookName)
        assertEquals("Three", stored.chapterName)
        assertEquals("2024-01-01T12:00", stored.dueDate)

        dao.deleteWithBookId("b1")
        assertNull(dao.getById("b1"))
    }

    @Test
    fun clearingOneBookKeepsTheBooksWhoseIdContainsIt() = runBlocking {
        dao.insert(state("b1"))
        dao.insert(state("b12"))

        dao.clearNotification("b1")
        assertNull(dao.getById("b1"))
        assertEquals("Book b12", dao.getById("b12")!!.bookName)

        dao.insert(state("b1"))
        dao.deleteWithBookId("b1")
        // Only b1 was passed, yet b12 is gone too.
        assertNull(dao.getById("b12"))
    }
}
