/*
 * Stores one set of FooterControls arguments when it is constructed and hands the same values over
 * on every invoke, so a caller can pass a single object instead of repeating the parameter list. A
 * new set of arguments needs a new instance.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import gm.passion.app.models.AudioPlayerSpeedSelected

/**
 * Recomposes [FooterControls] with the arguments it was first called with.
 */
class FooterControlsRecomposeBlock(
    private val modifier: Modifier,
    private val selectedSpeedList: List<AudioPlayerSpeedSelected>?,
    private val openChapterListClicked: () -> Unit,
    private val onSelectedNewTrackSpeed: (AudioPlayerSpeedSelected) -> Unit,
    private val onReadBookClick: () -> Unit
) {

    /**
     * Needs a composable caller. Each field is passed by name unchanged, including a null speed
     * list, which FooterControls receives as is.
     */
    @Composable
    operator fun invoke() {
        FooterControls(
            modifier = modifier,
            selectedSpeedList = selectedSpeedList,
            openChapterListClicked = openChapterListClicked,
            onSelectedNewTrackSpeed = onSelectedNewTrackSpeed,
            onReadBookClick = onReadBookClick
        )
    }
}
