package gm.passion.app.ui.main

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.models.Book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main shell from the program's start: its bottom tabs switch the nav host's screen, and the
 * extras the launcher routes (a notification's book, a book link, a screen id) open their screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    /** The entry of [destination] on the back stack, once the main screen has opened it. */
    private fun NavController.awaitEntry(destination: Int): NavBackStackEntry =
        start.awaitValue { currentBackStack.value.lastOrNull { it.destination.id == destination } }

    @Test
    fun bottomTabsSwitchTheScreen() {
        val main = start.openMain()
        val controller = start.navController(main)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The screen shown is the top fragment destination (a pop-up of the shell may sit above it).
        fun shown() = controller.currentBackStack.value.last { it.destination is FragmentNavigator.Destination }.destination.id
        assertEquals(R.id.home_screen_fragment, start.awaitValue { shown() })
        for (tab in listOf(R.id.library_screen_fragment, R.id.nav_rewards, R.id.profileNav, R.id.home_screen_fragment)) {
            tabs.findViewById<View>(tab).performClick()
            assertEquals(tab, start.awaitValue { shown().takeIf { it == tab } })
            assertEquals(tab, tabs.selectedItemId)
        }
    }

    @Test
    fun notificationBookOpensTheReader() {
        val book = Book(bookId = "b-harbor", name = "Midnight at Harbor Street")
        val main = start.openMain(extras = bundleOf("key_book" to book))
        val reader = start.navController(main).awaitEntry(R.id.read_activity)
        assertEquals(book, reader.arguments?.getParcelable<Book>("book"))
        assertEquals(10, reader.arguments?.getInt("source"))
    }

    @Test
    fun bookLinkOpensTheReaderOnTheFetchedBook() {
        val main = start.openMain(extras = bundleOf("key_book_deep_link" to "b-salt-crown"))
        val reader = start.navController(main).awaitEntry(R.id.read_activity)
        assertEquals("A Crown of Salt", reader.arguments?.getParcelable<Book>("book")?.name)
    }

    @Test
    fun screenExtraOpensDailyRewards() {
        val main = start.openMain(extras = bundleOf("key_open_screen" to "daily_rewards"))
        start.navController(main).awaitEntry(R.id.dailyRewardFragment)
    }
}
