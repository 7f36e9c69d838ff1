/*
 * Drives search through the UI. The app starts, the Discover screen's search icon opens
 * SearchContainerFragment, and text typed into its field fills a SearchListFragment's Epoxy list.
 * Results are read from the adapter's copy of models of type ViewAllGenreSectionViewModel_, so the
 * checks do not depend on laid-out rows. The tests cover a title match whose click callback opens
 * the book preview, the author tab listing one author's books, and the empty state appearing and
 * clearing as the query stops and starts matching.
 */
package gm.passion.app.ui.search.v1

import android.view.View
import android.widget.EditText
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import com.google.android.material.tabs.TabLayout
import gm.passion.app.models.Book
import gm.passion.app.models.SearchScreen
import gm.passion.app.ui.v2.books.book_preview.BookPreviewFragmentV2
import gm.passion.app.ui.v2.books.view_all.views.ViewAllGenreSectionViewModel_
import gm.passion.app.ui.v2.main.discover.DiscoverV2Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search from the program's start: opened by the home tab's search entry. */
@RunWith(RobolectricTestRunner::class)
class SearchStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    /**
     * Set by openSearch; the title test uses it to wait for the preview screen.
     */
    private lateinit var main: gm.passion.app.ui.main.MainWrapperActivity

    /** The search screen, opened by the home tab's search entry. */
    private fun openSearch(): SearchContainerFragment {
        // The welcome offer is marked as claimed first, so no offer comes over the tabs.
        start.welcomeOfferClaimed()
        main = start.openMain()
        start.awaitScreen(main, DiscoverV2Fragment::class.java).requireView().findViewById<View>(R.id.ivSearch).performClick()
        return start.awaitScreen(main, SearchContainerFragment::class.java)
    }

    /** The shown page of [tab] (a SearchScreen ordinal). */
    private fun page(search: SearchContainerFragment, tab: Int) = start.awaitValue {
        // Each tab is a child SearchListFragment; the one taken has a view and has a KEY_SCREEN
        // argument equal to tab.
        search.childFragmentManager.fragments.filterIsInstance<SearchListFragment>()
            .firstOrNull { it.view != null && it.requireArguments().getInt(SearchListFragment.KEY_SCREEN) == tab }
    }

    @Test
    fun searchingPartOfATitleListsTheBookAndATapOpensIt() {
        val search = openSearch()
        search.requireView().findViewById<EditText>(R.id.etSearch).setText("lighthouse")

        // Takes any page that has a view, unlike page(), which also matches the tab.
        val page = start.awaitValue { search.childFragmentManager.fragments.filterIsInstance<SearchListFragment>().firstOrNull { it.view != null } }
        val list = page.requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        // Results arrive after the text change, so this waits until at least one book model is
        // present.
        val found = start.awaitValue {
            (list.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<ViewAllGenreSectionViewModel_>().takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("The Lighthouse Letters"), found.map { it.bookName_CharSequence.toString() })

        // Invokes the model's click listener directly, with a null view.
        found.single().callback_OnClickListener!!.onClick(null)
        val book = start.awaitScreen(main, BookPreviewFragmentV2::class.java)
        assertEquals("b-lighthouse", book.requireArguments().getParcelable<Book>("book")!!.bookId)
    }

    @Test
    fun searchingAnAuthorsNameListsTheirBooks() {
        val search = openSearch()
        // The author tab is selected before typing, so the query is shown on the author page.
        search.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(SearchScreen.AUTHOR.ordinal)!!.select()
        search.requireView().findViewById<EditText>(R.id.etSearch).setText("quill")
        val list = page(search, SearchScreen.AUTHOR.ordinal).requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        val found = start.awaitValue {
            (list.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<ViewAllGenreSectionViewModel_>()
                .map { it.bookName_CharSequence.toString() }.takeIf { it.isNotEmpty() }
        }
        // Mara Quill's books, and no one else's.
        assertTrue(found.containsAll(listOf("The Lighthouse Letters", "Midnight at Harbor Street")))
        // The "Salt" titles that a title search finds must not appear among this author's books.
        assertTrue(found.none { it.contains("Salt") })
    }

    @Test
    fun aSearchThatMatchesNothingAfterOneThatMatchedShowsTheEmptyStateUntilOneMatchesAgain() {
        val search = openSearch()
        val input = search.requireView().findViewById<EditText>(R.id.etSearch)
        val page = page(search, SearchScreen.STORY.ordinal).requireView()
        val list = page.findViewById<EpoxyRecyclerView>(R.id.rvList)
        val empty = page.findViewById<View>(R.id.emptyContainer)
        // A local function, so each call reads the adapter's models afresh.
        fun listed() = (list.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<ViewAllGenreSectionViewModel_>()

        input.setText("harbor")
        start.awaitValue { listed().takeIf { it.isNotEmpty() } }
        input.setText("xylophone")
        // The empty view must be visible and the list empty at the same time.
        start.awaitValue { empty.takeIf { it.visibility == View.VISIBLE && listed().isEmpty() } }
        input.setText("harbor")
        // Matching again hides the empty view and fills the list.
        start.awaitValue { empty.takeIf { it.visibility != View.VISIBLE && listed().isNotEmpty() } }
    }
}
