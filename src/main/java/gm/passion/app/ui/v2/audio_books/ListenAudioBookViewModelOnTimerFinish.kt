/*
 * Unlocks the current chapter when its wait timer ends. It logs the unlock with the chapter price
 * and asks the permission use case to unlock. If a chapter comes back, it records the unlock type
 * and event and publishes a lock overlay state built from that chapter's locked flag.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.data.Result
import gm.passion.app.models.LockOverlayUiState2

internal suspend fun ListenAudioBookViewModel.onTimerFinish() {
    // Without a book and a current chapter id, nothing is logged and the timer-displayed flag
    // stays unchanged.
    val myBook = book ?: return
    currentChapterId ?: return

    val price = getChapterPrice.invoke(chapter)
    billingAnalytics.logUnlockChapter(
        chapter?.position,
        myBook,
        true,
        price
    )

    val response = chapterPermissionUseCase.unlockChapter(chapter!!)
    response.data
        ?.myChapter
        ?.also { myChapter ->
            chapter?.also {
                saveUnlockChapterTypeUseCase.invoke(
                    it,
                    "wait"
                )
            }
            saveUnlockChapterEventSentUseCase.invoke(myChapter.chapterId)
            _lockOverlayUiState.value =
                Result.success(LockOverlayUiState2(myChapter.locked, true))
        }
    // Runs whether or not the unlock returned a chapter.
    profileConfigSharedPref.setChapterTimerDisplayed(false)
}
