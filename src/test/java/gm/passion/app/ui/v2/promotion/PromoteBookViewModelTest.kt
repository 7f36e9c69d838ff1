package gm.passion.app.ui.v2.promotion

import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The promotion shown when the reader closes a book: another book to read (the closed book's
 * recommendation from the backend), and "read now" opening the reader on it.
 */
@RunWith(RobolectricTestRunner::class)
class PromoteBookViewModelTest {
    private val graph = AppGraph().apply { startBilling() }

    @After
    fun tearDown() = graph.close()

    @Test
    fun closingABookOffersAnotherAndReadNowOpensTheReaderOnIt() {
        val viewModel = graph.get<PromoteBookViewModel>()
        val navigation = viewModel.navigationState.recorded()

        viewModel.fetchData("b-lighthouse")
        val offered = awaitValue { viewModel.contentState.value.data }
        assertNotEquals("b-lighthouse", offered.bookId)

        viewModel.openBook()
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.read_activity, destination)
        assertEquals(offered.bookId, args.getParcelable<Book>("book")!!.bookId)
        assertEquals(5, args.getInt("source"))
    }
}
