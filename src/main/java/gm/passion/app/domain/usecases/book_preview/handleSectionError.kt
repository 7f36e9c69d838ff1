/*
 * Records a section error: clears the you-might-also-like list, reports the error, and re-emits
 * the cached sections.
 */
package gm.passion.app.domain.usecases.book_preview

import gm.passion.app.data.Result

internal suspend fun FetchBookPreviewV2SectionsUseCase.handleSectionError(e: Exception) {
    youMightAlsoLikeState = Result.error(e)
    updateYouMightAlsoLike(emptyList())
    sendErrorMessage(e)
    _sharedFlow.emit(listSectionsCached)
}
