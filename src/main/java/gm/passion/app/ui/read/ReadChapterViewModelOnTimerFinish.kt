/*
 * Runs when the wait timer ends: it logs an unlock, asks the use case to unlock the current
 * chapter, and on success records a wait unlock, logs the chapter opening, starts the rate flow
 * and posts the overlay state.
 */
package gm.passion.app.ui.read

import gm.passion.app.data.Result
import gm.passion.app.models.LockOverlayUiState2

internal suspend fun ReadChapterViewModel.runOnTimerFinish() {
    val book = this.book ?: return
    currentChapterId ?: return
    val price = getChapterPrice(chapter)

    billingAnalytics.logUnlockChapter(chapter?.position, book, true, price)

    val chapterPermission = chapterPermissionUseCase.unlockChapter(chapter!!).data?.myChapter
    // With no permission returned the function stops here, but it still clears the timer-displayed
    // flag, as the success path does at the end.
    if (chapterPermission == null) {
        profileConfigSharedPref.setChapterTimerDisplayed(false)
        return
    }

    val c = chapter
    if (c != null) {
        saveUnlockChapterTypeUseCase(c, "wait")
        logChapterOpen(
            "unlock",
            parentId,
            c.chapterId,
            c.position,
            book,
            "wait",
            chapter,
            "unlocked",
            getLockedScreenId(),
        )
    }
    startLocalRateUseFlow()
    _lockOverlayUiState.postValue(Result.success(LockOverlayUiState2(
        chapterPermission.locked,
        true,
    )))

    profileConfigSharedPref.setChapterTimerDisplayed(false)
}
