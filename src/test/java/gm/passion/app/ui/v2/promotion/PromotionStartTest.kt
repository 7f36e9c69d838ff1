package gm.passion.app.ui.v2.promotion

import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.Book
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.promotion.read_now.ReadNowRecommendationBottomSheetFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The read-now promotions from the program's start: on a later app open, and on leaving a short book. */
@RunWith(RobolectricTestRunner::class)
class PromotionStartTest {
    private val start = ProgramStart()
    private lateinit var main: MainWrapperActivity

    @After
    fun release() = start.release()

    private inline fun <reified T> awaitShown(): T = start.awaitValue {
        main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    }

    /** Leaves the one-chapter book the main screen opened and taps read-now on its recommendation. */
    private fun readNowOnLeavingTheOneChapterBook() {
        val reader = start.awaitValue {
            awaitShown<ReadChapterFragment>().takeIf { it.view != null && it.binding.tvChapter.text.isNotEmpty() }
        }
        reader.binding.btBack.performClick()
        val promote = awaitShown<PromoteBookFragmentV2>()
        // The book the backend recommends for it.
        start.awaitValue { promote.requireView().findViewById<TextView>(R.id.tvBookTitle).text.toString().takeIf { it == "A Crown of Salt" } }
        promote.requireView().findViewById<TextView>(R.id.btReadNow).performClick()
        val next = start.awaitValue { awaitShown<ReadChapterFragment>().takeIf { it !== reader } }
        assertEquals("b-salt-crown", next.requireArguments().getParcelable<Book>("book")!!.bookId)
    }

    @Test
    fun aLaterAppOpenRecommendsABookToReadNow() {
        // A returning user, who has had the welcome offer and opened the app twice before.
        start.welcomeOfferClaimed()
        ConfigSharedPref(start.app).sharedPref.edit().putLong("key_app_open_counter", 2).commit()
        // The book the remote config names for it (set on the QA config screen).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("read_now_books", """{"books":["b-harbor"]}""").commit()
        main = start.openMain()
        val sheet = awaitShown<ReadNowRecommendationBottomSheetFragment>()
        val book = start.awaitValue { sheet.viewModel.contentState.value.data }
        assertEquals("Midnight at Harbor Street", book.name)
        // Its "start reading" button.
        sheet.viewModel.openBook(5)
        val reader = start.awaitScreen(main, ReadChapterFragment::class.java)
        assertEquals(book.bookId, reader.requireArguments().getParcelable<Book>("book")!!.bookId)
    }

    @Test
    fun leavingABookOfOneChapterPromotesItsRecommendation() {
        start.welcomeOfferClaimed()
        start.signIn(onboarded = true)
        val intent = start.launch("passion://open/chapter?bookId=b-salt-return&chapterId=c-return-1")
        main = Robolectric.buildActivity(MainWrapperActivity::class.java, intent).setup().get()
        readNowOnLeavingTheOneChapterBook()
    }

    @Test
    fun readingNowARecommendationAlreadyStartedOpensIt() {
        start.welcomeOfferClaimed()
        // A user signed in with email, who read the recommended book's first chapter on another
        // install.
        start.auth.createUserWithEmailAndPassword("salt-reader@mail.example", "long-enough-1").result
        ConfigSharedPref(start.app).setOnBoardingDisplayed()
        runBlocking {
            FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid)
                .child("books_reading").child("b-salt-crown").setValue(mapOf("last_read_chapter" to "c-salt-1", "progress" to 50)).await()
        }
        val intent = start.launch("passion://open/chapter?bookId=b-salt-return&chapterId=c-return-1")
        main = Robolectric.buildActivity(MainWrapperActivity::class.java, intent).setup().get()
        // The main screen has taken that reading into the user's books.
        start.awaitValue { runBlocking { UserSelectionsRepo(start.app).db.myBookDao().getByBookUid("b-salt-crown") }?.currentChapterId }
        readNowOnLeavingTheOneChapterBook()
    }
}
