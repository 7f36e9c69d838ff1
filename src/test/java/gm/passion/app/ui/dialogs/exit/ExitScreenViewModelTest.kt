/*
 * Builds an ExitScreenViewModel by hand from the same pieces the DI graph would join, with the
 * sections repository reading GraphQL from TestBackend, and checks what fetchData produces. The
 * home localization id is written to the config prefs before loading, and it decides which
 * sections come back. "en" yields a book from a known set, and that book also becomes
 * selectedBook. An unknown id yields an Error result with "Nothing found" and no selected book.
 * The loaded helper drives the main looper until contentState leaves Loading.
 */
package gm.passion.app.ui.dialogs.exit

import android.os.Looper
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.providers.FilteredContentOnConfigProvider
import gm.passion.app.domain.providers.LocalizationConfigProvider
import gm.passion.app.domain.providers.LocalizationSectionEnConfigProvider
import gm.passion.app.domain.providers.LocalizationSectionLegalConfigProvider
import gm.passion.app.domain.providers.MainScreenContentEnabledConfigProvider
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.domain.usecases.exit.ExitScreenUseCase
import gm.passion.app.models.ExitScreenViewData
import gm.passion.app.sections.SectionMMKVLocalDataSource
import gm.passion.app.sections.SectionsLocalDataSource
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.navigation.MPNavAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.data.local.di.helpers.SharedDataLocalComponents
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.places.graph.handlers.BookPreviewGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import gm.passion.app.ui.appAnalytics
import gm.passion.app.usecases.Configs
import gm.passion.app.usecases.UseCaseGraph
import gm.passion.app.usecases.analytics.SideEffectResolveMainScreenSectionsUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.genres.GetSelectedGenreNamesUseCase
import gm.passion.app.usecases.genres.ResolveMainScreenSectionsUseCase
import gm.passion.app.usecases.genres.ResolveSelectedGenreLocalizationUseCase
import gm.passion.app.usecases.main_screen.SectionVerticalOrderChangeUseCase
import gm.passion.app.usecases.main_screen.ShuffleSectionsUseCase
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase
import gm.passion.app.usecases.organic_flow.SafeUserMarketingStatePropertiesUseCase
import gm.passion.backend.TestBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The exit dialog's content: the home sections served by the replacement backend, joined as the
 * DI graph joins them.
 */
@RunWith(RobolectricTestRunner::class)
class ExitScreenViewModelTest {
    /**
     * Recreated for each test; its configPref is the object that pickLocalization writes to and
     * the localization use cases read.
     */
    private lateinit var graph: UseCaseGraph
    /**
     * Supplies the remote config, settings and cache that every config provider below shares, so
     * one override reaches all of them.
     */
    private lateinit var configs: Configs

    @Before
    fun setUp() {
        graph = UseCaseGraph()
        configs = Configs()
    }

    @After
    fun tearDown() {
        configs.close()
        graph.close()
    }

