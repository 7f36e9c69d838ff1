/*
 * Starts the whole program through ProgramStart and follows a book from the home tab to the places
 * its page leads: the chapter list and reader, the author's books, the like dialog, the share
 * chooser, the audio player and the adult-content sheet. The last test reaches the page from the
 * library tab's menu instead. Most tests go through openBookPage. It opens the main activity, can
 * first read and leave a chapter from a link, taps a home book, and waits until the page has
 * rendered full details. Taps either invoke click listeners stored on Epoxy models or click views
 * that have been measured and laid out. Every wait goes through start.awaitValue or awaitScreen,
 * and Compose buttons are found by walking window views down to their semantics nodes.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.ui.chapters.ChaptersListFragment
import gm.passion.app.ui.dialogs.like_book.LikeDialog
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.books.book_preview.views.BpDescriptionViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpHeaderViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpTitleViewModel_
import gm.passion.app.ui.v2.books.view_all.ViewAllV2Fragment
import gm.passion.app.ui.v2.audio_books.ListenAudioBookFragment
import gm.passion.app.ui.v2.views.ActionButtonViewModel_
import gm.passion.app.ui.v2.views.ListenButtonPlusReadViewModel_
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import android.widget.TextView
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import gm.passion.app.ui.v2.promotion.PromoteBookFragmentV2
import gm.passion.app.ui.v2.main.views.LargeProgressBookV2View
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.Shadows.shadowOf
import gm.passion.app.ui.v2.books.view_all.views.ViewAllGenreSectionViewModel_
import gm.passion.app.ui.v2.main.discover.DiscoverV2Fragment
import gm.passion.app.ui.v2.main.views.CustomCarouselModel_
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The book page from the program's start: a book tapped on the home tab, and what the page leads
 * to (the chapter list and the reader, the author's books, the rate-story dialog).
 * The page measures its title and summary with precomputed text (see gm.passion.app.TextMeasurementPaint).
 */
@RunWith(RobolectricTestRunner::class)
class BookPageStartTest {
    /**
     * Each test gets its own program start, and release runs after every test.
     */
    private val start = ProgramStart()
    /**
     * Set by openBookPage or by the library test. tap builds its view from this activity, so it
     * must be set before any tap.
     */
    private lateinit var main: MainWrapperActivity

    @After
    fun release() = start.release()

    /**
     * Returns the models the Epoxy controller currently shows. The cast fails if the list's
     * adapter is not an EpoxyControllerAdapter.
     */
    private fun models(list: RecyclerView): List<EpoxyModel<*>> = (list.adapter as EpoxyControllerAdapter).copyOfModels

    /** A tap as the screen's views get it. */
    private fun View.OnClickListener.tap() = onClick(View(main))

    /**
     * The home tab's first book (or the one titled [title]), tapped; the book page it opens, once it
     * shows the book.
     */
    private fun openBookPage(title: String? = null, link: String? = null): Pair<BookPreviewFragmentV2, List<EpoxyModel<*>>> {
        start.welcomeOfferClaimed()
        // When a link is given, it is handed to openMain and the main screen opens on it.
        main = start.openMain(link)
        link?.let {
            // The link's chapter, read and left (back to the home tab); the reader saves where the user stopped.
            val reader = start.awaitValue { start.currentFragment(main).let { it as? ReadChapterFragment }?.takeIf { it.view != null && it.binding.tvChapter.text.isNotEmpty() } }
            reader.binding.btBack.performClick()
            // The test waits until the book's database row has a current chapter id.
            // theReadButtonContinuesAtTheChapterLastRead depends on that saved position.
            start.awaitValue { runBlocking { reader.viewModel.booksRepo.myBookDao.getByBookUid("b-lighthouse") }?.currentChapterId }
            // The book the app offers on leaving a book, declined.
            val offer = start.awaitValue {
                main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
                    .filterIsInstance<PromoteBookFragmentV2>().firstOrNull { it.view != null }
            }
            offer.requireView().findViewById<View>(R.id.tvExit).performClick()
            // Home must be the current destination before the home list is looked up.
            start.awaitValue { start.navController(main).currentDestination?.takeIf { it.id == R.id.home_screen_fragment } }
        }
        val home = start.awaitScreen(main, DiscoverV2Fragment::class.java).requireView().findViewById<EpoxyRecyclerView>(R.id.rvSections)
        // The inner models of each horizontal carousel are flattened, and the first medium book
        // card is taken. If title is given, the card's name must equal it; a null title matches
        // any card.
        val book = start.awaitValue {
            models(home).filterIsInstance<HorizontalCarouselModel_>().flatMap { it.models_List!! }.filterIsInstance<MediumBookV2ViewModel_>()
                .firstOrNull { title == null || it.bookName_CharSequence.toString() == title }
        }
        book.callback_OnClickListener!!.tap()
        val page = start.awaitScreen(main, BookPreviewFragmentV2::class.java)
        // Shown first from the tapped book, then again with the book's full details and chapters.
        val shown = start.awaitValue {
            // The page first renders from the tapped card. A non-blank author name together with a
            // section header marks the second, full rendering.
            models(page.binding.rvList).takeIf { list ->
                list.filterIsInstance<BpTitleViewModel_>().any { !it.authorName_String.isNullOrBlank() } && list.any { it is SectionNavHeaderV2ViewModel_ }
            }
        }
        // single also requires exactly one title model on the page.
        assertEquals(book.bookName_CharSequence.toString(), shown.filterIsInstance<BpTitleViewModel_>().single().bookName_String)
        return page to shown
    }

