/*
 * Supplies the player screen's fixed composable pieces: close, menu and chapter list icons, a
 * track slider, playback controls shown as playing, and a footer with one speed option. Every
 * handler comes from AudioBookPlayerNoopCallbacks or AudioBookPlayerSliderCallbacks, so these
 * pieces draw but never react. ComposableSingletonsAudioBookPlayerScreen calls each one through
 * its own property.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import gm.passion.app.R
import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.models.AudioPlayerSpeedVariant
import gm.passion.app.models.PlayerState

internal object AudioBookPlayerScreenLambdas {

    /**
     * Each icon's contentDescription carries its English label, so these three icons keep a spoken
     * name even though none has a click handler here.
     */
    val close = @Composable {
        Icon(painter = painterResource(R.drawable.ic_xmark), contentDescription = "Close")
    }

    val menu = @Composable {
        Icon(painter = painterResource(R.drawable.ic_vertical_dots_padding), contentDescription = "Menu")
    }

    val chapterList = @Composable {
        Icon(painter = painterResource(R.drawable.ic_list_ul), contentDescription = "Chapter list")
    }

    /**
     * The slider gets a current value of 1 and a maximum of 2.5. Its changed handler takes a Float
     * and its value-changed handler takes a Long, which match callback5 and callback6 of
     * AudioBookPlayerSliderCallbacks.
     */
    val slider = @Composable {
        TrackSlider(
            current = 1L,
            max = 2.5f,
            onTrackSliderChanged = AudioBookPlayerSliderCallbacks.callback5,
            onTrackSliderValueChanged = AudioBookPlayerSliderCallbacks.callback6
        )
    }

    /**
     * The controls are fixed to PLAYING, with the next, previous and loading indicators all turned
     * off. Each of the five click handlers is a separate no-argument no-op.
     */
    val controls = @Composable {
        MediaPlayerControls(
            wsState = PlayerState.PLAYING,
            shouldShowNextButton = false,
            shouldShowPreviousButton = false,
            shouldShowLoading = false,
            onPlayPauseClick = AudioBookPlayerNoopCallbacks.callback0,
            onPreviousClicked = AudioBookPlayerNoopCallbacks.callback1,
            onNextClicked = AudioBookPlayerNoopCallbacks.callback2,
            onLockOverlayClicked = AudioBookPlayerNoopCallbacks.callback3,
            onSkipForwardClicked = AudioBookPlayerNoopCallbacks.callback4,
        )
    }

    /**
     * The speed list holds a single entry, X1_SPEED, marked as selected, so there is no other
     * variant to pick. The variant handler takes an AudioPlayerSpeedSelected, and the other two
     * handlers take no arguments.
     */
    val footer = @Composable {
        FooterControls(
            speedVariantStates = listOf(
                AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_SPEED, true)
            ),
            onLockBookPressed = AudioBookPlayerNoopCallbacks.callback5,
            onChangeVariantTapped = AudioBookPlayerSliderCallbacks.callback7,
            onForwardButtonPressed = AudioBookPlayerNoopCallbacks.callback6,
        )
    }
}
