package gm.passion.app.ui.v2.audio_books

import gm.passion.app.data.Status
import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.models.AudioPlayerSpeedVariant
import gm.passion.app.models.Book
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private val graph = AudioPlayerGraph()
    private val book: Book = runBlocking { graph.reader.base.booksRepo.fetchFullBookById("b-lighthouse").getOrNull()!! }

    @After
    fun close() = graph.close()

    private fun startPlaying() {
        graph.viewModel.playPauseFromTabs(book)
        graph.waitFor { graph.controller.mediaController!!.isPlaying }
    }

    @Test
    fun playPauseSeekAndSpeedGoThroughTheController() {
        startPlaying()
        val player = graph.controller.mediaController!!
        assertEquals("c-lighthouse-1", player.currentMediaItem?.mediaId)

        graph.viewModel.pauseAudio()
        graph.waitFor { !player.isPlaying }
        player.seekTo(700)
        graph.waitFor { player.currentPosition in 700..800 }

        graph.viewModel.updatePlaybackSpeed(AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_5_SPEED, false))
        graph.waitFor { player.playbackParameters.speed == 1.5f }
        assertEquals(1.5f, graph.audioPrefs.sharedPref.getFloat(AudioBookPlayerViewModel.KEY_PLAYBACK_SPEED, 1f))
    }

    @Test
    fun pausingSavesWhereTheListenerStopped() = runBlocking {
        startPlaying()
        val player = graph.controller.mediaController!!
        val dao = graph.reader.base.db.myBookDao()
        // Opening the chapter saves its start (position 0) first.
        graph.waitFor { runBlocking { dao.getByBookUid("b-lighthouse") } != null }
        graph.waitFor { player.currentPosition >= 300 }
        graph.viewModel.pauseAudio()

        graph.waitFor { runBlocking { dao.getByBookUid("b-lighthouse")?.listenProgress ?: 0L } > 0 }
        val myBook = dao.getByBookUid("b-lighthouse")!!
        assertEquals("c-lighthouse-1", myBook.lastListenChapterId)
        assertEquals(true, myBook.isLastOpenedAudio)
    }

    @Test
    fun thePlayerScreenMovesToTheNextAndPreviousChapter() = runBlocking {
        val viewModel = graph.listenViewModel()
        fun content() = viewModel.contentState.value.takeIf { it.status == Status.Success }?.data
        viewModel.fetchData(book, "c-lighthouse-1", null)
        graph.waitFor { content()?.chapterId == "c-lighthouse-1" }
        assertTrue(content()!!.allowed)

        viewModel.navigateToNextChapter()
        graph.waitFor { content()?.chapterId == "c-lighthouse-2" }
        // The second chapter is paid and the new reader has no coins.
        assertFalse(content()!!.allowed)

        viewModel.openPreviousChapter()
        graph.waitFor { content()?.chapterId == "c-lighthouse-1" }
    }
}
