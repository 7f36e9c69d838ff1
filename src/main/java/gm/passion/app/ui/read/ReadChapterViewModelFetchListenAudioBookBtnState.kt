/*
 * Shows the listen-audiobook button only for audiobook-eligible books whose current chapter is
 * unlocked; without book or chapter nothing is emitted.
 */
package gm.passion.app.ui.read

import gm.passion.app.data.Result

internal suspend fun ReadChapterViewModel.runFetchListenAudioBookBtnState() {
    val book = this.book ?: return
    val chapter = this.chapter ?: return
    val isLocked = isChapterLockedUseCase(book, chapter)
    val isEligible = isEligibleAudioBookUseCase(book)
    val shown = isEligible && !isLocked
    _listenAudioBookBtnShowState.value = Result.success(shown)
}
