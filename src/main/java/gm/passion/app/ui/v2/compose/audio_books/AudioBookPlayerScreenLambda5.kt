/*
 * Renders ListenAudioBookScreen with fixed theme colors, fixed header titles, a progress of 20
 * against a maximum of 43, and a lock overlay built with isVisible set to false. Every callback is
 * wired to an inert lambda from AudioBookPlayerSliderCallbacks, so input on this screen changes
 * nothing.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import gm.passion.app.models.AudioBookFragmentLockOverlayUI
import gm.passion.app.models.AudioBookLockOverlayType
import gm.passion.app.models.AudioBookPlayerContentUi
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextTertiary
import gm.passion.app.ui.theme.White
import gm.passion.app.ui.theme.White80

internal object AudioBookPlayerScreenLambda5 {

    /**
     * The screen is invoked directly inside this composable lambda, so it is composed wherever the
     * lambda is called, for example through ComposableSingletonsAudioBookPlayerScreen.lambda_5.
     */
    val content = @Composable {
        // Each handler is chosen by parameter type. The Float lambda goes to onBackPress and the
        // Long lambda goes to onSwipeUp. The event lambdas go to onClick, onEvent and onUiV2Event,
        // and isFooterControlsVisible is false.
        ListenAudioBookScreen(
            accentColor = White80,
            fadedAccentColor = Color.Black,
            externalBackgroundColor = White,
            primaryTextColor = TextPrimary,
            secondaryTextColor = TextTertiary,
            contentUi = AudioBookPlayerContentUi(
                headerSubtitle = "Jordan Vale",
                headerCenterTitle = "True Luna",
                headerRightTitle = "Chapter 1",
                headerRightIcon = null,
                playerProgress = 20L,
                playerMaxValue = 43L,
            ),
            lockUI = AudioBookFragmentLockOverlayUI(
                isVisible = false,
                type = AudioBookLockOverlayType.TIMER_LOCK_OVERLAY,
                0L,
                0,
                0,
                null,
                0,
            ),
            onClick = AudioBookPlayerSliderCallbacks.callback2,
            onEvent = AudioBookPlayerSliderCallbacks.callback3,
            onUiV2Event = AudioBookPlayerSliderCallbacks.callback4,
            onBackPress = AudioBookPlayerSliderCallbacks.callback0,
            onSwipeUp = AudioBookPlayerSliderCallbacks.callback1,
            isFooterControlsVisible = false,
        )
    }
}
