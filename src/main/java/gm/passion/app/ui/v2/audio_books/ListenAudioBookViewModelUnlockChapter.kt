/*
 * Attempts to unlock the current chapter and shows the outcome in the lock overlay state. Every
 * path ends by waiting 5000 ms and setting the overlay to an error result, so a success state
 * lasts only that long.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.domain.usecases.chapters.unlockChapter

import gm.passion.app.data.Result
import gm.passion.app.models.LockOverlayUiState2
import gm.passion.app.models.UnlockChapterState

import kotlinx.coroutines.delay

suspend fun ListenAudioBookViewModel.runUnlockChapter() {
    val book = book
    val chapter = chapter
    val chapterId = currentChapterId
    // If book, chapter or chapter id is missing, no unlock is attempted.
    if (book == null || chapter == null || chapterId == null) {
        delay(5000)
        _lockOverlayUiState.value = Result.error("")
        return
    }

    val result = unlockSideEffectsUseCase.unlockChapter(book, chapter, chapterId)

    when (result.data?.state) {
        UnlockChapterState.LOCKED -> _lockOverlayUiState.value = Result.error("")
        UnlockChapterState.UNLOCKED -> {
            // reload user coins amount
            fetchBalance()
            // remove overlay with progress bar
            val myChapter = result.data?.myChapter
            saveUnlockChapterTypeUseCase(chapter, "coin")
            activateConfigAutoUnlockUseCase.invoke()
            // The overlay stays locked when the response has no chapter or reports it as still
            // locked.
            _lockOverlayUiState.value =
                Result.success(
                    LockOverlayUiState2(
                        myChapter == null || myChapter.locked,
                        false
                    )
                )

        }

        UnlockChapterState.NOT_ENOUGH_COINS -> {
            // The next screen comes from the response and can be null.
            _navDirectionsFlow.emit(Result.success(result.data?.nextScreen))
            _lockOverlayUiState.value = Result.error("")
        }

        else -> { }
    }
    delay(5000)
    _lockOverlayUiState.value = Result.error("")
}
