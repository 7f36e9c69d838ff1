/*
 * Unlocks the current chapter with coins through the view model's unlock side-effects use case and
 * acts on the returned state. On success it refreshes the balance, records the coin unlock type,
 * starts the local rate flow, logs the chapter open, activates auto-unlock config and posts an
 * overlay state. On too few coins it emits the next-screen navigation and posts an error. After
 * any outcome it waits five seconds and posts an error state again.
 */
package gm.passion.app.ui.read

import gm.passion.app.data.Result
import gm.passion.app.domain.usecases.chapters.unlockChapter
import gm.passion.app.models.LockOverlayUiState2
import gm.passion.app.models.UnlockChapterState

import kotlinx.coroutines.delay

/**
 * Unlocks the current chapter with coins and updates the lock overlay state.
 */
internal class UnlockChapterAction(
    private val model: ReadChapterViewModel
) {
    suspend operator fun invoke() {
        val book = model.book
        val chapter = model.chapter
        val currentId = model.currentChapterId
        // If the book, chapter or current id is null, no unlock is attempted, but the delayed
        // error post at the end still runs.
        if (book != null && chapter != null && currentId != null) {
            val result = model.unlockSideEffectsUseCase.unlockChapter(book, chapter, currentId)
            val resultData = result.data
            val state = resultData?.state
            // A null result data gives a null state, which falls into the failure branch.
            when (state) {
                UnlockChapterState.UNLOCKED -> {
                    model.fetchBalance()
                    val successUnlockChapter = resultData?.myChapter

                    /** set chapter content type */
                    model.saveUnlockChapterTypeUseCase(chapter, "coin")

                    model.startLocalRateUseFlow()

                    val chapterId = chapter.chapterId
                    val position = chapter.position
                    val bookId = model.parentId
                    val pref = "coin"
                    val screenId = model.getLockedScreenId()

                    model.logChapterOpen(
                        "unlock",
                        bookId,
                        chapterId,
                        position,
                        book,
                        pref,
                        chapter,
                        "unlocked",
                        screenId
                    )
                    model.activateConfigAutoUnlockUseCase()
                    // The first flag is true when the result has no chapter or the returned
                    // chapter reports locked. For example, myChapter with locked=false gives
                    // LockOverlayUiState2(false, false).
                    model._lockOverlayUiState.postValue(
                        Result.success(
                            LockOverlayUiState2(
                                successUnlockChapter == null || successUnlockChapter.locked,
                                false
                            )
                        )
                    )
                }

                UnlockChapterState.NOT_ENOUGH_COINS -> {
                    val navAction = resultData?.nextScreen
                    // Navigation is emitted before the error is posted. nextScreen may be null and
                    // is wrapped as it is.
                    model._navDirectionsFlow.emit(Result.success(navAction))
                    model._lockOverlayUiState.postValue(Result.error(""))
                }

                else -> {
                    // failed to unlock chapter
                    model._lockOverlayUiState.postValue(Result.error(""))
                }
            }
        }
        // This runs on every path, including skipped attempts. The caller stays suspended for
        // these five seconds before the empty error is posted.
        delay(5000L)
        model._lockOverlayUiState.postValue(Result.error(""))
    }
}
