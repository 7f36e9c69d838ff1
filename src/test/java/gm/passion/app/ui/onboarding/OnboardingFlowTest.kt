package gm.passion.app.ui.onboarding

import gm.passion.app.data.Status
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.onboarding.FetchFirstChapterRecBooksUseCase
import gm.passion.app.models.OnBoardingScreen
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.onboarding.bubbles.ChooseGenreViewModel
import gm.passion.app.ui.recorded
import gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2ViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The onboarding pager as its pages run it: the screens the remote flow names, the genre bubbles
 * and the first chapter of a book recommended for the picked genres (saved for later, then opened),
 * on the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph()
        // The categories the bubbles offer, each with its recommended books, as remote config sends them.
        graph.configs.override(
            "onboarding_categories_en",
            """{"onboardingCategories":[
                {"id":"g-romance","name":"romance","bookID":["b-lighthouse","b-harbor"],"emoji":"R"},
                {"id":"g-fantasy","name":"royal_obsession","bookID":["b-salt-crown"],"emoji":"F"},
                {"id":"g-drama","name":"Small town drama","bookID":["b-small-hours"],"emoji":"D"}
            ],"min_genre_choose":2,"id":"test"}""",
        )
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun pagerFollowsTheRemoteFlowAndDropsUnknownScreens() {
        graph.configs.override("onboarding_flow", """{"id":"t","configs":[{"id":"lightCategories"},{"id":"username"},{"id":"firstChapter"}]}""")
        val onboarding = graph.get<OnBoardingViewModel>()

        onboarding.buildList()

        val pages = awaitValue { onboarding.contentState.value.takeIf { it.status != Status.Loading } }
        assertEquals(listOf(OnBoardingScreen.LIGHT_CATEGORIES, OnBoardingScreen.FIRST_CHAPTER), pages.data!!.list)
        assertEquals(pages.data!!.list, onboarding.screensList)
    }

    @Test
    fun flowWithNoKnownScreenIsAnError() {
        graph.configs.override("onboarding_flow", """{"id":"t","configs":[{"id":"username"}]}""")
        val onboarding = graph.get<OnBoardingViewModel>()

        onboarding.buildList()

        val pages = awaitValue { onboarding.contentState.value.takeIf { it.status != Status.Loading } }
        assertEquals(Status.Error, pages.status)
        assertTrue(onboarding.screensList.isEmpty())
    }

    @Test
    fun pickedGenresLeadToAFirstChapterThatIsSavedForLaterAndOpened() {
        val bubbles = graph.get<ChooseGenreViewModel>()
        bubbles.fetchGenreList()
        val genres = awaitValue { bubbles.contentState.value }
        assertEquals(listOf("romance", "royal_obsession", "Small town drama"), genres.data!!.list.map { it.genre.name })

        // Two bubbles tapped, then continue.
        bubbles.genreSelectedList.filter { it.genre.genreId != "g-drama" }.forEach { it.selected = true }
        val recommended = graph.get<FetchFirstChapterRecBooksUseCase>().bookWrapperState.recorded()
        bubbles.saveSelectedGenres()

        val books = awaitValue { recommended.firstOrNull()?.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("b-lighthouse", "b-harbor", "b-salt-crown"), books.map { it.bookWithChapter.book.bookId }.toSet())
        assertEquals("g-romance:g-fantasy", graph.base.configPref.sharedPref.getString("selected_genres", null))

        val firstChapter = graph.get<FirstChapterRecV2ViewModel>()
        val shown = firstChapter.selectedBookFlow.recorded()
        val book = books.first { it.bookWithChapter.book.bookId == "b-salt-crown" }.bookWithChapter
        firstChapter.fetchFirstChapterRecBookById(book)
        assertEquals("b-salt-crown", awaitValue { shown.firstOrNull() }.bookWithChapter.book.bookId)

        // Opening the chapter starts the book: its progress is saved before it is saved for later.
        awaitValue { runBlocking { graph.base.db.myBookDao().getByBookUid("b-salt-crown") } }
        firstChapter.saveBookmarkReadLaterState(book.book, true)
        awaitValue { runBlocking { graph.base.db.myBookDao().getByBookUid("b-salt-crown") }?.takeIf { it.isInReadLater == true } }

        val next = firstChapter.navigateToNextState.recorded()
        firstChapter.openBook()
        assertEquals(true, awaitValue { next.firstOrNull() }.data)
        // The pager's last page hands this book to the main screen, which opens it in the reader.
        assertEquals("b-salt-crown", graph.get<OnBoardingUseCase>().selectedBook?.bookId)
    }
}
