/*
 * Saves the listening position in the current chapter with overall book progress. Any exception is
 * logged together with the book id instead of being thrown.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.d

import gm.passion.app.models.AudioBookChapterWrapper

suspend fun ListenAudioBookViewModel.runSaveListenProgress(listenProgress: Long, chapterDuration: Long, currentMediaItem: AudioBookChapterWrapper){
    try {
        val book = book ?: return
        val chapterId = currentChapterId ?: return
        val progress = getCurrentProgress(book = book, chapter = chapter)
        // The last argument is true when the playing item is not allowed.
        booksRepo.saveListenProgress(book, chapterId, listenProgress, chapterDuration, progress, !currentMediaItem.allowed)
    }catch (exception: Exception){
        d("book_id", book?.bookId)
        e(exception)
    }
}
