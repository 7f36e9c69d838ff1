/*
 * Copies loaded chapter details into a mutable state and, when they differ from the current media,
 * pauses playback and queues that chapter on the player controller.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import gm.passion.app.data.Result
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.MusicControllerUiState

fun updateAudioBookChapter(
    audioBookChapterDetails: State<Result<AudioBookChapterWrapper>>,
    audioBookChapterDetailsData: MutableState<AudioBookChapterWrapper?>,
    fragment: ListenAudioBookFragment,
    audioBookControllerUiState: State<MusicControllerUiState>
) {
    val data = audioBookChapterDetails.value.data

    // Assigned even when null, so a missing result clears the previous chapter.
    audioBookChapterDetailsData.value = data
    if (data != null) {
        val playingBook = audioBookControllerUiState.value.currentMedia
        // add media items when nothing is playing or the chapter or book doesn't match the currently playing item
        if (playingBook == null || data.chapterId != playingBook.chapterId ||
            playingBook.bookId != fragment.args.book.bookId
        ) {
            // Example: with chapter 3 of the same book playing and data holding chapter 4,
            // playback pauses, then chapter 4 is added.
            fragment.playerViewModel.pauseAudio()
            fragment.playerViewModel.mediaPlayerControllerImpl.addMediaItem(data, false)
        }
    }
}