    /**
     * One GraphQL data source is shared by the marketing-state use case and the sections
     * repository. One MPAnalyticsHelper feeds every analytics wrapper, and graph.configPref
     * reaches each use case that reads user config.
     */
    private fun viewModel(): ExitScreenViewModel {
        val app = graph.app
        val gson = Gson()
        val (remoteConfig, settings, cache) = Triple(configs.remoteConfig, configs.settings, configs.cache)
        // The same client object fills both client positions of MPRemoteGraphqlDataSource.
        val client = TestBackend.graphqlClient()
        val graphql = MPRemoteGraphqlDataSource(client, MPGraphQLConfigSharedPref(app), MPAuthHolder(), client)
        val mpAnalytics = MPAnalyticsHelper()
        val nonPaying = IsUserNonPayingUseCase(CoreDomainConfigPref(app))
        val analytics = appAnalytics(app, mpAnalytics)
        val session = MPProfileSessionSharedPref(app)
        // Resolves which home sections apply. LocalizationConfigProvider hands it to SectionsRepo
        // below. Its genre lookup reads graph.configPref, the prefs that pickLocalization writes
        // before loading.
        val resolveSections = ResolveMainScreenSectionsUseCase(
            ResolveSelectedGenreLocalizationUseCase(gson, settings, remoteConfig, GetSelectedGenreNamesUseCase(graph.configPref)),
            graph.configPref,
            SideEffectResolveMainScreenSectionsUseCase(analytics),
            MainScreenContentEnabledConfigProvider(remoteConfig, settings, cache),
            LocalizationSectionEnConfigProvider(remoteConfig, gson, settings, cache),
            GetUserMarketingStateUseCase(
                graph.configPref, FilteredContentOnConfigProvider(remoteConfig, settings, cache),
                session, graph.profileManager, graphql,
            ),
            LocalizationSectionLegalConfigProvider(remoteConfig, gson, settings, cache),
            SafeUserMarketingStatePropertiesUseCase(session, graph.configPref, mpAnalytics),
        )
        val language = LanguageSharedPref(app)
        // The repository runs on its own IO scope, separate from the view model. It keeps sections
        // through the graph database's sectionsDao and shuffles them through an MMKV store before
        // ExitScreenUseCase picks a book.
        val sections = SectionsRepo(
            CoroutineScope(Dispatchers.IO),
            SectionsLocalDataSource(graph.db.sectionsDao(), gson),
            language,
            LocalizationConfigProvider(gson, cache, remoteConfig, settings, resolveSections),
            ShuffleSectionsUseCase(
                SectionMMKVLocalDataSource(Dispatchers.IO, MMKV.mmkvWithID(), gson, UserLocaleSharedPref(app)),
                SharedDataLocalComponents().sectionBooksLocalDataSource,
            ),
            SectionVerticalOrderChangeUseCase(graph.profileConfig),
            graphql,
            graph.configPref,
            MPSettingsAnalytics(mpAnalytics),
        )
        // One places manager is shared by the discover handler and the book-preview handler nested
        // inside it.
        val places = MPPlacesGraphManager(mpAnalytics)
        val navAnalytics = MPNavAnalytics(mpAnalytics)
        // ExitScreenUseCase over AvailableBooksUseCase(sections) is the path from the fetched
        // sections to the offered book; the other arguments cover analytics, book fetching and
        // chapter lookup.
        return ExitScreenViewModel(
            Dispatchers.IO,
            app,
            ExitScreenUseCase(AvailableBooksUseCase(sections)),
            NavigationAnalytics(graph.profileConfig, nonPaying, mpAnalytics),
            ScreensAnalytics(analytics),
            FetchFullBookByIdUseCase(graph.booksRepo),
            MPQuestionsAnalytics(mpAnalytics),
            DiscoverGraphNodesHandler(places, navAnalytics, BookPreviewGraphNodesHandler(places, MPBookPreviewAnalytics(mpAnalytics))),
            ResolveChapterNumByChapterIdUseCase(
                ResolveLastReadChapterUseCase(graph.chaptersRepo, graph.profileManager),
                graph.db.myBookDao(), graph.chaptersRepo,
            ),
        )
    }

    /** Fetches and waits, on the main looper, for the first state after loading. */
    private fun ExitScreenViewModel.loaded(): Result<ExitScreenViewData> {
        // Loading starts here. The loop below idles the main looper so that main-thread posts to
        // contentState are delivered, then checks for a state that is not Loading. For example, if
        // Success is posted after 300 ms, it returns after about 15 rounds of 20 ms.
        fetchData()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            contentState.value?.takeIf { it.status != Status.Loading }?.let { return it }
            Thread.sleep(20)
        }
        // Reached only if 20 seconds pass with the state missing or still Loading.
        throw AssertionError("No content before the deadline")
    }

    /** The home localization the user picked; the shipped remote defaults name none by genre. */
    private fun pickLocalization(id: String) =
        graph.configPref.sharedPref.edit().putString("key_user_selected_localization_id", id).commit()

    @Test
    fun offersABookOfTheHomeSectionsInsteadOfLeaving() {
        // commit writes synchronously, so the id is stored before viewModel() and fetchData read
        // it.
        pickLocalization("en")
        val viewModel = viewModel()

        val state = viewModel.loaded()

        assertEquals(Status.Success, state.status)
        // Safe to unwrap, since the status was asserted as Success just before.
        val book = state.data!!.book
        // The backend's home lists ("en") hold these four published books.
        assertTrue(book.bookId in setOf("b-salt-crown", "b-lighthouse", "b-salt-return", "b-harbor"))
        // The offered book is also kept on the view model as selectedBook, and the two must be the
        // same.
        assertEquals(book, viewModel.selectedBook)
    }

    @Test
    fun saysNothingFoundWhenTheSectionsHoldNoBook() {
        // A localization the backend does not know answers no sections, so no book can be offered.
        pickLocalization("none")
        val viewModel = viewModel()

        val state = viewModel.loaded()

        // An empty result comes back as Error, not as a Success with no book.
        assertEquals(Status.Error, state.status)
        assertEquals("Nothing found", state.message)
        // No book is selected when none could be offered.
        assertEquals(null, viewModel.selectedBook)
    }
}
