/*
 * Converts a chapter wrapper into a chapter and stores it with the book on the view model. It then
 * publishes the wrapper as content and invokes FetchCurrentTimerTimeCoroutine.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.data.Result
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.Book
import gm.passion.app.models.local.toChapter
import gm.passion.app.models.local.toLocalChapter2

suspend fun ListenAudioBookViewModel.runUpdateCurrentData(audioBookChapterWrapper: AudioBookChapterWrapper, argsBook: Book) {
    // If details are missing, both the chapter and the current chapter id become null.
    val chapter = audioBookChapterWrapper.details?.toLocalChapter2(
        audioBookChapterWrapper.bookId,
        audioBookChapterWrapper.chapterId
    )?.toChapter()

    this.currentChapterId = chapter?.chapterId
    this.book = argsBook
    this.chapter = chapter
    this.lockScreenType = getLockScreenType(chapter)

    _contentFlow.value = Result.success(audioBookChapterWrapper)
    FetchCurrentTimerTimeCoroutine(this)()
}
