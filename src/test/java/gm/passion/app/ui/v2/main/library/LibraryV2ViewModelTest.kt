package gm.passion.app.ui.v2.main.library

import com.airbnb.epoxy.EpoxyModel

import gm.passion.app.R
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.LibraryV2ViewSection
import gm.passion.app.models.SectionLoadingState
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import gm.passion.app.ui.v2.main.views.LargeProgressBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.books.ToggleBookmarkUseCase

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/**
 * The library tab's sections from local storage (the books opened or saved for later on this
 * device) and the profile (the reading progress), and removing a story from it.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryV2ViewModelTest {
    private val graph = AppGraph().apply { startBilling() }
    private val viewModel = graph.get<LibraryV2ViewModel>()
    private val dao = graph.get<MyBookDao>()
    private val profile = graph.get<ProfileManager>()
    private val books = graph.get<BooksRepo>()

    @After
    fun tearDown() = graph.close()

    /**
     * A book opened in the reader and read up to [progress] percent, as the reader loads and saves
     * it; [readLater] also bookmarks it on its page.
     */
    private fun opened(uid: String, progress: Int, readLater: Boolean = false) = runBlocking {
        val book = books.fetchBookById(uid).getOrNull()!!
        books.saveReadProgress(book, "c-$uid", 0, progress)
        if (readLater) graph.get<ToggleBookmarkUseCase>().invoke(book)
    }

    private val sections = viewModel.fetchLibraryV2SectionsUseCase.listSectionsCached

    private fun recent() = sections.filterIsInstance<LibraryV2ViewSection.RecentSection>().singleOrNull()

    /** Loads the tab as the screen does and waits until its recent section has [bookIds]. */
    private fun load(vararg bookIds: String): List<String> {
        viewModel.fetchData()
        return awaitValue {
            recent()?.takeIf { it.loadingState == SectionLoadingState.LOADED }?.openedBooks
                ?.map { it.bookId }?.takeIf { it.sorted() == bookIds.sorted() }
        }
    }

    /** The models the screen builds for the recent section (its header and carousel). */
    private fun recentModels(): List<EpoxyModel<*>> {
        val section = recent()!!
        val models = arrayListOf<EpoxyModel<*>>()
        viewModel.addRecentBooksListBackendV2(section.sectionNameTextId, section.type, models, section.openedBooks)
        return (models.filterIsInstance<HorizontalCarouselModel_>().single().models_List!!)
    }

    @Test
    fun theSectionsShowTheBooksBeingReadAndSavedForLaterAndRemovingOneDropsIt() {
        runBlocking { profile.getProfile() }
        opened("b-lighthouse", 40)
        opened("b-harbor", 100, readLater = true)

        load("b-lighthouse", "b-harbor")
        val reading = recentModels().map { it as LargeProgressBookV2ViewModel_ }
            .associate { it.bookName_CharSequence.toString() to (it.progress_Integer to it.finished_Boolean) }
        assertEquals(mapOf("The Lighthouse Letters" to (40 to false), "Midnight at Harbor Street" to (100 to true)), reading)
        val readLater = awaitValue {
            sections.filterIsInstance<LibraryV2ViewSection.WantToReadSection>().single().openedBooks?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Midnight at Harbor Street"), readLater.map { it.book?.name })
        val wantToRead = arrayListOf<EpoxyModel<*>>().also {
            viewModel.addSmallBooksListBackendV2(R.string.wantToRead, "WANT_TO_READ", it, readLater)
        }
        assertEquals(listOf("Midnight at Harbor Street"),
            wantToRead.filterIsInstance<HorizontalCarouselModel_>().single().models_List!!.map { (it as SmallBookV2ViewModel_).bookName_CharSequence.toString() })

        // "Remove" in a book's menu asks the screen to confirm; it then deletes the story.
        val deletions = viewModel.deleteStoryState.recorded()
        val lighthouse = recentModels().map { it as LargeProgressBookV2ViewModel_ }.single { it.bookName_CharSequence.toString() == "The Lighthouse Letters" }
        lighthouse.menuCallback_OnMenuItemClickListener!!.onMenuItemClick(RoboMenuItem(R.id.btn_remove))
        val bookId = awaitValue { deletions.firstOrNull() }.data!!
        viewModel.deleteStory(bookId)

        assertEquals(listOf("b-harbor"), load("b-harbor"))
        val row = runBlocking { dao.getByBookUid("b-lighthouse") }!!
        assertFalse(row.isInMyBooks)
        assertNull(row.currentChapterId)
        assertNull(runBlocking { profile.getProfile() }.getOrNull()!!.booksReading?.get("b-lighthouse"))
    }

    @Test
    fun theGenresSectionGetsTheGenresOfTheMainScreen() {
        viewModel.fetchData()
        val genres = awaitValue {
            sections.filterIsInstance<LibraryV2ViewSection.GenreSection>().singleOrNull()
                ?.takeIf { it.loadingState == SectionLoadingState.LOADED }?.genres
        }
        assertEquals(listOf("Romance", "Fantasy", "Drama"), genres.map { it.name })
    }

    @Test
    fun youMightAlsoLikeComesFromTheNewRecommendationsWhereTheyAreOn() {
        // The switch to the new recommendations backend, as the QA config screen sets it.
        graph.configs.override("new_rec_type", "1")
        runBlocking { profile.getProfile() }
        opened("b-lighthouse", 40)

        viewModel.fetchData()
        val books = awaitValue {
            sections.filterIsInstance<LibraryV2ViewSection.YouMightAlsoLikeSection>().singleOrNull()
                ?.takeIf { it.loadingState == SectionLoadingState.LOADED }?.books
        }
        // Asked with no books, the new backend recommends the most read ones (the older source
        // recommends from the books being read).
        assertEquals(listOf("A Crown of Salt", "The Lighthouse Letters", "The Salt Crown Returns", "Midnight at Harbor Street"),
            books.map { it.name })
    }

    @Test
    fun aBookTheProfileNoLongerReadsIsLeftOutOfRecent() {
        runBlocking { profile.getProfile() }
        opened("b-lighthouse", 40)
        opened("b-harbor", 10)
        // Removed from the profile on another device: the row here stays, the book leaves the list.
        runBlocking { profile.removeBookProgress("b-harbor") }

        assertEquals(listOf("b-lighthouse"), load("b-lighthouse"))
    }

    @Test
    fun aTapOnABookBeingReadOpensTheReader() {
        runBlocking { profile.getProfile() }
        opened("b-lighthouse", 40)
        load("b-lighthouse")
        val navigation = viewModel.navigationState.recorded()

        (recentModels().single() as LargeProgressBookV2ViewModel_).callback_OnClickListener!!.onClick(null)

        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.chapterFragment, destination)
        assertEquals("b-lighthouse", args.getParcelable<gm.passion.app.models.Book>("book")!!.bookId)
    }

    @Test
    fun theContinueCardOffersTheLastOpenedBookThatIsNotFinished() {
        runBlocking { profile.getProfile() }
        val openDate = graph.get<SaveBookOpenDateInDbUseCase>()
        runBlocking { openDate(books.fetchBookById("b-lighthouse").getOrNull()!!) }
        opened("b-lighthouse", 40)
        Thread.sleep(5)
        // Opened last, but read to the end.
        runBlocking { openDate(books.fetchBookById("b-harbor").getOrNull()!!) }
        opened("b-harbor", 100)

        viewModel.fetchContinueReadingBook()

        val (book, listen) = awaitValue { viewModel.continueReadingBook.value?.data }
        assertEquals("b-lighthouse", book.bookId)
        assertFalse(listen)
    }
}
