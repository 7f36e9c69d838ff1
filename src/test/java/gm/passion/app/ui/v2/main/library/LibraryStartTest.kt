package gm.passion.app.ui.v2.main.library

import android.view.View
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.main.views.LargeProgressBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library tab from the program's start: reached by its tab in the bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class LibraryStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    @Test
    fun aBookOpenedInTheReaderIsListedUnderReading() {
        // A chapter link opens the reader on a book; the library tab then lists it.
        val main = start.openMain("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-2")
        start.awaitScreen(main, ReadChapterFragment::class.java)
        // The reader has saved the book among the user's books.
        start.awaitValue { runBlocking { UserSelectionsRepo(start.app).db.myBookDao().getByBookUid("b-lighthouse") } }
        main.findViewById<View>(R.id.library_screen_fragment).performClick()
        val library = start.awaitScreen(main, LibraryV2Fragment::class.java)

        val reading = start.awaitValue {
            library.modelController.adapter.copyOfModels.filterIsInstance<HorizontalCarouselModel_>()
                .flatMap { it.models_List!! }.filterIsInstance<LargeProgressBookV2ViewModel_>().takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("The Lighthouse Letters"), reading.map { it.bookName_CharSequence.toString() })
    }
}
