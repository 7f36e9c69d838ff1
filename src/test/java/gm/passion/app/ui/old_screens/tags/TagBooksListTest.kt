/*
 * Loads the first page of the books for one tag, checks that the refresh finished and that exactly
 * two books are listed, then records navigationState and opens one of them. The opened book should
 * lead to chapterFragment2 with that Book passed under "book".
 */
package gm.passion.app.ui.old_screens.tags

import androidx.paging.LoadState
import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import gm.passion.app.ui.v2.firstPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tag's book list from the replacement backend, and the book page a tapped book opens. */
@RunWith(RobolectricTestRunner::class)
class TagBooksListTest {
    private val graph = AppGraph().apply { startBilling() }

    @After
    fun tearDown() = graph.close()

    @Test
    fun listsTheTagsBooksAndATappedBookOpensItsPage() {
        val viewModel = graph.get<TagBooksViewModel>()

        val page = viewModel.getBooksByTagId("t-royalty").firstPage()

        assertTrue(page.refresh is LoadState.NotLoading)
        // Compared as a set: exactly these two books, in any order.
        assertEquals(setOf("b-salt-crown", "b-salt-return"), page.items.map { it.bookId }.toSet())

        // Recording begins before openBook, so the navigation it emits is the first recorded item.
        val navigation = viewModel.navigationState.recorded()
        viewModel.openBook(page.items.first { it.bookId == "b-salt-crown" })
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.chapterFragment2, destination)
        assertEquals("b-salt-crown", args.getParcelable<Book>("book")!!.bookId)
    }
}
