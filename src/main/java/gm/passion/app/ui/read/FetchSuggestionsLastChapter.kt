/*
 * On the last chapter, offers the next book in the series if there is one, and otherwise fetches
 * book-finished recommendations.
 */
package gm.passion.app.ui.read

import gm.passion.app.data.Result
import gm.passion.v2.type.PlaceType

internal suspend fun ReadChapterViewModel.fetchSuggestionsLastChapter() {
    // Runs first, so every call clears the next-book id, even when this is not the last chapter.
    _nextBookIdInSeriesFlow.emit(Result.success(null))
    if (!isLastChapter(book, chapter)) {
        return
    }
    checkIfNextBookInSeriesAvailable()?.let {
        _recommendationsFlow.postValue(Result.success(listOf()))
        _nextBookIdInSeriesFlow.emit(Result.success(it))
        return
    }
    val r = book?.let { fetchRecommendations(it, PlaceType.BOOK_FINISHED) }
    // Nothing is posted when the book is null or the fetch returns null.
    if (r != null) {
        _recommendationsFlow.postValue(Result.success(r))
    }
}
