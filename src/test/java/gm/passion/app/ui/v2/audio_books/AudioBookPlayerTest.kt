/*
 * Drives the audio player through AudioPlayerGraph. AudioBookPlayerViewModel handles play, pause,
 * seek and speed, and ListenAudioBookViewModel handles chapter content, navigation, unlocking and
 * saving progress. Book "b-lighthouse" is read once, when the test instance is built. Each step
 * acts on a view model, then uses graph.waitFor to turn the main looper until the MediaController,
 * the GlobalAudioBookController flows or the database show the expected state. Chapter one is
 * free, chapter two is paid, and "b-harbor" is the book that follows. The graph is closed after
 * each test.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.media3.common.Player
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.AudioBookChapterWrapper
import kotlinx.coroutines.Job
import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.models.AudioPlayerSpeedVariant
import gm.passion.app.models.Book
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The audio player on the replacement backend: the tab's play button loads the book's chapter
 * into the media session, the player screen moves between chapters and listening progress is
 * kept.
 */
@RunWith(RobolectricTestRunner::class)
class AudioBookPlayerTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own graph.
     */
    private val graph = AudioPlayerGraph()
    /**
     * The repository call suspends, hence runBlocking. If the book is missing, getOrNull gives
     * null and !! fails the test at construction.
     */
    private val book: Book = runBlocking { graph.reader.base.booksRepo.fetchFullBookById("b-lighthouse").getOrNull()!! }

    @After
    fun close() = graph.close()

    /**
     * Playing from the tab's button counts as started once the controller either plays or has
     * already reached STATE_ENDED, so a chapter that finishes between checks does not stall the
     * wait.
     */
    private fun startPlaying() {
        graph.viewModel.playPauseFromTabs(book)
        // The chapter plays at the pace of the test's clock (ClockedAudioTrack).
        graph.waitFor { graph.controller.mediaController!!.let { it.isPlaying || it.playbackState == Player.STATE_ENDED } }
    }

    @Test
    fun playPauseSeekAndSpeedGoThroughTheController() {
        startPlaying()
        // This is the MediaController the graph connected in its init.
        val player = graph.controller.mediaController!!
        assertEquals("c-lighthouse-1", player.currentMediaItem?.mediaId)

        graph.viewModel.pauseAudio()
        graph.waitFor { !player.isPlaying }
        player.seekTo(700)
        // Any position in 700..800 ms is accepted, not only exactly 700.
        graph.waitFor { player.currentPosition in 700..800 }

        graph.viewModel.updatePlaybackSpeed(AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_5_SPEED, false))
        graph.waitFor { player.playbackParameters.speed == 1.5f }
        // The chosen speed is also stored in audioPrefs under KEY_PLAYBACK_SPEED. The 1f default
        // only applies if nothing was stored, so passing here shows the speed was saved.
        assertEquals(1.5f, graph.audioPrefs.sharedPref.getFloat(AudioBookPlayerViewModel.KEY_PLAYBACK_SPEED, 1f))
    }

    @Test
    fun pausingThePlayerScreenSavesWhereTheListenerStopped() = runBlocking {
        val screen = graph.listenViewModel()
        screen.fetchData(book, "c-lighthouse-1", null)
        // The screen must reach Success on chapter one before playback starts, so it holds the
        // chapter it will later save.
        graph.waitFor { screen.contentState.value.takeIf { it.status == Status.Success }?.data?.chapterId == "c-lighthouse-1" }
        startPlaying()
        val player = graph.controller.mediaController!!
        // Pause and move to a known place, as a listener who stopped there.
        graph.viewModel.pauseAudio()
        graph.waitFor { !player.isPlaying }
        player.seekTo(700)
        // The test waits on the shared state flow, not the player, because saveListenProgress is
        // fed from that flow below.
        graph.waitFor { graph.global.playerStateFlow.value.currentPosition == 700L }
        // The service's own saves (on opening the chapter, on stopping) run unawaited: let them end.
        graph.settle()

        // The player screen saves what the shared controller holds when it pauses.
        val uiState = graph.global.playerStateFlow.value
        screen.saveListenProgress(uiState.currentPosition, uiState.totalDuration, graph.global.currentMedia.value!!)
        val dao = graph.reader.base.db.myBookDao()
        // The save is not awaited, so the DAO is polled until the 700 ms position lands.
        graph.waitFor { runBlocking { dao.getByBookUid("b-lighthouse")?.listenProgress } == 700L }
        val myBook = dao.getByBookUid("b-lighthouse")!!
        assertEquals("c-lighthouse-1", myBook.lastListenChapterId)
        // The served chapter's two minutes.
        assertEquals(120_000L, myBook.lastListenChapterDuration)
        // The flag is compared against true because it may be null.
        assertEquals(true, myBook.isLastOpenedAudio)
    }

    @Test
    fun thePlayerScreenMovesToTheNextAndPreviousChapter() = runBlocking {
        val viewModel = graph.listenViewModel()
        // content() is null until the state is Success, so the waits below see only loaded
        // chapters.
        fun content() = viewModel.contentState.value.takeIf { it.status == Status.Success }?.data
        viewModel.fetchData(book, "c-lighthouse-1", null)
        graph.waitFor { content()?.chapterId == "c-lighthouse-1" }
        // The first chapter is free to a new reader.
        assertTrue(content()!!.allowed)

        viewModel.navigateToNextChapter()
        graph.waitFor { content()?.chapterId == "c-lighthouse-2" }
        // The second chapter is paid and the new reader has no coins.
        assertFalse(content()!!.allowed)

        viewModel.openPreviousChapter()
        graph.waitFor { content()?.chapterId == "c-lighthouse-1" }
    }

    @Test
    fun afterTheBooksLastChapterTheNextBookStartsAtItsFirstChapter() = runBlocking {
        val viewModel = graph.listenViewModel()
        fun content() = viewModel.contentState.value.takeIf { it.status == Status.Success }?.data
        // Starts on the lighthouse book's last published chapter.
        viewModel.fetchData(book, "c-lighthouse-2", null)
        graph.waitFor { content()?.chapterId == "c-lighthouse-2" }

        // The last published chapter has no next one: the first recommended book follows.
        viewModel.navigateToNextChapter()
        // The test waits on bookId because the chapter id alone would not show that the book
        // changed.
        graph.waitFor { content()?.bookId == "b-harbor" }
        assertEquals("c-harbor-1", content()!!.chapterId)
    }

    /**
     * Loads the paid second chapter into the given screen and returns its wrapper. It asserts the
     * chapter is not allowed, so the unlock checks that follow start from a locked chapter.
     */
    private fun lockedSecondChapter(viewModel: ListenAudioBookViewModel): AudioBookChapterWrapper {
        viewModel.fetchData(book, "c-lighthouse-2", null)
        graph.waitFor { viewModel.contentState.value.takeIf { it.status == Status.Success }?.data?.chapterId == "c-lighthouse-2" }
        return viewModel.contentState.value.data!!.also { assertFalse(it.allowed) }
    }

    private fun myChapter(id: String) = runBlocking { graph.reader.base.db.myChapterDao().getByChapterId(id) }

    @Test
    fun autoUnlockPaysForALockedChapterWithCoinsAndIsRefusedWhenTheBalanceIsShort() = runBlocking {
        val locked = lockedSecondChapter(graph.listenViewModel())
        val prefs = graph.reader.base.profileConfig
        prefs.saveAutoUnlock(true)
        // The chapter costs the default price, 33 coins.
        prefs.sharedPref.edit().putInt("key_user_profile_coins", 20).commit()
        // Asks the shared controller to switch to the locked chapter, which tries an auto-unlock.
        graph.global.isSwitchMediaToLockedState(locked)
        // Joins every child job on the graph's scope so the refused attempt has fully run. There
        // is no state change to wait on.
        graph.scope.coroutineContext[Job]!!.children.forEach { it.join() }
        // A refusal shows as a success status with null data, not as an error.
        assertEquals(Result.success<String?>(null).status, graph.global.autoUnlockMediaStateFlow.value.status)
        assertNull(graph.global.autoUnlockMediaStateFlow.value.data)
        assertEquals(20, prefs.getCoins())
        assertTrue(myChapter("c-lighthouse-2")!!.locked)

        // 50 coins covers the 33-coin price, so 50 − 33 leaves 17.
        prefs.sharedPref.edit().putInt("key_user_profile_coins", 50).commit()
        graph.global.isSwitchMediaToLockedState(locked)
        // The flow's data becomes the unlocked chapter's id once the chapter is paid for.
        graph.waitFor { graph.global.autoUnlockMediaStateFlow.value.data == "c-lighthouse-2" }
        assertTrue(graph.global.currentMedia.value!!.allowed)
        assertEquals(17, prefs.getCoins())
        assertFalse(myChapter("c-lighthouse-2")!!.locked)
        // unlockType records how the chapter was opened: "coin" here, "wait" for the timer below.
        assertEquals("coin", myChapter("c-lighthouse-2")!!.unlockType)
    }

    @Test
    fun theWaitTimerUnlocksTheChapterWhenItRunsOut() = runBlocking {
        val viewModel = graph.listenViewModel()
        lockedSecondChapter(viewModel)
        assertTrue(myChapter("c-lighthouse-2")!!.locked)

        // The overlay state and the database row are checked right after this call, with no wait,
        // so the timer's unlock has to be done by the time it returns.
        viewModel.onTimerFinish()
        assertEquals(false, viewModel.lockOverlayUiState.value.data?.locked)
        assertFalse(myChapter("c-lighthouse-2")!!.locked)
        assertEquals("wait", myChapter("c-lighthouse-2")!!.unlockType)
    }
}
