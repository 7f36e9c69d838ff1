/*
 * Unlocks the current chapter by ads once its book has two or more watched ads; otherwise, or with
 * no chapter, the overlay shows an error.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.data.Result

internal suspend fun ListenAudioBookViewModel.handleAdsChapterUnlock() {
    val bookUid: String = chapter?.bookUid ?: run {
        _lockOverlayUiState.value = Result.error("")

        return
    }

    val adsWatchedCount: Int = getAdsWatchedToUnlockCountUseCase(bookUid)

    if (adsWatchedCount >= 2) {
        chapter?.let { chapter -> unlockChapterForAd(chapter, bookUid) }
    } else {
        _lockOverlayUiState.value = Result.error("")
    }
}
