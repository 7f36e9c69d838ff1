package gm.passion.app.ui.v2.main.discover

import android.view.View

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.models.Book
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import gm.passion.app.ui.v2.main.discover.adapter.DiscoverV2Controller
import gm.passion.app.ui.v2.main.views.GenreGridV2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.GenreGridV2ViewModel_
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's sections, built from the replacement backend's home lists. */
@RunWith(RobolectricTestRunner::class)
class DiscoverV2ViewModelTest {
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph()
        // The book page sits behind the paywall for premium books: the billing stand-in answers unpaid.
        graph.startBilling()
        // The home localization the user picked; the shipped remote defaults name none by genre.
        graph.base.configPref.sharedPref.edit().putString("key_user_selected_localization_id", "en").commit()
    }

    @After
    fun tearDown() = graph.close()

    private fun DiscoverV2ViewModel.loadedModels(): List<Any?> {
        fetchData()
        val state = awaitValue { contentState.value?.takeIf { it.status != Status.Loading } }
        assertEquals(Status.Success, state.status)
        return state.data!!.screenSectionsData
    }

    @Test
    fun buildsTheHomeSectionsAndOpensATappedBookPage() {
        val viewModel = graph.get<DiscoverV2ViewModel>()

        val models = viewModel.loadedModels()

        // "Most popular": a header that opens the whole list, then its books (the app may shuffle them).
        val popular = models.filterIsInstance<HorizontalCarouselModel_>()
            .map { carousel -> carousel.models_List!!.filterIsInstance<MediumBookV2ViewModel_>() }
            .single { it.isNotEmpty() }
        assertEquals(
            setOf("A Crown of Salt", "The Lighthouse Letters", "The Salt Crown Returns", "Midnight at Harbor Street"),
            popular.map { it.bookName_CharSequence.toString() }.toSet(),
        )
        assert(models.filterIsInstance<SectionNavHeaderV2ViewModel_>().isNotEmpty())
        val genres = models.filterIsInstance<GenreGridV2CarouselModelModel_>().single().models_List!!
            .map { (it as GenreGridV2ViewModel_).name_String }
        assertEquals(3, genres.size)
        // The screen hands the sections to its list's controller as they come: each one is shown.
        val list = DiscoverV2Controller(graph.app).apply { updateModelList(models) }.adapter
        assertEquals(models.size, awaitValue { list.itemCount.takeIf { it > 0 } })

        val navigation = viewModel.navigationState.recorded()
        popular.first().callback_OnClickListener.onClick(View(graph.app))
        val (destination, args) = awaitValue { navigation.firstOrNull() }.data!!
        assertEquals(R.id.chapterFragment2, destination)
        assertEquals(popular.first().bookName_CharSequence, args.getParcelable<Book>("book")!!.name)
    }
}
