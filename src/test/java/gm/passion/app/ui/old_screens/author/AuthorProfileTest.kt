/*
 * Loads the first page of the author's paged book list, checks that the refresh finished and which
 * books appear, then records navigationState, clicks one book and checks the navigation it emits.
 * That navigation is a destination id together with arguments that carry the tapped Book under
 * "book".
 */
package gm.passion.app.ui.old_screens.author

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

/** The author profile lists the author's books from the replacement backend, and a tapped one opens. */
@RunWith(RobolectricTestRunner::class)
class AuthorProfileTest {
    private val graph = AppGraph().apply { startBilling() }

    @After
    fun tearDown() = graph.close()

    @Test
    fun listsTheAuthorsBooksAndATappedBookOpensItsPage() {
        val viewModel = graph.get<AuthorProfileViewModel>()

        val page = viewModel.fetchBooksForAuthor("u-mara").firstPage()

        assertTrue(page.refresh is LoadState.NotLoading)
        val ids = page.items.map { it.bookId }
        assertTrue(ids.containsAll(listOf("b-lighthouse", "b-harbor")))
        // The two salt books must be absent, so the page holds more than just any books.
        assertTrue(ids.none { it == "b-salt-crown" || it == "b-salt-return" })

        // Recording begins before the click, and awaitValue then waits for the first recorded
        // navigation.
        val navigation = viewModel.navigationState.recorded()
        viewModel.onBookClicked(page.items.first { it.bookId == "b-lighthouse" })
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.chapterFragment2, destination)
        assertEquals("b-lighthouse", args.getParcelable<Book>("book")!!.bookId)
    }
}
