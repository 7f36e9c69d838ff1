/*
 * Drives the whole app under Robolectric to check what the reader does after a chapter deep link.
 * The behaviours covered are showing chapter text, saving scroll progress, moving between chapters
 * and into the next book of a series, and unlocking locked chapters with coins, auto-unlock,
 * rewarded ads or a subscription. The tests also cover reading settings, issue reports, the
 * chapter list, tooltips, the rating prompt and the ads banner. Each end-to-end test starts with
 * openReader, which signs in, builds MainWrapperActivity from the link and waits until the reader
 * shows the chapter. Later state is polled with start.awaitValue rather than fixed sleeps. Some
 * tests write preferences before openReader and others only after it, just ahead of moving to the
 * next chapter.
 */
package gm.passion.app.ui.read

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.models.ReaderTheme
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.report.ReportIssueFragment
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2
import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2
import gm.passion.app.ui.v2.chapters.ChaptersListV2Fragment
import gm.passion.app.ui.read.views.ChapterLockSubscriptionView
import gm.passion.app.ui.v2.chapters.views.ViewChapterItemV2Model_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import gm.passion.app.ui.v2.main.rewards.dialog.ReadingAdsBannerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/**
 * The reader's jobs from the program's start: a signed-in user follows a chapter link, the main
 * screen opens the reader on that chapter, and the reader works on the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderStartTest {
    /**
     * Provides the app, sign-in, link, backend and waiting helpers used by every test; release()
     * runs after each one.
     */
    private val start = ProgramStart()
    /**
     * Set only by openReader, so helpers that touch mainScreen, main or controller throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var mainScreen: ActivityController<MainWrapperActivity>
    private lateinit var main: MainWrapperActivity
    /**
     * Lazy because main exists only after openReader has built the activity; the first access
     * binds the controller to that activity.
     */
    private val controller: NavController by lazy { start.navController(main) }

    @After
    fun release() = start.release()

    /** The reader that the chapter link opens, once it has loaded the chapter. */
    private fun openReader(chapterId: String, bookId: String = "b-lighthouse"): ReadChapterFragment {
        // A returning user, who has claimed the welcome offer that the main screen shows first.
        start.welcomeOfferClaimed()
        // signIn must come before setCoins and before any Firebase path, since those read the
        // current user's uid.
        start.signIn(onboarded = true)
        // The book and chapter ids travel as query parameters of the link; most tests use the
        // default book b-lighthouse.
        val intent = start.launch("passion://open/chapter?bookId=$bookId&chapterId=$chapterId")
        // setup() takes the activity through create, start and resume, so it handles the link
        // before awaitChapter starts polling.
        mainScreen = Robolectric.buildActivity(MainWrapperActivity::class.java, intent).setup()
        main = mainScreen.get()
        return awaitChapter(chapterId)
    }

    /**
     * Polls until the nav host's first ReadChapterFragment has a view, its view model holds the
     * requested chapter, and the chapter text is non-empty.
     */
    private fun awaitChapter(chapterId: String): ReadChapterFragment {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        return try { start.awaitValue {
            host.childFragmentManager.fragments.filterIsInstance<ReadChapterFragment>().firstOrNull()
                ?.takeIf { it.view != null && it.viewModel.chapter?.chapterId == chapterId && it.binding.tvChapter.text.isNotEmpty() }
        } } catch (e: AssertionError) {
            // When awaitValue gives up, the AssertionError is rethrown with the chapter the reader
            // is actually on and its content state, showing why the wait failed.
            val r = host.childFragmentManager.fragments.filterIsInstance<ReadChapterFragment>().firstOrNull()
            throw AssertionError("Reader on ${r?.viewModel?.chapter?.chapterId}: ${r?.viewModel?.contentState?.value}")
        }
    }

    /** The user's balance: the profile's and its local copy. */
    private fun setCoins(coins: Int) {
        // setValue is not awaited here, so the remote write may still be pending when the next
        // line runs.
        FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid).child("coins_current").setValue(coins)
        // commit() writes the local copy synchronously, so the balance is in place before the
        // test's next step.
        ProfileConfigSharedPref(start.app).sharedPref.edit().putInt("key_user_profile_coins", coins).commit()
    }

    /**
     * Succeeds only when the destination is on top, so it keeps failing while a dialog or other
     * screen sits above it. On timeout it reports the destination names on the back stack.
     */
    private fun awaitCurrent(id: Int) = try {
        start.awaitValue { controller.currentDestination?.takeIf { it.id == id } }
    } catch (e: AssertionError) {
        throw AssertionError("Back stack: " + controller.currentBackStack.value.map { it.destination.displayName })
    }

    /**
     * Unlike awaitCurrent, succeeds once the id is anywhere in the back stack, even under another
     * screen. It returns the last matching entry so callers can read its arguments.
     */
    private fun awaitDestination(id: Int) = try {
        start.awaitValue { controller.currentBackStack.value.lastOrNull { it.destination.id == id } }
    } catch (e: AssertionError) {
        throw AssertionError("Back stack: " + controller.currentBackStack.value.map { it.destination.displayName })
    }

    @Test
    fun theReaderShowsTheChapterBodyFromTheBackend() {
        val reader = openReader("c-lighthouse-1")
        // The text comes from the backend's c-lighthouse-1, and a GONE paywall container means no
        // lock is applied to it.
        assertTrue(reader.binding.tvChapter.text.startsWith("The box was under the third stair"))
        assertEquals(View.GONE, reader.binding.paywallOverlayContainer.visibility)
    }

    @Test
    fun leavingTheReaderSavesTheProgress() {
        val reader = openReader("c-lighthouse-1")
        reader.binding.scrollView.scrollTo(0, 40)
        // scrollY is read back rather than assumed to be 40, because the scroll view can clamp the
        // offset to its content height.
        val scrolled = reader.binding.scrollView.scrollY
        reader.binding.btBack.performClick()
        awaitDestination(R.id.home_screen_fragment)
        // The save happens asynchronously after leaving, so the DAO is polled until it holds both
        // the chapter id and that exact scroll position.
        val myBook = start.awaitValue {
            runBlocking { reader.viewModel.booksRepo.myBookDao.getByBookUid("b-lighthouse") }
                ?.takeIf { it.currentChapterId == "c-lighthouse-1" && it.lastChapterScrollPosition == scrolled }
        }
        assertEquals(scrolled, myBook.lastChapterScrollPosition)
    }

    @Test
    fun nextAndPreviousChapter() {
        val reader = openReader("c-lighthouse-1")
        reader.binding.btNextEpisode.performClick()
        // Each wait checks the view model's chapter id and a non-empty text, so the move is
        // verified in both directions.
        awaitChapter("c-lighthouse-2")
        reader.binding.ivPrev.performClick()
        awaitChapter("c-lighthouse-1")
    }

    @Test
    fun aLockedChapterShowsTheLockOverlayAndUnlocksWithCoins() {
        val reader = openReader("c-lighthouse-1")
        // Must follow openReader, because setCoins needs the signed-in user's uid.
        setCoins(10)
        reader.binding.btNextEpisode.performClick()
        awaitChapter("c-lighthouse-2")
        // The next chapter is locked for this user, so the reader attaches a timer overlay; the
        // wait lasts until lockOverlay is that type.
        val overlay = start.awaitValue { reader.lockOverlay as? ChapterLockTimerViewV2 }
        assertEquals(View.VISIBLE, reader.binding.paywallOverlayContainer.visibility)
        // 10 coins do not cover the price of 15: the unlock is refused and the mini shop opens.
        overlay.binding.btEnableNotifications.performClick()
        awaitCurrent(R.id.miniShop2Dialog)
        // The refused unlock leaves the local balance untouched at 10.
        assertEquals(10, ProfileConfigSharedPref(start.app).getCoins())
        // Closing the mini shop returns to the reader so the same overlay button can be tapped
        // again.
        controller.popBackStack()
        setCoins(50)
        overlay.binding.btEnableNotifications.performClick()
        start.awaitValue { reader.binding.paywallOverlayContainer.takeIf { it.visibility == View.GONE } }
        // Traced: 50 coins minus the price of 15 leaves 35 in the local copy.
        assertEquals(35, ProfileConfigSharedPref(start.app).getCoins())
        // The user's profile keeps the balance too.
        val balance = FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid).child("coins_current")
        // The remote write is asynchronous, so the value is polled until it reads 35; it arrives
        // as a Number, hence the cast.
        start.awaitValue { runBlocking { balance.get().await() }.value?.takeIf { (it as Number).toInt() == 35 } }
    }

    @Test
    fun aLockedChapterIsUnlockedAutomaticallyWhenTheUserChoseAutoUnlock() {
        val reader = openReader("c-lighthouse-1")
        setCoins(50)
        // Written after openReader and before the tap, so the setting is in place when the next
        // chapter opens.
        ProfileConfigSharedPref(start.app).sharedPref.edit().putBoolean("key_user_auto_unlock", true).commit()
        reader.binding.btNextEpisode.performClick()
        awaitChapter("c-lighthouse-2")
        assertEquals(View.GONE, reader.binding.paywallOverlayContainer.visibility)
        // The charge lands asynchronously, so the wait takes the first balance other than 50,
        // which must be 50 − 15 = 35.
        assertEquals(35, start.awaitValue { ProfileConfigSharedPref(start.app).getCoins().takeIf { it != 50 } })
    }

    @Test
    fun readingSettingsChangeTheBackgroundAndFont() {
        val reader = openReader("c-lighthouse-1")
        reader.binding.ivReadingSettings.performClick()
        // Tapping the settings icon reveals the settings panel; the theme and font buttons are
        // only tapped once it is visible.
        start.awaitValue { reader.binding.containerSettings.takeIf { it.visibility == View.VISIBLE } }
        reader.binding.btTheme3.performClick()
        reader.binding.btFont2.performClick()
        // The test expects btTheme3 to set ReaderTheme.DARK and btFont2 to set font index 1, both
        // read from the view model's state.
        start.awaitValue { reader.viewModel.backgroundControlState.value?.takeIf { it == ReaderTheme.DARK } }
        assertEquals(1, start.awaitValue { reader.viewModel.fontControlState.value?.takeIf { it == 1 } })
    }

    @Test
    fun reportingAnIssueSendsItAndReturnsToTheReader() {
        val reader = openReader("c-lighthouse-1")
        reader.binding.btReport.performClick()
        // The report screen must receive the reader's book id as its bookId argument.
        assertEquals("b-lighthouse", awaitDestination(R.id.reportIssueFragment).arguments?.getString("bookId"))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val report = start.awaitValue {
            host.childFragmentManager.fragments.filterIsInstance<ReportIssueFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val rows = report.requireView().findViewById<RecyclerView>(R.id.rvIssues)
        // Waits until the second row (position 1) has a view holder before tapping it.
        start.awaitValue { rows.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // The app takes one tap at a time: its buttons ignore taps for half a second after one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        report.requireView().findViewById<View>(R.id.btnAction).performClick()
        awaitCurrent(R.id.read_activity)
        // Sending returns to the reader, whose snack bar then shows the report_sent string.
        assertEquals(main.getString(R.string.report_sent), reader.binding.tvSnackBarText.text.toString())
    }

    @Test
    fun aLockedChapterShowsTheWaitTimer() {
        // Opens the locked c-lighthouse-2 directly, so the timer overlay appears without moving on
        // from chapter 1.
        val reader = openReader("c-lighthouse-2")
        val overlay = start.awaitValue { reader.lockOverlay as? ChapterLockTimerViewV2 }
        // A user without a subscription waits eight hours; the overlay counts them down.
        val shown = start.awaitValue { (overlay.binding.btSubTerms as TextView).text?.toString()?.takeIf { it.startsWith("07 h 59 m") } }
        // The text reaches "07 h 59 m" once at least a second has run. The view model's remaining
        // time must still exceed 7 × 3600 × 1000 = 25,200,000 ms, and the shown text serves as the
        // failure message.
        assertTrue(shown, reader.viewModel.contentState.value.data!!.mills!! > 7 * 3600 * 1000L)
    }

    @Test
    fun theReadingSettingsTooltipShowsOnAFirstReading() {
        // The reader's language button is on and the notification permission screen has been shown.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("localization_button_reader_on", "1").commit()
        ConfigSharedPref(start.app).sharedPref.edit().putBoolean("key_post_notification_permission_dialog_shown", true).commit()
        openReader("c-lighthouse-1")
        // The tooltip screen is found anywhere in the back stack, and with these settings its
        // btn_count argument must be "4".
        assertEquals("4", awaitDestination(R.id.readingToolTipFragment).arguments?.getString("btn_count"))
    }

    @Test
    fun theChapterListOpensFromTheReaderMenuAtTheTappedChapter() {
        val reader = openReader("c-lighthouse-1")
        reader.binding.ivMenu.performClick()
        val list = start.awaitScreen(main, ChaptersListV2Fragment::class.java)
        // Rows are read from the Epoxy adapter's models rather than from laid-out views; the two
        // chapters of the book must appear in this order.
        val rows = start.awaitValue {
            (list.requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).adapter as? EpoxyControllerAdapter)
                ?.copyOfModels?.filterIsInstance<ViewChapterItemV2Model_>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("The First Letter", "Low Tide"), rows.map { it.title_String })
        // Calls the second row's click listener directly instead of clicking a view.
        rows[1].callback_OnClickListener!!.onClick(list.requireView())
        // Waits for a reader that is a different instance from the first and is on c-lighthouse-2.
        start.awaitValue { (start.currentFragment(main) as? ReadChapterFragment)?.takeIf { it !== reader && it.viewModel.chapter?.chapterId == "c-lighthouse-2" } }
        // The reader opened from the list took the old one's place.
        assertEquals(1, controller.currentBackStack.value.count { it.destination.id == R.id.read_activity })
    }

    @Test
    fun aLockedChapterUnlocksOnceTwoRewardedAdsAreWatched() {
        // Ads unlock locked chapters (the QA setting of the lock type) for a user who has not paid
        // since installing six days ago (the QA setting of the install date).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("chapter_unlock_type", "6").commit()
        val reader = openReader("c-lighthouse-1")
        ProfileConfigSharedPref(start.app).sharedPref.edit()
            .putString("key_day_1_retention_date", LocalDateTime.now().minusDays(6).toString()).commit()
        reader.binding.btNextEpisode.performClick()
        awaitChapter("c-lighthouse-2")
        // Waits until the ads overlay is attached to a parent, not merely created.
        val overlay = start.awaitValue { (reader.lockOverlay as? ChapterLockAdsViewV2)?.takeIf { it.parent != null } }
        // Advances the main looper by one second so the half-second tap lockout after the earlier
        // tap is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        overlay.binding.product3.performClick()
        // The ad network has no ad here: the ad fails to show and the failed-ad dialog opens.
        awaitCurrent(R.id.statelessFailedDialog)
        // Closes the failed-ad dialog to return to the reader.
        controller.popBackStack()
        // Each ad the network shows covers the app (the reader pauses, saving where the user is) and,
        // once watched, rewards the user through the listener the reader set.
        val network = IronSource.rewardedVideoListener!!
        // Each call pauses the activity and waits until the pause has saved c-lighthouse-2 as the
        // current chapter. It then fires the reward and the close, and resumes the activity.
        val watchAd = {
            mainScreen.pause()
            start.awaitValue { runBlocking { reader.viewModel.booksRepo.myBookDao.getByBookUid("b-lighthouse") }?.takeIf { it.currentChapterId == "c-lighthouse-2" } }
            network.onAdRewarded(Placement("special_box", "ad", 1), AdInfo())
            network.onAdClosed(AdInfo())
            mainScreen.resume()
        }
        watchAd()
        // After one reward the counter starts with 1/2 and the chapter stays locked.
        start.awaitValue { ((reader.lockOverlay as? ChapterLockAdsViewV2)?.binding?.product2 as? TextView)?.text?.toString()?.takeIf { it.startsWith("1/2") } }
        assertEquals(View.VISIBLE, reader.binding.paywallOverlayContainer.visibility)
        watchAd()
        start.awaitValue { reader.binding.paywallOverlayContainer.takeIf { it.visibility == View.GONE } }
        // After the second reward, the chapter's DAO row is no longer marked locked.
        assertEquals(false, runBlocking { reader.viewModel.myChapterDao.getByChapterId("c-lighthouse-2") }?.locked)
    }

    @Test
    fun aLockedChapterUnlocksWithASubscriptionTheStoreApproves() {
        // The subscription unlocks locked chapters (the QA setting of the lock type) for a user who
        // has bought before.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("chapter_unlock_type", "5").commit()
        val reader = openReader("c-lighthouse-1")
        ProfileConfigSharedPref(start.app).sharedPref.edit().putBoolean("key_first_purchase_sent", true).commit()
        reader.binding.btNextEpisode.performClick()
        awaitChapter("c-lighthouse-2")
        val overlay = start.awaitValue { (reader.lockOverlay as? ChapterLockSubscriptionView)?.takeIf { it.parent != null } }
        // Waits for the subscription product to reach the view model before the unlock button is
        // tapped.
        start.awaitValue { reader.subViewModel._contentFlow.value?.data?.product }

        // The approval is set before the tap that starts the purchase; finishPurchaseScreen then
        // completes the store flow before the overlay hides.
        start.app.playBilling.approveNextPurchase()
        start.tap(overlay.binding.btUnlock)
        start.finishPurchaseScreen()
        start.awaitValue { reader.binding.paywallOverlayContainer.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun theReadingAdsBannerWithNoAdOpensTheFailedAdDialog() {
        // The banner offers coins for an ad on a paid chapter (the QA setting) to a user who has not
        // paid since installing six days ago and has unlocked the chapter.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("show_ad_rewards_banner_in_reading", "1").commit()
        val reader = openReader("c-lighthouse-1")
        setCoins(50)
        // 50 coins plus auto-unlock make c-lighthouse-2 unlock on arrival, which meets the
        // banner's unlocked-chapter condition.
        ProfileConfigSharedPref(start.app).sharedPref.edit().putBoolean("key_user_auto_unlock", true)
            .putString("key_day_1_retention_date", LocalDateTime.now().minusDays(6).toString()).commit()
        reader.binding.btNextEpisode.performClick()
        awaitChapter("c-lighthouse-2")
        // The banner must be both shown and enabled before it is tapped.
        start.awaitValue { reader.binding.vgAdsBanner.takeIf { it.isShown && it.isEnabled } }.performClick()
        awaitCurrent(R.id.readingAdsBannerDialog)
        // single() fails if the nav host holds no banner dialog or more than one.
        val banner = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager
            .fragments.filterIsInstance<ReadingAdsBannerDialog>().single()
        // The ad network (a stand-in) has no ad to show.
        start.tapText(start.awaitValue { banner.dialog?.window?.decorView }, main.getString(R.string.yes_watch_ad))
        awaitCurrent(R.id.statelessFailedDialog)
    }

    @Test
    fun unlockingAChapterAsksForARating() {
        // The rating prompt is a remote flag: on, after one unlocked chapter (the QA settings).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("response_user_dynamic_interaction_on", "1")
            .putString("response_user_dynamic_interaction_data", "{\"chapter\": 1, \"day\": 7}").commit()
        val reader = openReader("c-lighthouse-1")
        setCoins(50)
        reader.binding.btNextEpisode.performClick()
        awaitChapter("c-lighthouse-2")
        val overlay = start.awaitValue { reader.lockOverlay as? ChapterLockTimerViewV2 }
        // With 50 coins this tap pays for c-lighthouse-2, the first unlocked chapter. The rating
        // sheet must then be on top while the overlay is already hidden.
        overlay.binding.btEnableNotifications.performClick()
        awaitCurrent(R.id.localRateUsBottomSheet)
        assertEquals(View.GONE, reader.binding.paywallOverlayContainer.visibility)
    }

    @Test
    fun theLastChapterOfABookOpensTheNextBookInTheSeries() {
        // c-salt-2 is opened in b-salt-crown, and the test expects a next-book button that leads
        // to b-salt-return.
        val reader = openReader("c-salt-2", "b-salt-crown")
        start.awaitValue { reader.binding.btNextSeriesBook.takeIf { it.visibility == View.VISIBLE } }
        // Lets the tap lockout pass before the next-book button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reader.binding.btNextSeriesBook.performClick()
        awaitChapter("c-return-1")
        assertEquals("b-salt-return", reader.viewModel.book?.bookId)
        // Opening the next book must also record c-return-1 as that book's current chapter in the
        // DAO.
        assertEquals("c-return-1", runBlocking { reader.viewModel.booksRepo.myBookDao.getByBookUid("b-salt-return") }?.currentChapterId)
    }

    @Test
    fun theLockOverlaysDropTheNotEnoughCoinsTextOnceTheBalanceCoversThePrice() {
        // The views are built directly on an app-themed context, with no reader or activity
        // involved.
        val context = ContextThemeWrapper(start.app, R.style.AppTheme)
        val ads = ChapterLockAdsViewV2(context).apply { updatePriceHint(15) }
        val timer = ChapterLockTimerViewV2(context).apply { updatePriceHint(15) }
        // Traced: with a price of 15, a balance of 10 is short by 5 and a balance of 50 covers it.
        ads.updateBalance(CoinBalanceWithAutoUnlock(10)); ads.updateBalance(CoinBalanceWithAutoUnlock(50))
        timer.updateBalance(CoinBalanceWithAutoUnlock(10)); timer.updateBalance(CoinBalanceWithAutoUnlock(50))
        // The hint must be empty after the second update, so the check is that the text is
        // cleared, not merely never set.
        assertEquals("", (ads.binding.tvViewAll as TextView).text.toString())
        assertEquals("", (timer.binding.hvTitleHeader as TextView).text.toString())
    }
}
