package gm.passion.app.ui.v2.audio_books

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.firebase.database.FirebaseDatabase
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.models.AudioBookPlayerEvent
import gm.passion.app.models.AudioBookUiClickedEvent
import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.models.AudioPlayerSpeedVariant
import gm.passion.app.models.Book
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.audio_books.chapters.AudioChaptersListFragment
import gm.passion.app.ui.v2.audio_books.chapters.AudioChaptersListViewModel
import gm.passion.app.ui.v2.audio_books.lock_overlay.AudioBookLockTimerView
import gm.passion.app.ui.v2.chapters.views.ViewChapterItemV2Model_
import gm.passion.app.ui.v2.compose.audio_books.convertToText
import java.time.Duration
import kotlinx.coroutines.launch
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
 * The audio player from the program's start: the reader's listen button opens the player on the
 * chapter being read, which works through the media session on the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class ListenAudioBookStartTest {
    private val start = ProgramStart()
    private lateinit var main: MainWrapperActivity
    private val controller: NavController get() = start.navController(main)

    /**
     * The chapters the shared player has held, with whether each was allowed. The player also moves
     * on by itself (a locked chapter swapped for its sample, a chapter played to its end), so the
     * tests look at what it held rather than at one moment. A chapter's audio (the replacement
     * backend's) is two minutes long and plays at the pace of the test's clock (ClockedAudioTrack).
     */
    private val held = mutableListOf<Pair<String, Boolean>>()

    @After
    fun release() = start.release()

    /**
     * The player screen that the reader's listen button opens on the chapter being read, once it
     * holds that chapter in the media session. (The book page's listen button is not reached: the
     * book page fails to build its sections under Robolectric, a PrecomputedText check.)
     */
    private fun openPlayer(chapterId: String = "c-lighthouse-1", welcomeOfferClaimed: Boolean = true): ListenAudioBookFragment {
        if (welcomeOfferClaimed) start.welcomeOfferClaimed()
        // Audio books are a remote flag, off by default: switched on as the QA settings do.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("audiobooks_on", "1").commit()
        start.signIn(onboarded = true)
        val intent = start.launch("passion://open/chapter?bookId=b-lighthouse&chapterId=$chapterId")
        main = Robolectric.buildActivity(MainWrapperActivity::class.java, intent).setup().get()
        val global = ViewModelProvider(main)[AudioBookPlayerViewModel::class.java].globalAudioBookController
        main.lifecycleScope.launch { global.currentMedia.collect { media -> media?.let { held.add(it.chapterId to it.allowed) } } }
        val reader = start.awaitValue {
            (start.currentFragment(main) as? ReadChapterFragment)?.takeIf { it.view != null && it.viewModel.chapter?.chapterId == chapterId }
        }
        reader.binding.btListen.performClick()
        // Once the player has also marked the stored speed in its speed list (loaded off the main thread).
        val player = awaitPlayer(chapterId)
        start.awaitValue { player.playerViewModel.playerSpeedListFlow.value.firstOrNull { it.isSelected } }
        return player
    }

    /** The player screen shown once the player has held [chapterId] (with [allowed]). */
    private fun awaitPlayer(chapterId: String, allowed: Boolean? = null): ListenAudioBookFragment = try { start.awaitValue {
        (start.currentFragment(main) as? ListenAudioBookFragment)?.takeIf {
            it.view != null && held.any { (id, ok) -> id == chapterId && (allowed == null || ok == allowed) }
        }
    } } catch (e: AssertionError) {
        throw AssertionError("Held $held; back stack " + controller.currentBackStack.value.map { it.destination.displayName })
    }

    /** The user's balance: the profile's and its local copy. */
    private fun setCoins(coins: Int) {
        FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid).child("coins_current").setValue(coins)
        ProfileConfigSharedPref(start.app).sharedPref.edit().putInt("key_user_profile_coins", coins).commit()
    }

    /** The Compose nodes under [view] (each node, unmerged). */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts the player screen shows. */
    private fun texts(player: ListenAudioBookFragment): List<String> =
        nodes(player.requireView()).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun theListenButtonOpensThePlayerAndPlayPauseGoesThroughTheMediaSession() {
        val player = openPlayer()
        assertEquals("b-lighthouse", player.args.book.bookId)
        val session = player.playerViewModel.mediaPlayerControllerImpl.mediaController!!
        assertEquals("c-lighthouse-1", held.first().first)

        // The play button's event, as the player screen hands it on.
        val onPlayerEvent = ListenAudioBookFragmentOnViewCreated(player, 4)
        onPlayerEvent.invoke(AudioBookPlayerEvent.PausePlayer)
        start.awaitValue { true.takeIf { !session.playWhenReady } }
        onPlayerEvent.invoke(AudioBookPlayerEvent.ResumePlayer)
        start.awaitValue { true.takeIf { session.playWhenReady } }
    }

    @Test
    fun leavingThePlayerSavesTheListeningProgress() {
        val player = openPlayer()
        ListenAudioBookFragmentOnViewCreated(player, 4).invoke(AudioBookPlayerEvent.PausePlayer)
        val session = player.playerViewModel.mediaPlayerControllerImpl.mediaController!!
        start.awaitValue { true.takeIf { !session.isPlaying } }
        val global = player.playerViewModel.globalAudioBookController
        val media = global.currentMedia.value!!
        val position = global.playerStateFlow.value.currentPosition

        main.onBackPressedDispatcher.onBackPressed()
        val myBook = start.awaitValue {
            runBlocking { player.viewModel.myBookDao.getByBookUid("b-lighthouse") }
                ?.takeIf { it.lastListenChapterId == media.chapterId && it.listenProgress == position }
        }
        assertTrue(myBook.isLastOpenedAudio == true)
        assertEquals(R.id.home_screen_fragment, controller.currentDestination?.id)
    }

    @Test
    fun theChaptersListOpensAChapterInThePlayer() {
        val player = openPlayer()
        ListenAudioBookFragmentOnViewCreated(player, 1).invoke(AudioBookUiClickedEvent.OnTableOfContentClicked)
        val list = start.awaitScreen(main, AudioChaptersListFragment::class.java)
        val rows = start.awaitValue {
            (list.requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView).adapter as? EpoxyControllerAdapter)
                ?.copyOfModels?.filterIsInstance<ViewChapterItemV2Model_>()?.takeIf { it.isNotEmpty() }
        }
        // The book's published chapters, the second one locked.
        assertEquals(listOf("The First Letter", "Low Tide"), rows.map { it.title_String })
        assertEquals(listOf(false, true), rows.map { it.locked_Boolean })

        rows.first().callback_OnClickListener!!.onClick(list.requireView())
        // A new player on the chapter picked (the one playing, so the shared player keeps it).
        val reopened = start.awaitValue {
            (start.currentFragment(main) as? ListenAudioBookFragment)
                ?.takeIf { it !== player && it.view != null && it.viewModel.currentChapterId == "c-lighthouse-1" }
        }
        assertEquals("c-lighthouse-1", reopened.playerViewModel.globalAudioBookController.currentMedia.value?.chapterId)
        // The new player replaced the old one and the list.
        assertEquals(1, controller.currentBackStack.value.count { it.destination.id == R.id.listen_book_fragment })
    }

    @Test
    fun theChaptersListOfABookTheBackendCantFindEndsInAnError() {
        openPlayer()
        // The player's table-of-contents action, for a book the backend has no chapters for.
        controller.navigate(R.id.chaptersBottomSheet, bundleOf("book" to Book(bookId = "b-missing"), "chapterId" to null))
        val list = start.awaitScreen(main, AudioChaptersListFragment::class.java)
        val content = ViewModelProvider(list)[AudioChaptersListViewModel::class.java].contentFlow
        assertEquals(Status.Error, start.awaitValue { content.value.status.takeIf { it != Status.Loading } })
    }

    @Test
    fun aLockedChapterShowsTheLockOverlayAndUnlocksWithCoins() {
        val player = openPlayer("c-lighthouse-2")
        assertEquals(listOf("c-lighthouse-2" to false), held.distinct())
        val overlay = start.awaitValue { find(player.requireView(), AudioBookLockTimerView::class.java) }
        setCoins(100)
        // Taps are ignored for half a second after the listen button's (the app's click debounce).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        overlay.binding.btUnlock.performClick()
        // The unlocked chapter is handed back to the player, which holds it as allowed.
        awaitPlayer("c-lighthouse-2", allowed = true)
        assertEquals(false, runBlocking { player.viewModel.myChapterDao.getByChapterId("c-lighthouse-2") }?.locked)
    }

    @Test
    fun theSpeedGoesThroughTheMediaSession() {
        val player = openPlayer()
        val onPlayerEvent = ListenAudioBookFragmentOnViewCreated(player, 4)
        onPlayerEvent.invoke(AudioBookPlayerEvent.PausePlayer)
        val played = start.media.get().exoPlayer
        start.awaitValue { true.takeIf { !played.playWhenReady } }

        onPlayerEvent.invoke(AudioBookPlayerEvent.ChangePlaybackSpeed(AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_5_SPEED, false)))
        start.awaitValue { true.takeIf { played.playbackParameters.speed == 1.5f } }
        // The speed list shows the chosen speed.
        assertEquals(AudioPlayerSpeedVariant.X1_5_SPEED, player.playerViewModel.playerSpeedListFlow.value.single { it.isSelected }.speed)
    }

    @Test
    fun theSpeedButtonShowsTheChosenSpeed() {
        val player = openPlayer()
        ListenAudioBookFragmentOnViewCreated(player, 4)
            .invoke(AudioBookPlayerEvent.ChangePlaybackSpeed(AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_5_SPEED, false)))
        start.awaitValue { true.takeIf { "1.5x" in texts(player) } }
    }

    @Test
    fun theSubscriptionBenefitsOpenOverThePlayerWithTheirRows() {
        val player = openPlayer("c-lighthouse-2")
        ListenAudioBookFragmentOnViewCreated(player, 5).invoke(AudioBookLockOverlayEvent.OpenSubscriptionBenefitsDialog)
        start.awaitValue { true.takeIf { controller.currentDestination?.id == R.id.unlockOverlayAudioBookBenefitsDialog } }
        start.awaitValue {
            true.takeIf { start.windowViews().flatMap { nodes(it) }.any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "All chapters unlocked" } } }
        }
    }

    @Test
    fun thePreviousButtonOpensThePreviousChapter() {
        val player = openPlayer("c-lighthouse-2")
        held.clear()
        ListenAudioBookFragmentOnViewCreated(player, 4).invoke(AudioBookPlayerEvent.SkipToPreviousAudioChapter)
        awaitPlayer("c-lighthouse-1", allowed = true)
    }

    @Test
    fun readNowOpensTheReaderOnTheChapterListenedTo() {
        val player = openPlayer()
        val chapterId = start.awaitValue { player.viewModel.currentChapterId }
        ListenAudioBookFragmentOnViewCreated(player, 1).invoke(AudioBookUiClickedEvent.OnReadNowClicked)
        start.awaitValue {
            (start.currentFragment(main) as? ReadChapterFragment)?.takeIf { it.view != null && it.viewModel.chapter?.chapterId == chapterId }
        }
    }

    @Test
    fun playingShowsTheMediaNotificationWithTheSkipButtons() {
        val player = openPlayer()
        ListenAudioBookFragmentOnViewCreated(player, 4).invoke(AudioBookPlayerEvent.ResumePlayer)
        val manager = start.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = start.awaitValue { shadowOf(manager).allNotifications.lastOrNull { it.actions?.size == 3 } }
        // Rewind and forward around play/pause (CustomMediaNotificationProvider).
        assertEquals(listOf("Rewind 15 seconds", "Forward 15 seconds"), listOf(notification.actions[0].title, notification.actions[2].title))
    }

    @Test
    fun theSliderSeeksTheServicesPlayerAndThePositionShows() {
        val player = openPlayer()
        val played = start.media.get().exoPlayer
        val onPlayerEvent = ListenAudioBookFragmentOnViewCreated(player, 4)
        onPlayerEvent.invoke(AudioBookPlayerEvent.PausePlayer)
        start.awaitValue { true.takeIf { !played.playWhenReady } }
        // The slider, once it spans the chapter's two minutes, moved as a finger would.
        val slider = start.awaitValue {
            nodes(player.requireView()).firstOrNull {
                it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == 120_000f
            }
        }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(45_000f)
        start.awaitValue { true.takeIf { played.currentPosition == 45_000L && played.currentMediaItem?.mediaId == "c-lighthouse-1" } }
        // The time labels: played and left.
        start.awaitValue { true.takeIf { texts(player).containsAll(listOf("0:45", "1:15")) } }

        // Played on from there, the labels follow the player.
        onPlayerEvent.invoke(AudioBookPlayerEvent.ResumePlayer)
        val global = player.playerViewModel.globalAudioBookController
        start.awaitValue {
            val position = global.playerStateFlow.value.currentPosition
            true.takeIf { position > 45_999 && texts(player).containsAll(listOf(convertToText(position), convertToText(120_000 - position))) }
        }
    }

    @Test
    fun theNextButtonOpensTheNextChapter() {
        val player = openPlayer()
        held.clear()
        ListenAudioBookFragmentOnViewCreated(player, 4).invoke(AudioBookPlayerEvent.SkipToNextAudioChapter)
        // The second chapter (paid, so locked) while the first had long to play.
        awaitPlayer("c-lighthouse-2", allowed = false)
        start.awaitValue { true.takeIf { player.viewModel.currentChapterId == "c-lighthouse-2" } }
        assertEquals("c-lighthouse-2", start.media.get().exoPlayer.currentMediaItem?.mediaId)
    }

    @Test
    fun aChapterPlayedToItsEndOpensTheNextChapter() {
        val player = openPlayer()
        val played = start.media.get().exoPlayer
        // The next chapter is queued behind the playing one.
        start.awaitValue { true.takeIf { played.isPlaying && played.mediaItemCount == 2 } }
        held.clear()
        // The listener listens on: the clock runs through the chapter's two minutes.
        start.awaitValue {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            held.firstOrNull()?.takeIf { it.first == "c-lighthouse-2" }
        }
        awaitPlayer("c-lighthouse-2", allowed = false)
        start.awaitValue { true.takeIf { player.viewModel.currentChapterId == "c-lighthouse-2" } }
    }

    @Test
    fun aTimerLockedChapterOpensTheWelcomeBonusOverItsOverlay() {
        // The lock-overlay welcome bonus (a remote flag, switched on as the QA settings do) for a
        // user who has not had the welcome offer.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("lock_overlay_bonus_on", "1").commit()
        val player = openPlayer("c-lighthouse-2", welcomeOfferClaimed = false)
        start.awaitValue { find(player.requireView(), AudioBookLockTimerView::class.java) }
        start.awaitValue { true.takeIf { controller.currentDestination?.id == R.id.welcomeBonusDialog } }
    }

    @Test
    fun theSettingsSwitchTurnsAutoUnlockOn() {
        val player = openPlayer()
        ListenAudioBookFragmentOnViewCreated(player, 1).invoke(AudioBookUiClickedEvent.OnSettingsClicked)
        // The sheet opens in a window of its own.
        val switch = start.awaitValue {
            start.windowViews().flatMap { nodes(it) }
                .firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        start.awaitValue { true.takeIf { ProfileConfigSharedPref(start.app).getAutoUnlock() } }
    }
}
