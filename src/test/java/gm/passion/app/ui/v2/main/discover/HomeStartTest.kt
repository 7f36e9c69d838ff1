package gm.passion.app.ui.v2.main.discover

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.airbnb.epoxy.EpoxyRecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.models.Book
import gm.passion.app.ui.dialogs.welcome.WelcomeOfferDialogV2
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.v2.books.view_all.ViewAllV2Fragment
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import androidx.recyclerview.widget.RecyclerView
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.models.SelectedLanguage
import gm.passion.app.ui.language.LanguageSelectionDialogFragment
import gm.passion.app.ui.language.adapter.LanguageSelectionAdapter
import gm.passion.app.ui.launch.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home tab from the program's start: the backend's sections in its list, and where a tapped
 * book, a section's "view all", the language button and search lead.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    private lateinit var main: MainWrapperActivity
    private val controller: NavController get() = start.navController(main)

    /** The home tab as the main screen shows it, once its sections have loaded. */
    private fun openHome(): Pair<DiscoverV2Fragment, List<Any?>> {
        main = start.openMain()
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.primaryNavigationFragment as DiscoverV2Fragment
        val viewModel = ViewModelProvider(home)[DiscoverV2ViewModel::class.java]
        val content = start.awaitValue { viewModel.contentState.value?.takeIf { it.status == Status.Success } }
        // A new user first gets the welcome offer over the home tab. Its one button closes it and
        // opens the coin shop, whose back leads on to the paywall, a screen still out of the build:
        // the offer is closed here as that button closes it, and the user stays on home.
        val offer = start.awaitValue { home.parentFragmentManager.fragments.filterIsInstance<WelcomeOfferDialogV2>().firstOrNull() }
        offer.dismiss()
        start.awaitValue { controller.currentDestination?.takeIf { it.id == R.id.home_screen_fragment } }
        return home to content.data!!.screenSectionsData
    }

    private fun awaitDestination(destination: Int) =
        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == destination } }

    @Test
    fun showsTheBackendSections() {
        val (home, models) = openHome()
        val books = models.filterIsInstance<HorizontalCarouselModel_>()
            .flatMap { it.models_List!!.filterIsInstance<MediumBookV2ViewModel_>() }
            .map { it.bookName_CharSequence.toString() }
        assertTrue(books.containsAll(listOf("A Crown of Salt", "The Lighthouse Letters")))
        // Each section is a row of the screen's list.
        val list = home.requireView().findViewById<EpoxyRecyclerView>(R.id.rvSections)
        assertEquals(models.size, start.awaitValue { list.adapter?.itemCount?.takeIf { it == models.size } })
    }

    @Test
    fun tappedBookOpensItsPage() {
        val (_, models) = openHome()
        val book = models.filterIsInstance<HorizontalCarouselModel_>()
            .flatMap { it.models_List!!.filterIsInstance<MediumBookV2ViewModel_>() }.first()
        book.callback_OnClickListener.onClick(View(main))
        val page = awaitDestination(R.id.chapterFragment2)
        assertEquals(book.bookName_CharSequence, page.arguments?.getParcelable<Book>("book")?.name)
    }

    @Test
    fun sectionViewAllListsItsBooks() {
        val (_, models) = openHome()
        // The first section's header ("Most popular") opens the whole list.
        models.filterIsInstance<SectionNavHeaderV2ViewModel_>().first().callback_OnClickListener.onClick(View(main))
        assertEquals("Most popular", awaitDestination(R.id.sectionBooksV2).arguments?.getString("sectionName"))
        val viewAll = start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
                .childFragmentManager.primaryNavigationFragment as? ViewAllV2Fragment
        }
        val list = viewAll.requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        // Its four books from the backend, one row each.
        start.awaitValue { list.adapter?.itemCount?.takeIf { it == 4 } }
    }

    @Test
    fun languageButtonChangesTheLanguage() {
        // The button shows, and German is offered beside English, where the remote config says so
        // (set on the QA config screen).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("localization_button_on", "1")
            .putString("available_locales", """{"locales":["en","de"]}""").commit()
        val (home, _) = openHome()
        val button = home.requireView().findViewById<View>(R.id.llLocalizationButton)
        start.awaitValue { button.takeIf { it.visibility == View.VISIBLE } }.performClick()
        awaitDestination(R.id.languageSelectionDialogFragment)
        // The user taps a language other than the current one: it is stored and the app starts
        // again from its launcher in that language.
        val dialog = start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
                .childFragmentManager.fragments.filterIsInstance<LanguageSelectionDialogFragment>().firstOrNull()?.view
        }
        val languages = dialog.findViewById<RecyclerView>(R.id.rvLanguages)
        val (row, language) = start.awaitValue {
            (languages.adapter as LanguageSelectionAdapter).list.filterIsInstance<SelectedLanguage>()
                .withIndex().firstOrNull { !it.value.selected }
                ?.let { (index, item) -> languages.findViewHolderForAdapterPosition(index)?.itemView?.to(item) }
        }
        row.performClick()
        val relaunch = start.awaitValue { shadowOf(start.app).nextStartedActivity }
        assertEquals(LaunchActivity::class.java.name, relaunch.component?.className)
        assertEquals(language.language.locale, LanguageSharedPref(start.app).getSelectedLanguageV2())
    }

    @Test
    fun failedSectionsRequestEndsTheLoading() {
        // A malformed sections localization (set on the QA config screen) fails the request.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("section_localized_fil", "{").commit()
        main = start.openMain()
        val home = start.awaitScreen(main, DiscoverV2Fragment::class.java)
        val viewModel = ViewModelProvider(home)[DiscoverV2ViewModel::class.java]
        start.awaitValue { viewModel.contentState.value?.takeIf { it.status == Status.Error } }
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.rvSections).visibility)
    }

    @Test
    fun searchOpensTheSearchScreen() {
        val (home, _) = openHome()
        home.requireView().findViewById<View>(R.id.ivSearch).performClick()
        awaitDestination(R.id.header_filter)
    }
}
