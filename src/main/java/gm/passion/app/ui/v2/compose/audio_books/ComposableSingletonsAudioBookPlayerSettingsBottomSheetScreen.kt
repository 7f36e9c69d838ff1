/*
 * Exposes the settings bottom sheet's drag handle as one composable property that calls
 * AudioBookPlayerSettingsBottomSheetDragHandle.content.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.runtime.Composable

object ComposableSingletonsAudioBookPlayerSettingsBottomSheetScreen {

    val lambda_1: @Composable (() -> Unit) =
        @Composable { AudioBookPlayerSettingsBottomSheetDragHandle.content() }
}