    @Test
    fun aBookTappedOnHomeShowsItsPage() {
        val (page, shown) = openBookPage()
        // The description text must be present and not blank.
        assertTrue(shown.filterIsInstance<BpDescriptionViewModel_>().single().text_String!!.isNotBlank())
        // "You might also like": the books the backend recommends for it.
        start.awaitValue {
            // The wait passes once at least one book card sits inside a carousel on the page.
            models(page.binding.rvList).filterIsInstance<CustomCarouselModel_>().flatMap { it.models_List!! }
                .filterIsInstance<MediumBookV2ViewModel_>().takeIf { it.isNotEmpty() }
        }
    }

    @Test
    fun theChapterListOpensTheReaderAtTheTappedChapter() {
        // A book with two chapters to read, by its title (the home tab lists books with one).
        val (page, shown) = openBookPage("The Lighthouse Letters")
        // The first section header is taken as the entry to the chapter list.
        shown.filterIsInstance<SectionNavHeaderV2ViewModel_>().first().callback_OnClickListener!!.tap()
        val chapters = start.awaitScreen(main, ChaptersListFragment::class.java)
        val list = chapters.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // At least two rows are needed so that position 1 exists.
        start.awaitValue { list.adapter?.itemCount?.takeIf { it > 1 } }
        val second = start.awaitValue {
            // View holders exist only after the list is measured and laid out. Both steps repeat
            // on every try because rows may bind later. The box is an exact 1080 by 1920.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(1)?.itemView
        }
        second.performClick()
        val reader = start.awaitScreen(main, ReadChapterFragment::class.java)
        // The row at position 1 gives index 2, so the reader's index counts chapters from 1.
        assertEquals(2L, reader.requireArguments().getLong("index"))
        // The reader receives the same book the page showed.
        assertEquals(page.viewModel.bookId, reader.requireArguments().getParcelable<Book>("book")!!.bookId)
    }

