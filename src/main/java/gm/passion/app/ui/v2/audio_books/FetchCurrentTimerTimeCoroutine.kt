/*
 * Asks the chapter permission use case about the view model's current book and chapter, then
 * either publishes the remaining timer value or, once the timer has unlocked the chapter, records
 * a "wait" unlock and publishes an unlocked overlay state.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.data.Result
import gm.passion.app.models.LockOverlayUiState2

class FetchCurrentTimerTimeCoroutine(private val model: ListenAudioBookViewModel) {
    suspend operator fun invoke() {
        val book = model.book ?: return
        val chapter = model.chapter ?: return

        val permission = model.chapterPermissionUseCase.handleChapterUnlock(book, chapter)
        // A missing book, chapter or permission result ends the call without changing any flow.
        val data = permission.data ?: return

        if (!data.isChapterUnlockedByTimer) {
            model._timerTimeFlow.value = data.timer
        } else {
            model.saveUnlockChapterTypeUseCase(chapter, "wait")
            // forceReload stays false, so the overlay only drops its lock.
            model._lockOverlayUiState.value =
                Result.success(
                    LockOverlayUiState2(
                        locked = false,
                        forceReload = false,
                    ),
                )
        }
    }
}
