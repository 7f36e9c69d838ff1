package gm.passion.app.domain.usecases.library

import gm.passion.app.data.Result
import gm.passion.app.models.SectionLoadingState

/**
 * Marks a library section as failed, publishes the cached sections and reports the error.
 * [kind] 0 and 3 handle the recent section, 1 and 2 "you might also like",
 * any other value the want-to-read section.
 */
class FetchLibraryV2SectionsErrorHandler(private val flvsuc: FetchLibraryV2SectionsUseCase, private val kind: Int) {
    suspend operator fun invoke(e: Exception) {
        when (kind) {
            0, 3 -> {
                flvsuc.recentState = Result.error(e)
                // The section gets an empty list, not its earlier books, along with the FAILED
                // state.
                flvsuc.updateRecentSection(emptyList(), SectionLoadingState.FAILED)
                flvsuc._sharedFlow.emit(flvsuc.listSectionsCached)
                // Only the recent section passes false here; the other two sections pass true.
                flvsuc.sendErrorMessage(e, false)
            }
            1, 2 -> {
                flvsuc.youMightAlsoLikeState = Result.error(e)
                flvsuc.updateYouMightAlsoLike(emptyList(), SectionLoadingState.FAILED)
                flvsuc._sharedFlow.emit(flvsuc.listSectionsCached)
                flvsuc.sendErrorMessage(e, true)
            }
            else -> {
                flvsuc.wantToReadState = Result.error(e)
                // Unlike the other sections, this update takes no loading state.
                flvsuc.updateWantToReadSection(emptyList())
                flvsuc._sharedFlow.emit(flvsuc.listSectionsCached)
                flvsuc.sendErrorMessage(e, true)
            }
        }
    }
}
