/*
 * Saves books through the same local source the DI graph builds and reads them back, by id and by
 * a list of ids. Each test gets a fresh class instance, so a new selections database and source.
 * The rows are keyed by the language the app has selected, so changing that language makes earlier
 * rows unreadable. The database is closed after each test.
 */
package gm.passion.app.books

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.Author
import gm.passion.app.models.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Books cached in the selections database per app language, as the DI graph builds the source. */
@RunWith(RobolectricTestRunner::class)
class BooksLocalDataSourceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = UserSelectionsRepo(app).db
    /**
     * The source reads the app language through UserLocaleSharedPref, so a later language change
     * made through LanguageSharedPref changes which rows it finds.
     */
    private val source = BooksLocalDataSource(Dispatchers.IO, db.booksDao(), UserLocaleSharedPref(app))

    @After
    fun close() = db.close()

    @Test
    fun savedBooksAreReadBackInTheLanguageTheyWereSavedIn() = runBlocking {
        source.saveBooks(
            listOf(
                Book(bookId = "b1", name = "One", author = Author("u1", 5, "Ana", null, null), recommendedBooks = listOf("b2", "b3")),
                Book(bookId = "b2", name = "Two")
            )
        )

        // Keyed by id, because the order of the returned books is not what the asserts check.
        val read = source.getBooksByIds(listOf("b1", "b2")).associateBy { it.bookId }
        assertEquals("One", read.getValue("b1").name)
        assertEquals("Ana", read.getValue("b1").author?.name)
        assertEquals(listOf("b2", "b3"), read.getValue("b1").recommendedBooks)
        // "b2" was saved with no author, and it reads back with null, not an empty author.
        assertNull(read.getValue("b2").author)
        // No update time was given when saving, but one is there on reading.
        assertNotNull(read.getValue("b2").updatedAt)
        assertEquals("Two", source.getBookById("b2")?.name)

        LanguageSharedPref(app).saveSelectedLanguageV2("de")
        // The same id under "de" finds nothing, because "b2" was saved under the language selected
        // before.
        assertNull(source.getBookById("b2"))
    }

    @Test
    fun aBookWithNoRecommendationsReadsBackWithNone() = runBlocking {
        // An empty recommendation list reads back as an empty list, not as null.
        source.saveBooks(listOf(Book(bookId = "b3", name = "Three", recommendedBooks = emptyList())))

        assertEquals(emptyList<String>(), source.getBookById("b3")?.recommendedBooks)
    }
}
