/*
 * Reports a failed subscription purchase as an error on the lock overlay.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.data.Result

internal suspend fun ListenAudioBookViewModel.invokeSubscriptionPurchaseError() {
    _lockOverlayUiState.value = Result.error("")
}
