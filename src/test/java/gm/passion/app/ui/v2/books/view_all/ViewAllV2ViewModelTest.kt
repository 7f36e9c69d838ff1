/*
 * Checks the view model's three paged sources (a section list, an author and a tag) by reading the
 * first page each returns through firstPage, and checks that an unknown section id ends in an
 * error. The popular list is compared in order, while the author and tag results are compared as
 * sets, so only which books appear is fixed for those two.
 */
package gm.passion.app.ui.v2.books.view_all

import androidx.paging.LoadState

import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.v2.firstPage

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "View all" lists paging through the replacement backend's books, as the screen collects them. */
@RunWith(RobolectricTestRunner::class)
class ViewAllV2ViewModelTest {
    private val graph = AppGraph()
    private val viewModel = graph.get<ViewAllV2ViewModel>()

    @After
    fun tearDown() = graph.close()

    @Test
    fun pagesThroughASectionsAnAuthorsAndATagsBooks() {
        assertEquals(
            listOf("b-salt-crown", "b-lighthouse", "b-salt-return", "b-harbor"),
            viewModel.getData("l-popular").firstPage().items.map { it.bookId },
        )
        assertEquals(
            setOf("b-salt-crown", "b-salt-return"),
            viewModel.getAuthorData("u-tomas").firstPage().items.map { it.bookId }.toSet(),
        )
        assertEquals(
            setOf("b-salt-crown", "b-salt-return"),
            viewModel.getTagData("t-royalty").firstPage().items.map { it.bookId }.toSet(),
        )
    }

    @Test
    fun aSectionTheBackendDoesNotKnowEndsInAnErrorNotAnEmptyList() {
        // The empty item list alone would also match a section with no books, so the refresh state
        // has to be checked as well to tell failure apart from emptiness.
        val page = viewModel.getData("l-missing").firstPage()

        assertTrue(page.refresh is LoadState.Error)
        assertEquals(emptyList<Any>(), page.items)
    }
}
