package gm.passion.app.ui.v2.promotion.read_now

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Book
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The read-now sheet: a book to start (the configured read-now books and the backend's
 * recommendations for what the user reads, less the books already started), and "start reading"
 * opening the reader on it.
 */
@RunWith(RobolectricTestRunner::class)
class ReadNowBottomSheetViewModelTest {
    private val graph = AppGraph().apply { startBilling() }

    @After
    fun tearDown() = graph.close()

    @Test
    fun theSheetOffersABookNotStartedYetAndStartReadingOpensTheReaderOnIt() {
        val profile = graph.get<ProfileManager>()
        runBlocking { profile.getProfile() }
        val viewModel = graph.get<ReadNowBottomSheetViewModel>()
        // Nothing read and no configured books: nothing to offer.
        viewModel.fetchBook()
        assertEquals(Status.Error, awaitValue { viewModel.contentState.value.takeIf { it.status != Status.Loading } }.status)

        val books = graph.get<BooksRepo>()
        runBlocking {
            val lighthouse = books.fetchBookById("b-lighthouse").getOrNull()!!
            books.saveReadProgress(lighthouse, "c-lighthouse-1", 0, 40)
        }
        val navigation = viewModel.navigationState.recorded()
        viewModel.fetchBook()
        val offered = awaitValue { viewModel.contentState.value.data }
        assertNotEquals("b-lighthouse", offered.bookId)

        viewModel.openBook(5)
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.read_activity, destination)
        assertEquals(offered.bookId, args.getParcelable<Book>("book")!!.bookId)
        assertEquals(5, args.getInt("source"))
    }
}
