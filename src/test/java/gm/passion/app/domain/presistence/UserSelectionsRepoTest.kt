/*
 * Opens the selections database through UserSelectionsRepo and works with its book and chapter
 * DAOs. The first test saves a two-chapter book with progress and reads back the book, its
 * chapters and a single chapter. It then updates a chapter's finished flag and the book's
 * read-later flag. The second test shows that repeated chapter-unlock timestamps keep only the
 * first one, and that deleteAll empties the book table.
 */
package gm.passion.app.domain.presistence

import androidx.test.core.app.ApplicationProvider
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.entity.MyChapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "My books": the user's books and chapters in the selections database, as the app builds it. */
@RunWith(RobolectricTestRunner::class)
class UserSelectionsRepoTest {
    private val db = UserSelectionsRepo(ApplicationProvider.getApplicationContext()).db

    @After
    fun close() = db.close()

    /**
     * Every chapter built here belongs to book 7, "b7"; only the id, index, scroll position and
     * finished flag vary.
     */
    private fun chapter(id: String, index: Int, scroll: Int, finished: Boolean) = MyChapter(
        bookId = 7, bookUid = "b7", chapterId = id, scrollPosition = scroll, pagePosition = 0,
        finished = finished, locked = false, index = index, isBannerAdClaimed = false
    )

    @Test
    fun aBookSavedToMyBooksIsReadBackWithItsChaptersAndProgress() = runBlocking {
        val books = db.myBookDao()
        val chapters = db.myChapterDao()
        books.insert(
            MyBook(
                bookId = 7, uid = "b7", isFavorite = false, totalChapters = 2, isInMyBooks = true,
                currentChapterId = "c2", lastChapterScrollPosition = 40, totalBookProgress = 50
            )
        )
        // maxScrollProgress and listenProgress are set through copy because the constructor call
        // leaves them at their defaults.
        chapters.insert(chapter("c1", 0, 100, finished = true).copy(maxScrollProgress = 1f))
        chapters.insert(chapter("c2", 1, 40, finished = false).copy(listenProgress = 1200L))

        val saved = books.getByBookUid("b7")!!
        assertEquals("c2", saved.currentChapterId)
        assertEquals(50, saved.totalBookProgress)
        assertEquals(listOf("c1", "c2"), chapters.getChaptersByBookUid("b7").map { it.chapterId })
        assertEquals(1f, chapters.getByChapterId("c1")!!.maxScrollProgress)

        val second = chapters.getByBookUidAndChapterId("b7", "c2")!!
        assertEquals(1200L, second.listenProgress)
        // The updated copy is written back; the finished flag read afterwards comes from the
        // stored row.
        chapters.update(second.copy(scrollPosition = 90, finished = true))
        assertTrue(chapters.getByChapterId("c2")!!.finished)

        books.update(saved.copy(isInReadLater = true))
        assertEquals(listOf("b7"), books.getByReadLater(true).map { it.uid })
        // The only book is now in read-later, so asking for books without the flag gives an empty
        // list.
        assertEquals(emptyList<MyBook>(), books.getByReadLater(false))
    }

    @Test
    fun onlyTheFirstChapterUnlockTimeIsStored() = runBlocking {
        val books = db.myBookDao()
        books.insert(MyBook(bookId = 8, uid = "b8", isFavorite = false, totalChapters = 5, isInMyBooks = false))

        books.addToChapterUnlocks(1_000L, "b8")
        // The second timestamp, 2000, does not replace the stored 1000.
        books.addToChapterUnlocks(2_000L, "b8")

        assertEquals(1_000L, books.getByBookUid("b8")!!.timestampUnlockChapter)
        books.deleteAll()
        assertNull(books.getByBookUid("b8"))
    }
}
