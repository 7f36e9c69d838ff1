/*
 * Drives the library tab end to end on Robolectric through a shared ProgramStart. Each test first
 * opens the main activity on a chapter deep link so the reader records a book, then switches to
 * the library tab and takes the single book listed under "reading". From there the tests tap the
 * card, remove it through its menu and confirmation dialog, follow the section header to the
 * view-all list, or tap the ads banner. They wait on each resulting screen or state with
 * awaitValue. Configuration written to shared preferences must be committed before
 * openLibraryAfterReading starts the activity.
 */
package gm.passion.app.ui.v2.main.library

import android.content.DialogInterface
import android.view.View
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.Book
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.books.view_all.library.ViewAllLibraryV2Fragment
import gm.passion.app.ui.v2.books.view_all.views.ViewAllLibraryProgressSectionViewModel_
import gm.passion.app.ui.v2.main.rewards.RewardsFragment
import gm.passion.app.ui.v2.views.AdsLibraryBannerModel_
import gm.passion.app.ui.v2.main.views.LargeProgressBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The library tab from the program's start: reached by its tab in the bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class LibraryStartTest {
    /**
     * JUnit creates a fresh instance for each test method, so every test gets its own
     * ProgramStart.
     */
    private val start = ProgramStart()
    /**
     * Set by openLibraryAfterReading; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainWrapperActivity

    /**
     * Runs after every test, failed ones included, to release what ProgramStart opened.
     */
    @After
    fun release() = start.release()

    /**
     * A chapter link opens the reader on a book (for a user who has had the welcome offer, so none
     * comes over it); then the library tab, once it lists the book under "reading".
     */
    private fun openLibraryAfterReading(): Pair<LibraryV2Fragment, LargeProgressBookV2ViewModel_> {
        // Must come before openMain, so the claim is already stored when the activity starts and
        // no offer covers the reader or the library.
        start.welcomeOfferClaimed()
        // The deep link carries a book id and a chapter id; the tests below check the reader and
        // the database against that same book id.
        main = start.openMain("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-2")
        // Switches to the library tab and returns its fragment once the book opened above is
        // listed.
        val library = start.openLibraryAfterReading(main)
        // single() fails the test unless the reading section lists exactly one book, so the deep
        // link must be the only reading history here.
        return library to start.readingBooks(library).single()
    }

    @Test
    fun aBookOpenedInTheReaderIsListedUnderReading() {
        val (_, book) = openLibraryAfterReading()
        assertEquals("The Lighthouse Letters", book.bookName_CharSequence.toString())
    }

    @Test
    fun aTappedBookOpensInTheReader() {
        val (library, book) = openLibraryAfterReading()
        // View(main) is only a throwaway argument for onClick; the model's listener decides where
        // to navigate.
        book.callback_OnClickListener.onClick(View(main))
        // The library fragment itself is excluded, so the wait ends only when a different
        // fragment, a ReadChapterFragment, becomes current.
        val reader = start.awaitValue { start.currentFragment(main)?.takeIf { it is ReadChapterFragment && it !== library } }
        // The reader gets the Book parcelable under "book"; its id must match the deep link's.
        assertEquals("b-lighthouse", reader.requireArguments().getParcelable<Book>("book")!!.bookId)
    }

    @Test
    fun removingAStoryTakesItOffTheList() {
        val (library, book) = openLibraryAfterReading()
        // The card's menu: "remove", then the confirmation.
        book.menuCallback_OnMenuItemClickListener.onMenuItemClick(RoboMenuItem(R.id.btn_remove))
        // Polls until the latest shown dialog is an AppCompat AlertDialog, so a dialog of another
        // type does not end the wait.
        val confirm = start.awaitValue { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The user's last book gone, the library shows its empty state.
        start.awaitValue { library.requireView().findViewById<View>(R.id.emptyLibraryState).takeIf { it.visibility == View.VISIBLE } }
        // Checked in the database directly: the book's row remains, only its isInMyBooks flag is
        // cleared; the !! fails the test if the row were gone.
        assertFalse(runBlocking { UserSelectionsRepo(start.app).db.myBookDao().getByBookUid("b-lighthouse") }!!.isInMyBooks)
    }

    @Test
    fun viewAllListsTheReadingBooks() {
        // The first section header among the controller's models is the reading section's, and its
        // listener opens the library view-all screen.
        val (library, _) = openLibraryAfterReading()
        // The "reading" section's header.
        library.modelController.adapter.copyOfModels.filterIsInstance<SectionNavHeaderV2ViewModel_>().first()
            .callback_OnClickListener!!.onClick(View(main))
        val viewAll = start.awaitScreen(main, ViewAllLibraryV2Fragment::class.java)
        val list = viewAll.requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        // The list fills asynchronously; a missing or non-controller adapter counts as empty, and
        // the wait ends at the first non-empty list of progress rows.
        val books = start.awaitValue {
            (list.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty().filterIsInstance<ViewAllLibraryProgressSectionViewModel_>().takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("The Lighthouse Letters"), books.map { it.bookName_CharSequence.toString() })
    }

    @Test
    fun theAdsBannerLeadsToTheRewards() {
        // The banner shows where the remote config says so (set on the QA config screen).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("show_ad_rewards_banner_in_library", "1").commit()
        // The banner flag above is committed before this call starts the activity, so the library
        // sees it when it builds its models.
        val (library, _) = openLibraryAfterReading()
        // The banner model is polled from the library controller's models until it appears.
        val banner = start.awaitValue { library.modelController.adapter.copyOfModels.filterIsInstance<AdsLibraryBannerModel_>().firstOrNull() }
        banner.callback_OnClickListener.onClick(View(main))
        // The test passes once awaitScreen finds RewardsFragment shown.
        start.awaitScreen(main, RewardsFragment::class.java)
    }
}
