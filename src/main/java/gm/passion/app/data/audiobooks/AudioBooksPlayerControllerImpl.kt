/*
 * Wraps a Media3 MediaController connected to the audio-book media service, turning chapter
 * wrappers into media items and loading them for playback. The mediaController property falls back
 * to mediaControllerFuture until it is assigned. Assigning it applies the saved speed and updates
 * audioBooksPlayerControllerInitFlow. Every player call goes through the nullable mediaController,
 * so calls made before a connection exists do nothing.
 */
package gm.passion.app.data.audiobooks

import gm.passion.app.util.extensions.e

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController

import com.google.common.util.concurrent.ListenableFuture

import dagger.hilt.android.qualifiers.ApplicationContext

import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.PlayerState
import gm.passion.app.shared.feature.audio_books.MPAudioBooksLocalSharedPrefs

import java.util.concurrent.CancellationException
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@OptIn(UnstableApi::class)
class AudioBooksPlayerControllerImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val scope: CoroutineScope,
    private val mpAudioBooksSharedPref: MPAudioBooksLocalSharedPrefs,
) {
    private var state: PlayerState = PlayerState.PLAYING
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; the
     * mediaController getter catches it as an Exception and returns null, but destroy does not.
     */
    lateinit var mediaControllerFuture: ListenableFuture<MediaController>

    /**
     * Set by the activity once the connection to AudioBooksMediaService completes: the saved
     * playback speed (1.0 when none was saved) is applied and the controller is reported ready.
     * Until then the future is read, and null comes back while it is not done.
     */
    var mediaController: MediaController? = null
        get() = field ?: try {
            // Checking isDone first keeps get() from blocking the caller while the connection is
            // still pending.
            if (mediaControllerFuture.isDone) {
                mediaControllerFuture.get()
            } else null
        } catch (e: CancellationException) {
            e("AudioBooksPlayerControllerImpl: Task was cancelled: ${e.message}")
            null
        } catch (e: Exception) {
            e("AudioBooksPlayerControllerImpl: Exception occurred: ${e.message}")
            null
        }
        set(value) {
            field = value
            // Speed is read again on every assignment, so a controller set later picks up any
            // speed saved in between.
            val speed = mpAudioBooksSharedPref.sharedPref.getFloat("key_audio_books_playback_speed", 1.0F)
            value?.setPlaybackParameters(PlaybackParameters(speed))
            // Observers see true only while a non-null controller is held; assigning null reports
            // false again.
            _audioBooksPlayerControllerInitFlow.value = value != null
        }

    /** Releases the connection the activity built on start; the next start builds another. */
    fun destroy() = MediaController.releaseFuture(mediaControllerFuture)

    /**
     * Starts false until a controller is assigned.
     */
    private val _audioBooksPlayerControllerInitFlow = MutableStateFlow(false)
    val audioBooksPlayerControllerInitFlow: StateFlow<Boolean> = _audioBooksPlayerControllerInitFlow
    fun addMediaItem(audioChapter: AudioBookChapterWrapper, preloadOnly: Boolean) {
        val audioUrl = audioChapter.details?.audioLink
        val extras = Bundle()
        // The whole wrapper is stored as JSON in the item's extras under key_audio_book_bundle, so
        // the chapter can be decoded back from the media item.
        val audioBookJson = Json.encodeToString<AudioBookChapterWrapper>(
            audioChapter
        )
        extras.putString("key_audio_book_bundle", audioBookJson)
        // The media ID is the chapter ID, the chapter title fills the artist field and the book
        // title fills the title field.
        val mediaItem =
            MediaItem.Builder().setMediaId(audioChapter.chapterId).setUri(audioUrl).setMediaMetadata(
                MediaMetadata.Builder().setArtist(audioChapter.details?.title).setTitle(
                    audioChapter.bookTitle
                ).setArtworkUri(Uri.parse(audioChapter.bookImageUrl)).setExtras(extras).build()
            ).build()
        mediaController?.apply {
            // Resumes at listenProgress in milliseconds, or at 0 when it is null, replacing
            // whatever item was loaded.
            setMediaItem(mediaItem, audioChapter.listenProgress ?: 0L)
        }
        // Playback starts only for allowed chapters or preloads. For example, allowed=false with
        // preloadOnly=false leaves the item loaded but paused.
        if(audioChapter.allowed || preloadOnly) {
            // Setting playWhenReady before prepare makes playback begin as soon as buffering
            // completes.
            mediaController?.apply {
                playWhenReady = true
            }
            mediaController?.apply {
                prepare()
            }
        }else{
            mediaController?.pause()
        }
    }
}
