package gm.passion.app.ui.v2.audio_books

import androidx.navigation.NavController
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.models.AudioBookPlayerEvent
import gm.passion.app.models.AudioBookUiClickedEvent
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.ReadChapterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The audio player from the program's start: the reader's listen button opens the player on the
 * chapter being read, which works through the media session on the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class ListenAudioBookStartTest {
    private val start = ProgramStart()
    private lateinit var main: MainWrapperActivity
    private val controller: NavController get() = start.navController(main)

    @After
    fun release() = start.release()

    /**
     * The player screen that the reader's listen button opens on the chapter being read, once it
     * holds that chapter in the media session. (The book page's listen button is not reached: the
     * book page does not load its sections under Robolectric, see the report.)
     */
    private fun openPlayer(chapterId: String = "c-lighthouse-1"): ListenAudioBookFragment {
        start.welcomeOfferClaimed()
        // Audio books are a remote flag, off by default: switched on as the QA settings do.
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("audiobooks_on", "1").commit()
        start.signIn(onboarded = true)
        val intent = start.launch("passion://open/chapter?bookId=b-lighthouse&chapterId=$chapterId")
        main = Robolectric.buildActivity(MainWrapperActivity::class.java, intent).setup().get()
        val reader = start.awaitValue {
            (start.currentFragment(main) as? ReadChapterFragment)?.takeIf { it.view != null && it.viewModel.chapter?.chapterId == chapterId }
        }
        reader.binding.btListen.performClick()
        return awaitPlayer(chapterId)
    }

    private fun awaitPlayer(chapterId: String): ListenAudioBookFragment = try { start.awaitValue {
        (start.currentFragment(main) as? ListenAudioBookFragment)?.takeIf {
            it.view != null && it.viewModel.contentState.value.data?.chapterId == chapterId &&
                it.playerViewModel.globalAudioBookController.currentMedia.value?.chapterId == chapterId
        }
    } } catch (e: AssertionError) { val f = start.currentFragment(main); throw AssertionError("DEBUG $f " + (f as? ListenAudioBookFragment)?.let { "${it.view} ${it.viewModel.contentState.value.status} ${it.viewModel.contentState.value.message} ${it.viewModel.contentState.value.data?.chapterId} media=${it.playerViewModel.globalAudioBookController.currentMedia.value?.chapterId} init=${it.playerViewModel.mediaPlayerControllerImpl.audioBooksPlayerControllerInitFlow.value} sel=${it.sharedChapterViewModel._selectedChapter.value}" } + controller.currentBackStack.value.map { it.destination.displayName }) }

    @Test
    fun theListenButtonOpensThePlayerAndPlayPauseGoesThroughTheMediaSession() {
        val player = openPlayer()
        assertEquals("b-lighthouse", player.args.book.bookId)
        val session = player.playerViewModel.mediaPlayerControllerImpl.mediaController!!
        assertEquals("c-lighthouse-1", session.currentMediaItem?.mediaId)

        // The play button's event, as the player screen hands it on.
        val onPlayerEvent = ListenAudioBookFragmentOnViewCreated(player, 4)
        onPlayerEvent.invoke(AudioBookPlayerEvent.PausePlayer)
        start.awaitValue { true.takeIf { !session.playWhenReady } }
        onPlayerEvent.invoke(AudioBookPlayerEvent.ResumePlayer)
        start.awaitValue { true.takeIf { session.playWhenReady } }
    }
}
