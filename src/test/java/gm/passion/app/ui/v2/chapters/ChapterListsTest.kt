/*
 * Exercises two chapter-list view models and one chapter row view against the graph's backend.
 * Each view-model test calls its fetch method, polls with awaitValue until the state reaches
 * Success or Error, and then reads the data. The navigation tests record navigationState before
 * the tap, so the destination and arguments can be taken from the first recorded entry. The last
 * test binds a row view directly, with no view model, to check how it redraws when its selection
 * changes.
 */
package gm.passion.app.ui.v2.chapters

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.models.Book
import gm.passion.app.models.InAppTheme
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.chapters.ChaptersListViewModel
import gm.passion.app.ui.recorded
import gm.passion.app.ui.v2.chapters.views.ViewChapterItemV2
import gm.passion.app.ui.v2.chapters.views.ViewChapterItemV2Model_
import gm.passion.app.ui.v2.chapters.views.ViewSectionChapterItemV2Model_

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The book page's chapter lists (the series list of the new page and the table of contents of the
 * older one) from the replacement backend: what they show and where a tapped chapter leads.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterListsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own graph, and
     * tearDown closes it.
     */
    private val graph = AppGraph().apply { startBilling() }

    @After
    fun tearDown() = graph.close()

    @Test
    fun aSeriesListsEachBooksChaptersAndATapOpensTheReaderAtThatChapter() {
        val viewModel = graph.get<ChaptersListV2ViewModel>()
        // Recording starts before any fetch or tap, so the single navigation event from the later
        // click is already being captured.
        val navigation = viewModel.navigationState.recorded()

        viewModel.fetchData(Book(bookId = "b-salt-crown"))
        // Loading states are skipped: only a Success state yields models, and until then the
        // lambda returns null and awaitValue keeps polling.
        val models = awaitValue { viewModel.contentFlow.value.takeIf { it.status == Status.Success }?.data?.screenSectionsData }

        assertEquals(
            listOf("A Crown of Salt", "The Salt Crown Returns"),
            models.filterIsInstance<ViewSectionChapterItemV2Model_>().map { it.title_String }
        )
        val chapters = models.filterIsInstance<ViewChapterItemV2Model_>()
        assertEquals(listOf("The Drowned Throne", "The Bargain", "Low Water", "The Bell Tower"), chapters.map { it.title_String })
        // Numbers restart for each book in the series: two books with two chapters each give 1, 2,
        // 1, 2.
        assertEquals(listOf("1", "2", "1", "2"), chapters.map { it.number_String })
        // The first chapter of each book is free, the paid one is locked until bought.
        assertEquals(listOf(false, true, false, true), chapters.map { it.locked_Boolean })

        // chapters[1] is "The Bargain", the second, locked chapter of the first book; the tap
        // still leads to the reader, with index 2 and chapterId "c-salt-2".
        chapters[1].callback_OnClickListener!!.onClick(null)
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.action_chapters_to_reader_graph, destination)
        assertEquals("b-salt-crown", args!!.getParcelable<Book>("book")!!.bookId)
        assertEquals(2L, args.getLong("index"))
        assertEquals("c-salt-2", args.getString("chapterId"))
    }

    @Test
    fun theSeriesListOfAnUnknownBookIsAnError() {
        val viewModel = graph.get<ChaptersListV2ViewModel>()

        // There is no assertion here: reaching an Error state inside awaitValue is the whole
        // check.
        viewModel.fetchData(Book(bookId = "b-missing"))

        awaitValue { viewModel.contentFlow.value.takeIf { it.status == Status.Error } }
    }

    @Test
    fun theTableOfContentsOpensTheReaderAtTheTappedChapter() {
        val viewModel = graph.get<ChaptersListViewModel>()
        val navigation = viewModel.navigationState.recorded()
        val book = Book(bookId = "b-lighthouse", name = "The Lighthouse Letters")

        viewModel.fetchChapters(book)
        val chapters = awaitValue { viewModel.chaptersState.value.takeIf { it.status == Status.Success }?.data }
        // Each chapter is paired with its locked flag: the first chapter is free and the second is
        // locked.
        assertEquals(listOf("c-lighthouse-1" to false, "c-lighthouse-2" to true), chapters.map { it.chapter.chapterId to it.locked })

        // The index is passed in by the caller, and 1L comes back unchanged as the "index"
        // argument.
        viewModel.openChapter(book, chapters[0], 1L)
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.action_chapters_to_reader_graph, destination)
        assertEquals(1L, args.getLong("index"))
        assertEquals("c-lighthouse-1", args.getString("chapterId"))
    }

    @Test
    fun theTableOfContentsOfAnUnknownBookIsAnError() {
        val viewModel = graph.get<ChaptersListViewModel>()

        viewModel.fetchChapters(Book(bookId = "b-missing"))

        awaitValue { viewModel.chaptersState.value.takeIf { it.status == Status.Error } }
    }

    @Test
    fun aRowNoLongerSelectedLosesTheSelectedColour() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val row = ViewChapterItemV2(context)
        val selected = ViewChapterItemV2Model_().id("c-1").theme(InAppTheme.LIGHT).selectedChapter(true)
        selected.bind(row)
        // This second bind passes the previously bound model, which is Epoxy's path for updating a
        // row in place; the row must reset the title to colorGray instead of keeping the selected
        // colour from the first bind.
        ViewChapterItemV2Model_().id("c-1").theme(InAppTheme.LIGHT).selectedChapter(false).bind(row, selected)
        assertEquals(ContextCompat.getColor(context, R.color.colorGray), row.binding.tvChapterTitle.currentTextColor)
    }
}
