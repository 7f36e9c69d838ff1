/*
 * Calls SearchListViewModel's paged searches on a graph whose billing has been started, and reads
 * the first page of each result through firstPage. The first test checks that a title search and
 * an author search return the expected books, and that a book click posts navigation to
 * chapterFragment2 with that book as its "book" argument. The second test checks that a query
 * matching nothing finishes as NotLoading with no items rather than an error.
 */
package gm.passion.app.ui.search.v1

import androidx.paging.LoadState

import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.models.SearchScreen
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

/** The search pages: books by part of a title, books of authors by part of a name, on the backend. */
@RunWith(RobolectricTestRunner::class)
class SearchListViewModelTest {
    private val graph = AppGraph().apply { startBilling() }
    private val viewModel = graph.get<SearchListViewModel>()

    @After
    fun tearDown() = graph.close()

    @Test
    fun findsPublishedBooksByTitleAndAuthorsBooksByNameAndOpensOne() {
        // "salt" matches inside titles at any position, at the end or in the middle.
        val byTitle = viewModel.searchBooks("salt").firstPage().items
        assertEquals(setOf("A Crown of Salt", "The Salt Crown Returns"), byTitle.map { it.name }.toSet())
        // Mara Quill's books (an author is found once she has a published book).
        assertEquals(
            setOf("b-lighthouse", "b-harbor", "b-small-hours"),
            viewModel.searchAuthors("quill").firstPage().items.map { it.bookId }.toSet(),
        )

        val navigation = viewModel.navigationState.recorded()
        // The screen is passed as a SearchScreen ordinal.
        viewModel.onBookClick(SearchScreen.STORY.ordinal, byTitle.first())
        // The posted data is a pair of destination id and argument bundle.
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.chapterFragment2, destination)
        assertEquals(byTitle.first().bookId, args.getParcelable<Book>("book")!!.bookId)
    }

    @Test
    fun textThatMatchesNothingGivesAnEmptyListNotAnError() {
        val books = viewModel.searchBooks("zzz").firstPage()
        val authors = viewModel.searchAuthors("zzz").firstPage()

        // NotLoading on refresh means the load finished; a failure would show as LoadState.Error.
        assertTrue(books.refresh is LoadState.NotLoading)
        assertEquals(emptyList<Book>(), books.items)
        assertTrue(authors.refresh is LoadState.NotLoading)
        assertEquals(emptyList<Book>(), authors.items)
    }
}