    @Test
    fun theChapterListOnTheDarkReaderBackgroundShowsTitlesInALightColour() {
        // The dark reader background, stored as the reader's background setting stores it.
        ThemeConfigSharedPref(start.app).sharedPref.edit().putString("k_theme_read_background", "bg_dark").commit()
        // The preference is written before the page and chapter list are created, so they read it
        // when they start.
        val (_, shown) = openBookPage()
        shown.filterIsInstance<SectionNavHeaderV2ViewModel_>().first().callback_OnClickListener!!.tap()
        val list = start.awaitScreen(main, ChaptersListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = start.awaitValue {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        // This only checks that the title colour is not black; it does not check for a particular
        // light colour.
        assertNotEquals(main.getColor(R.color.black), row.findViewById<TextView>(R.id.tvChapterTitle).currentTextColor)
    }

    @Test
    fun theAuthorOpensTheListOfTheAuthorsBooks() {
        val (_, shown) = openBookPage()
        val title = shown.filterIsInstance<BpTitleViewModel_>().single()
        // The author name on the title model carries its own click listener, separate from the
        // card's.
        title.authorClickCallback_OnClickListener!!.tap()
        val author = start.awaitScreen(main, ViewAllV2Fragment::class.java)
        val list = author.requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        val books = start.awaitValue { models(list).filterIsInstance<ViewAllGenreSectionViewModel_>().takeIf { it.isNotEmpty() } }
        // The author's list must include the book the page showed, matched by name.
        assertTrue(books.any { it.bookName_CharSequence.toString() == title.bookName_String })
    }

    @Test
    fun theRateStoryDialogKeepsALike() {
        val (page, shown) = openBookPage()
        shown.filterIsInstance<BpHeaderViewModel_>().single().likeCallback_OnClickListener!!.tap()
        val dialog = start.awaitValue {
            // The dialog lives in the page's parent fragment manager, and the test waits for one
            // that has a view.
            page.parentFragmentManager.fragments.filterIsInstance<LikeDialog>().firstOrNull { it.view != null }
        }
        dialog.requireView().findViewById<View>(R.id.btRateLike).performClick()
        val bookId = page.viewModel.bookId!!
        // takeIf turns false into null, so awaitValue waits until the stored book row has isLiked
        // true.
        start.awaitValue { runBlocking { page.viewModel.myBookDao.getByBookUid(bookId) }?.isLiked?.takeIf { it } }
    }

    @Test
    fun theReadButtonContinuesAtTheChapterLastRead() {
        // Because of the link, openBookPage reads and leaves c-lighthouse-1 first, so the book has
        // a saved chapter.
        val (_, shown) = openBookPage("The Lighthouse Letters", "passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-1")
        // The page shows either the combined listen-and-read button or a single action button.
        // Whichever is present supplies the read listener.
        val read = shown.filterIsInstance<ListenButtonPlusReadViewModel_>().singleOrNull()?.readCallback_OnClickListener
            ?: shown.filterIsInstance<ActionButtonViewModel_>().single().callback_OnClickListener!!
        read.tap()
        val reader = start.awaitScreen(main, ReadChapterFragment::class.java)
        // Opened where the user stopped (a first reading opens with no chapter, at the first).
        assertEquals("c-lighthouse-1", reader.requireArguments().getString("chapterId"))
        assertEquals("b-lighthouse", reader.requireArguments().getParcelable<Book>("book")!!.bookId)
    }

    @Test
    fun theListenButtonOpensTheAudioBook() {
        // Audio books are a remote flag, off by default: switched on as the QA settings do.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("audiobooks_on", "1").commit()
        // The flag is written before the page opens, so the combined button with a listen listener
        // is built.
        val (_, shown) = openBookPage("The Lighthouse Letters")
        shown.filterIsInstance<ListenButtonPlusReadViewModel_>().single().listenCallback_OnClickListener!!.tap()
        val player = start.awaitScreen(main, ListenAudioBookFragment::class.java)
        // The player must receive the same book as the page.
        assertEquals("b-lighthouse", player.args.book.bookId)
    }

    @Test
    fun theShareButtonOpensTheShareSheet() {
        val (_, shown) = openBookPage()
        shown.filterIsInstance<BpHeaderViewModel_>().single().shareCallback_OnClickListener!!.tap()
        // nextStartedActivity stays null until an activity starts, so awaitValue waits for the
        // chooser.
        val chooser = start.awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a send intent.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun anAdultBookOpensOnlyOnceTheUserConfirmsTheirAge() {
        // The adult-content notice is a remote flag, off by default: switched on as the QA settings do.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("adult_content_modal_on", "1").commit()
        // The primary action on this book must show the alert and keep the page, rather than
        // opening the reader.
        val (page, shown) = openBookPage("The Salt Crown Returns")
        shown.filterIsInstance<ActionButtonViewModel_>().single().callback_OnClickListener!!.tap()
        // The alert is a Compose view on the page's binding, polled until it is visible.
        start.awaitValue { page.binding.composeAlertView.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(start.currentFragment(main) is BookPreviewFragmentV2)
        // The user taps once the sheet has slid in, as a finger would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The button is matched by the text of the positive-button string resource.
        tapComposeButton(main.getString(R.string.adult_content_alert_positive_button))
        val reader = start.awaitScreen(main, ReadChapterFragment::class.java)
        assertEquals("b-salt-return", reader.requireArguments().getParcelable<Book>("book")!!.bookId)
        // The reader must open, and the user's agreement must be saved in the profile preferences.
        assertTrue(page.viewModel.mpProfileConfigSharedPref.sharedPref.getBoolean("KEY_IS_USER_GIVE_AGREEMENT_FOR_BOOK_CONTENT", false))
    }

    @Test
    fun theLibraryBooksMenuOpensTheBookPage() {
        start.welcomeOfferClaimed()
        // A book read from a chapter link is listed in the library tab.
        main = start.openMain("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-1")
        // The chapter was read through the link, so openLibraryAfterReading can find the book in
        // the library.
        val library = start.openLibraryAfterReading(main)
        val card = start.awaitValue {
            library.requireView().run {
                // The library view is laid out on every try so its cards exist before the search.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            // The first LargeProgressBookV2View found depth-first is taken as the book's card.
            find(library.requireView(), LargeProgressBookV2View::class.java)
        }
        // Tapping the progress area opens a popup menu, and ShadowPopupMenu records the latest
        // one.
        card.findViewById<View>(R.id.vgProgress).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu's listener is called directly with the btn_download item, which must lead to
        // the book page.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.btn_download))
        val page = start.awaitScreen(main, BookPreviewFragmentV2::class.java)
        assertEquals("b-lighthouse", page.args.book.bookId)
    }

    /**
     * The search stops at a view implementing ViewRootForTest and does not look inside it. Only
     * views that are not such roots are searched further.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the semantics tree in pre-order, with each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** A tap on the Compose button labelled [label], in any window, as it reaches the button (its click action). */
    private fun tapComposeButton(label: String) {
        // Every window is searched, not only the activity's. A node matches if it has a click
        // action and any of its texts equals the label.
        val button = start.awaitValue {
            start.windowViews().flatMap { composeRoots(it) }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
            }
        }
        // The click action is invoked directly. action is nullable in the semantics API, hence the
        // !!.
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * A depth-first search that checks the view itself first, then returns the first match among
     * its children in order, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
