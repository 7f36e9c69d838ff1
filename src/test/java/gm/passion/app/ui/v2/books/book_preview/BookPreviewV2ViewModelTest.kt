package gm.passion.app.ui.v2.books.book_preview

import com.airbnb.epoxy.CarouselModel_

import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.models.BookPreviewV2ViewSection
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import gm.passion.app.ui.v2.books.book_preview.views.BpDescriptionViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpTitleViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.TagViewV2Model_
import gm.passion.app.ui.v2.main.views.CustomCarouselModel_
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The book page's sections, built from the replacement backend, and its read button. */
@RunWith(RobolectricTestRunner::class)
class BookPreviewV2ViewModelTest {
    private val graph = AppGraph().apply { startBilling() }
    private val viewModel = graph.get<BookPreviewV2ViewModel>()

    @After
    fun tearDown() = graph.close()

    /**
     * Opens the page for [book] as the screen does: it hands the sections it receives back to the
     * view model. The screen's setupBook also measures the title and description first (off-screen
     * TextViews with precomputed text, which Robolectric refuses), so the load it then starts is run
     * here directly. The recommendations land in the already emitted list after the use case has
     * announced it; the screen shows them on its next pass, which is run here once they are in.
     */
    private fun open(book: Book): List<Any?> {
        var sections: List<BookPreviewV2ViewSection>? = null
        CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.fetchBookPreviewSections.sectionsFlow.collect { sections = it; viewModel.composeUseCaseSections(it) }
        }
        viewModel.bookId = book.bookId
        viewModel.navigationBook = book
        var loaded = false
        CoroutineScope(Dispatchers.IO).launch { viewModel.setupBook(book); loaded = true }
        awaitValue { loaded.takeIf { it } }
        val shown = awaitValue {
            sections?.takeIf { list ->
                list.filterIsInstance<BookPreviewV2ViewSection.YouMightAlsoLikeSection>().any { !it.books.isNullOrEmpty() }
            }
        }
        viewModel.composeUseCaseSections(shown)
        return awaitValue {
            viewModel.contentState.value?.data?.screenSectionsData?.takeIf { models ->
                models.filterIsInstance<CustomCarouselModel_>().any { carousel -> carousel.models_List!!.any { it is MediumBookV2ViewModel_ } }
            }
        }
    }

    @Test
    fun showsTheBooksSectionsAndReadOpensTheReader() {
        val book = runBlocking { graph.base.booksRepo.fetchBookById("b-lighthouse").getOrNull()!! }

        val models = open(book)

        val title = models.filterIsInstance<BpTitleViewModel_>().single()
        assertEquals("The Lighthouse Letters", title.bookName_String)
        assertEquals("Mara Quill", title.authorName_String)
        assert(models.filterIsInstance<BpDescriptionViewModel_>().single().text_String!!.isNotBlank())
        val carousels = models.filterIsInstance<CustomCarouselModel_>().map { it.models_List!! }
        // "You might also like": the books the backend recommends for this one.
        val recommended = carousels.single { list -> list.any { it is MediumBookV2ViewModel_ } }
            .map { (it as MediumBookV2ViewModel_).bookName_CharSequence.toString() }
        assert("Midnight at Harbor Street" in recommended)
        assertEquals(setOf("Slow burn", "Small town"), models.filterIsInstance<CarouselModel_>().flatMap { it.models() }
            .map { (it as TagViewV2Model_).tagText_CharSequence.toString() }.toSet())

        val navigation = viewModel.navigationState.recorded()
        viewModel.handleBookNav()
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.read_activity, destination)
        assertEquals("b-lighthouse", args.getParcelable<Book>("book")!!.bookId)
    }
}
