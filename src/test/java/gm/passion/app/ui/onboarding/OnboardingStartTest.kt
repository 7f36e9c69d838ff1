package gm.passion.app.ui.onboarding

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.Book
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.bubbles.BubbleGenresFragment
import gm.passion.app.ui.onboarding.language.OnboardingLanguageSelectionDialogFragment
import gm.passion.app.ui.v2.fast_onboarding.WebFunnelSubBenefitsFullScreenDialog
import gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2Fragment
import gm.passion.backend.TestBackend
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Onboarding from the program's start: a signed-in user who has not finished it reaches
 * OnBoardingActivity, whose pager (the remote flow) shows the genre bubbles with their language
 * choice, then the first chapter of a book recommended for the picked genre, saved to read later;
 * reading on ends onboarding on the main screen with that book. An install that came from a campaign
 * book's ad (its attribution on the backend) goes from the genres to the reader on that book.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest {
    private val start = ProgramStart()
    private val app = start.app
    private lateinit var onboarding: OnBoardingActivity

    @After
    fun release() = start.release()

    /** A signed-in user who has not finished onboarding, from the start: the genre bubbles' list. */
    private fun openBubbles(): RecyclerView {
        AppSettingsConfigPref(app).sharedPref.edit()
            .putString("onboarding_flow", """{"id":"t","configs":[{"id":"lightCategories"},{"id":"firstChapter"}]}""")
            .putString(
                "onboarding_categories_en",
                """{"onboardingCategories":[
                    {"id":"g-romance","name":"romance","bookID":["b-lighthouse"],"emoji":"R"},
                    {"id":"g-fantasy","name":"royal_obsession","bookID":["b-salt-crown"],"emoji":"F"}
                ],"min_genre_choose":1,"id":"test"}""",
            )
            .putString("available_locales", """{"locales":["en","es"]}""").commit()
        start.signIn(onboarded = false)
        val intent = start.launch()
        assertEquals(OnBoardingActivity::class.java.name, intent.component?.className)
        onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        return start.awaitValue {
            bubblesPage()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 2 }
        }
    }

    /**
     * An install that the attribution sends to the fast onboarding, from the start: a genre picked
     * on the bubbles page (once it has read the attribution, down to the [campaignKey] it stores)
     * and continued, the main screen it leads to, set up.
     */
    private fun fromGenresToTheMainScreen(campaignKey: String): MainWrapperActivity {
        val bubbles = openBubbles()
        val marketing = MPMarketingUserAttributionFlowSharedPref(app).sharedPref
        start.awaitValue { marketing.getBoolean("key_is_start_additional_fast_onboarding_flow", false).takeIf { it } }
        start.awaitValue { ConfigSharedPref(app).sharedPref.getString(campaignKey, null) }
        bubbles.getChildAt(0).performClick()
        start.awaitValue { bubbles.rootView.findViewById<View>(R.id.button).takeIf { it.isEnabled } }.performClick()

        val next = start.awaitValue { shadowOf(app).nextStartedActivity }
        assertEquals(MainWrapperActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainWrapperActivity::class.java, next).setup().get()
    }

    private fun bubblesPage() = onboarding.supportFragmentManager.fragments.filterIsInstance<BubbleGenresFragment>().firstOrNull()

    @Test
    fun genresThenFirstChapterEndOnTheMainScreenWithThatBook() {
        // An organic install: the backend stand-in outlives each test, and an earlier test's campaign
        // for this install id would send it to the fast onboarding instead.
        val install = AppsFlyerLib.getInstance().getAppsFlyerUID(app)!!
        TestBackend.recordAttribution(install, """{"appsflyer_id":"$install","media_source":"organic"}""")
        val bubbles = openBubbles()
        val pages = onboarding.supportFragmentManager
        val shown = { (0 until bubbles.childCount).map { bubbles.getChildAt(it).findViewById<TextView>(R.id.genre).text.toString() } }
        val order = listOf(app.getString(R.string.romance_text), app.getString(R.string.royal_obsession))
        assertEquals(order, shown())
        // A picked bubble stays where it is, and so does an unpicked one.
        bubbles.getChildAt(0).performClick()
        start.awaitValue { bubbles.rootView.findViewById<View>(R.id.button).takeIf { it.isEnabled } }
        assertEquals(order, shown())
        bubbles.getChildAt(0).performClick()
        start.awaitValue { bubbles.rootView.findViewById<View>(R.id.button).takeIf { !it.isEnabled } }
        assertEquals(order, shown())
        bubbles.getChildAt(1).performClick()
        start.awaitValue { bubbles.rootView.findViewById<View>(R.id.button).takeIf { it.isEnabled } }.performClick()

        val firstChapter = start.awaitValue { pages.fragments.filterIsInstance<FirstChapterRecV2Fragment>().firstOrNull()?.takeIf { it.view != null } }
        // The book recommended for the picked genre, as the page shows it.
        start.awaitValue { firstChapter.requireView().findViewById<TextView>(R.id.tvBookTitle).text.takeIf { it == "A Crown of Salt" } }
        // Saved to read later with the bookmark, then read on.
        firstChapter.requireView().findViewById<View>(R.id.ivBookmarkState).performClick()
        val books = UserSelectionsRepo(app).db.myBookDao()
        start.awaitValue { runBlocking { books.getByBookUid("b-salt-crown") }?.takeIf { it.isInReadLater == true } }
        firstChapter.requireView().findViewById<View>(R.id.btNextChapter).performClick()

        val main = start.awaitValue { shadowOf(app).nextStartedActivity }
        assertEquals(MainWrapperActivity::class.java.name, main.component?.className)
        assertEquals("b-salt-crown", main.getParcelableExtra<Book>("key_read_book")?.bookId)
        assertTrue(ConfigSharedPref(app).isOnBoardingDisplayed())
    }

    @Test
    fun theCentredOnboardingPageIsNotFaded() {
        openBubbles()
        assertEquals(1f, (bubblesPage()!!.requireView().parent as View).alpha, 0f)
    }

    @Test
    fun anOnboardingPageDraggedOffCentreZoomsOut() {
        openBubbles()
        val page = bubblesPage()!!.requireView().parent as View
        val pager = onboarding.findViewById<ViewPager2>(R.id.onboardingViewPager)
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width / 2f)
        assertTrue(page.scaleX < 1f)
        pager.endFakeDrag()
    }

    @Test
    fun aCampaignBookFromTheAttributionOpensTheReaderOnThatBook() {
        // This install came from an ad of the campaign book (its attribution, as the backend holds it).
        val install = AppsFlyerLib.getInstance().getAppsFlyerUID(app)!!
        TestBackend.recordAttribution(
            install,
            """{"appsflyer_id":"$install","media_source":"facebook_ads","campaign":"lighthouse-ads","af_ad":"promo_phkey_lighthouse_v1"}""",
        )
        AppSettingsConfigPref(app).sharedPref.edit()
            .putString("campaign_books", """{"id":"t","books":[{"book_id":"b-lighthouse","key":"lighthouse"}]}""").commit()
        val main = fromGenresToTheMainScreen("key_user_ad_name")
        val reader = start.awaitValue {
            start.navController(main).currentBackStack.value.lastOrNull { it.destination.id == R.id.read_activity }
        }
        assertEquals("b-lighthouse", reader.arguments?.getParcelable<Book>("book")?.bookId)
    }

    @Test
    fun aWebFunnelInstallReadsItsBookUnderTheSubscriptionBenefits() {
        val main = openWebFunnelBenefits()
        // The benefits stand over the reader (the start's own pop-up may come above them both).
        val screens = start.navController(main).currentBackStack.value.map { it.destination.id }
        assertTrue(screens.toString(), screens.indexOf(R.id.read_activity) in 0 until screens.indexOf(R.id.webFunnelSubBenefitsDialog))
    }

    @Test
    fun theSubscriptionBenefitsPlayTheirVideo() {
        val main = openWebFunnelBenefits()
        val dialog = start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
                .filterIsInstance<WebFunnelSubBenefitsFullScreenDialog>().firstOrNull()?.takeIf { it.isResumed }
        }
        assertTrue(dialog.requireView().findViewById<VideoView>(R.id.vv_web_funnel_background).isPlaying)
    }

    /** A web-funnel install, from the start: the main screen with the subscription benefits shown over the reader. */
    private fun openWebFunnelBenefits(): MainWrapperActivity {
        // This install came from the web funnel (its link, as the attribution carries it): the
        // reader's email and book.
        val install = AppsFlyerLib.getInstance().getAppsFlyerUID(app)!!
        TestBackend.recordAttribution(
            install,
            """{"appsflyer_id":"$install","media_source":"web_funnel","deep_link_value":"data?email=web-reader@mail.example&book_slug=salt"}""",
        )
        AppSettingsConfigPref(app).sharedPref.edit()
            .putString("campaign_books", """{"id":"t","books":[{"book_id":"b-salt-crown","key":"salt"}]}""")
            .putString("web_funnel_softwall_on", "1").commit()
        val main = fromGenresToTheMainScreen("key_web_book_slug")

        val controller = start.navController(main)
        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == R.id.read_activity } }
        start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
                .filterIsInstance<WebFunnelSubBenefitsFullScreenDialog>().firstOrNull()?.takeIf { it.view != null }
        }
        return main
    }

    @Test
    fun languagePickedOnTheBubblesPageBecomesTheAppLanguage() {
        val spanish = app.getString(R.string.profileScreen_language_name_spanish)
        openBubbles()
        val bubbles = bubblesPage()!!
        bubbles.requireView().findViewById<View>(R.id.btSelectLanguage).performClick()
        val languages = start.awaitValue {
            (bubbles.childFragmentManager.findFragmentByTag("CHOOSE_LANG_TAG") as? OnboardingLanguageSelectionDialogFragment)
                ?.view?.findViewById<RecyclerView>(R.id.rvLanguagesSelections)?.takeIf { it.childCount == 2 }
        }
        languages.getChildAt(1).performClick()

        start.awaitValue { bubbles.requireView().findViewById<TextView>(R.id.subtitleView).text.takeIf { it == spanish } }
        assertEquals("es", LanguageSharedPref(app).getSelectedLanguageV2())
    }
}
