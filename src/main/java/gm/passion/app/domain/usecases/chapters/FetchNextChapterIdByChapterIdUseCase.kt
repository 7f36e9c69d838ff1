/*
 * Returns the id of the chapter that follows a given chapter by loading the book's chapter states,
 * or null when loading fails or no entry matches.
 */
package gm.passion.app.domain.usecases.chapters

import gm.passion.app.usecases.chapters.ChapterListUseCase

class FetchNextChapterIdByChapterIdUseCase(
    private val chapterListUseCase: ChapterListUseCase,
) {

    suspend operator fun invoke(chapterId: String?, bookUid: String?): String? {
        val chapters = chapterListUseCase.fetchChapterState(bookUid).getOrNull() ?: return null
        return chapters.find { it.chapter?.chapterId == chapterId }?.chapter?.nextId
    }
}
