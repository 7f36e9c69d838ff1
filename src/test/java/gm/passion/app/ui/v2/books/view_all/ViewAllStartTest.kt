/*
 * Drives the app from its start under Robolectric: the welcome offer is claimed, the main screen
 * opens, the test waits for the home list to show a named book, taps it, waits for the book page,
 * taps its first tag and checks the "view all" screen that follows. Every step reads the Epoxy
 * adapter's models instead of laid-out rows, and each read sits inside start.awaitValue because
 * the lists fill asynchronously and have to be polled until the wanted model appears.
 */
package gm.passion.app.ui.v2.books.view_all

import android.view.View
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.ui.v2.books.book_preview.BookPreviewFragmentV2
import gm.passion.app.ui.v2.books.book_preview.views.TagViewV2Model_
import gm.passion.app.ui.v2.books.view_all.views.ViewAllGenreSectionViewModel_
import gm.passion.app.ui.v2.main.discover.DiscoverV2Fragment
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "View all" by tag from the program's start: a tag on a book's page lists the tag's books, paged. */
@RunWith(RobolectricTestRunner::class)
class ViewAllStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    /**
     * The cast assumes each list is driven by an Epoxy controller; copyOfModels is a snapshot, so
     * every awaitValue retry calls this again to see the newest models.
     */
    private fun models(list: EpoxyRecyclerView) = (list.adapter as EpoxyControllerAdapter).copyOfModels

    @Test
    fun aTagOnABooksPageListsTheTagsBooks() {
        start.welcomeOfferClaimed()
        val main = start.openMain()
        val home = start.awaitScreen(main, DiscoverV2Fragment::class.java).requireView().findViewById<EpoxyRecyclerView>(R.id.rvSections)
        // Polls until the home carousels hold a book row with this exact title; the value comes
        // back non-null, which is why the click below needs no null check.
        val book = start.awaitValue {
            models(home).filterIsInstance<HorizontalCarouselModel_>().flatMap { it.models_List!! }.filterIsInstance<MediumBookV2ViewModel_>()
                .firstOrNull { it.bookName_CharSequence.toString() == "A Crown of Salt" }
        }
        // The row's click callback is invoked directly with a throwaway View, so the row never has
        // to be laid out or scrolled into sight.
        book.callback_OnClickListener!!.onClick(View(main))
        val page = start.awaitScreen(main, BookPreviewFragmentV2::class.java)
        val tag = start.awaitValue {
            models(page.binding.rvList).filterIsInstance<CarouselModel_>().flatMap { it.models() }
                .filterIsInstance<TagViewV2Model_>().firstOrNull()
        }
        assertEquals("Royalty", tag.tagText_CharSequence.toString())
        tag.callback_OnClickListener!!.onClick(View(main))

        val viewAll = start.awaitScreen(main, ViewAllV2Fragment::class.java)
        // The tag opens the screen with sectionType "BP_TAGS", which tells the screen that the
        // list came from a book page's tag.
        assertEquals("BP_TAGS", viewAll.requireArguments().getString("sectionType"))
        val list = viewAll.requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        // Waits until exactly two rows are present rather than for the first non-empty snapshot,
        // so a partly loaded page cannot pass or fail the order check.
        val books = start.awaitValue { models(list).filterIsInstance<ViewAllGenreSectionViewModel_>().takeIf { it.size == 2 } }
        assertEquals(listOf("A Crown of Salt", "The Salt Crown Returns"), books.map { it.bookName_CharSequence.toString() })
    }
}
