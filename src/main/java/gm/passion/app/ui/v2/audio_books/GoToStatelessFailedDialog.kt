/*
 * Sets the lock overlay to an error result, then emits navigation to the stateless dialog with an
 * empty bundle.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.e

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun ListenAudioBookViewModel.goToStatelessFailedDialog() {
    try {
        // The overlay changes first, so it stays in error even if the emit throws.
        _lockOverlayUiState.value = Result.error("")

        _navDirectionsFlow.emit(
            Result.success(
                R.id.action_to_stateless_dialog_fragment to bundleOf()
            )
        )
    } catch (exception: Exception) {
        e(exception)
    }
}
