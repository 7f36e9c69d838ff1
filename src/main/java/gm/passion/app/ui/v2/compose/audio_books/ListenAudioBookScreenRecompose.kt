/*
 * Stores every argument of ListenAudioBookScreen when it is constructed: five colours, the player
 * and lock-overlay UI models, the track, player, overlay and UI callbacks, and the lockedUi flag.
 * It passes them through untouched on each invoke. The fields are read-only references, so showing
 * different content or colours means building a new instance.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import gm.passion.app.models.AudioBookFragmentLockOverlayUI
import gm.passion.app.models.AudioBookPlayerContentUi
import gm.passion.app.models.AudioBookPlayerEvent
import gm.passion.app.models.AudioBookUiClickedEvent

/**
 * Recomposes [ListenAudioBookScreen] with the arguments it was first called with.
 */
class ListenAudioBookScreenRecompose(
    private val gradientStartColor: Color,
    private val gradientEndColor: Color,
    private val mainBackgroundColor: Color,
    private val primaryTextColor: Color,
    private val secondaryTextColor: Color,
    private val audioBookPlayerContentUi: AudioBookPlayerContentUi,
    private val audioBookLockOverlayUi: AudioBookFragmentLockOverlayUI,
    private val onTrackValueChange: (Float) -> Unit,
    private val onTrackValueChangeFinished: (Float) -> Unit,
    private val onPlayerEvent: (AudioBookPlayerEvent) -> Unit,
    private val onLockOverlayEvent: (Any) -> Unit,
    private val onUiClickedEvent: (AudioBookUiClickedEvent) -> Unit,
    private val lockedUi: Boolean
) {

    /**
     * Needs a composable caller. Arguments are matched by name, so reordering the screen's
     * parameters keeps this compiling, but renaming one does not.
     */
    @Composable
    operator fun invoke() {
        // onLockOverlayEvent is typed (Any) -> Unit, so the screen may hand it events of any type.
        ListenAudioBookScreen(
            gradientStartColor = gradientStartColor,
            gradientEndColor = gradientEndColor,
            mainBackgroundColor = mainBackgroundColor,
            primaryTextColor = primaryTextColor,
            secondaryTextColor = secondaryTextColor,
            audioBookPlayerContentUi = audioBookPlayerContentUi,
            audioBookLockOverlayUi = audioBookLockOverlayUi,
            onTrackValueChange = onTrackValueChange,
            onTrackValueChangeFinished = onTrackValueChangeFinished,
            onPlayerEvent = onPlayerEvent,
            onLockOverlayEvent = onLockOverlayEvent,
            onUiClickedEvent = onUiClickedEvent,
            lockedUi = lockedUi
        )
    }
}
