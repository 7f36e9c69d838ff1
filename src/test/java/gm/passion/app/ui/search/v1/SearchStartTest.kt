package gm.passion.app.ui.search.v1

import android.view.View
import android.widget.EditText
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.ui.v2.books.book_preview.BookPreviewFragmentV2
import gm.passion.app.ui.v2.books.view_all.views.ViewAllGenreSectionViewModel_
import gm.passion.app.ui.v2.main.discover.DiscoverV2Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search from the program's start: opened by the home tab's search entry. */
@RunWith(RobolectricTestRunner::class)
class SearchStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    @Test
    fun searchingPartOfATitleListsTheBookAndATapOpensIt() {
        start.welcomeOfferClaimed()
        val main = start.openMain()
        start.awaitScreen(main, DiscoverV2Fragment::class.java).requireView().findViewById<View>(R.id.ivSearch).performClick()
        val search = start.awaitScreen(main, SearchContainerFragment::class.java)
        search.requireView().findViewById<EditText>(R.id.etSearch).setText("lighthouse")

        val page = start.awaitValue { search.childFragmentManager.fragments.filterIsInstance<SearchListFragment>().firstOrNull { it.view != null } }
        val list = page.requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        val found = start.awaitValue {
            (list.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<ViewAllGenreSectionViewModel_>().takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("The Lighthouse Letters"), found.map { it.bookName_CharSequence.toString() })

        found.single().callback_OnClickListener!!.onClick(null)
        val book = start.awaitScreen(main, BookPreviewFragmentV2::class.java)
        assertEquals("b-lighthouse", book.requireArguments().getParcelable<Book>("book")!!.bookId)
    }
}
