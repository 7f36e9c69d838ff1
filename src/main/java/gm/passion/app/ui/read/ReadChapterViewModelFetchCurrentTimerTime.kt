/*
 * Emits the chapter timer for the current book and chapter, then records a "wait" unlock type when
 * the timer unlocked the chapter.
 */
package gm.passion.app.ui.read

internal suspend fun ReadChapterViewModel.runFetchCurrentTimerTime() {
    val book = this.book ?: return
    val chapter = this.chapter ?: return
    chapterPermissionUseCase.handleChapterUnlock(book, chapter).data?.also {
        // A null timer is sent as 0.
        _timerTimeFlow.emit((it.timer ?: 0L).toInt())
    }?.also { chapterPermission ->
        if (chapterPermission.isChapterUnlockedByTimer.not()) return@also

        saveUnlockChapterTypeUseCase.invoke(chapter, "wait")
    }
}
