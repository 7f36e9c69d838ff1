/*
 * Fetches the requested chapter, then the chapter its next id names, through fetchChapter, so both
 * fill ChaptersRepo's caches and local store.
 */
package gm.passion.app.domain.chapters

import gm.passion.app.util.extensions.d

import gm.passion.app.data.Response
import gm.passion.app.models.ChapterDetails

suspend fun ChaptersRepo.prefetchChapter(
    bookId: String?,
    chapterId: String?,
): Response<ArrayList<ChapterDetails>> {
    val prefetchedChapters = arrayListOf<ChapterDetails>()

    val currentChapter = this.fetchChapter(
        bookId,
        chapterId,
    )
    // A failed fetch adds nothing; the result is always a successful Response, possibly empty.
    currentChapter.getOrNull()?.let(prefetchedChapters::add)
    // Only the directly following chapter is prefetched.
    currentChapter.getOrNull()?.next?.let { nextChapterId ->
        this.fetchChapter(bookId, nextChapterId)
            .getOrNull()?.let(prefetchedChapters::add)
    }

    d("prefetchChapter $bookId: prefetched chapters ${prefetchedChapters.size}")
    return Response(prefetchedChapters)
}
