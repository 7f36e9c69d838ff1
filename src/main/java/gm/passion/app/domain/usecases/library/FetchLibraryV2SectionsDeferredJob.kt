/*
 * Loads the recent section in two passes: it marks the section as loading, shows cached user books
 * at once, then replaces them with the full list. A failure of the full fetch is reported with a
 * flag saying whether cached books are already shown.
 */
package gm.passion.app.domain.usecases.library

import gm.passion.app.data.Result
import gm.passion.app.models.SectionLoadingState

class FetchLibraryV2SectionsDeferredJob(private val flvsuc: FetchLibraryV2SectionsUseCase) {
    suspend fun run() {
        flvsuc.recentState = Result.loading()
        val recentResult = flvsuc.fetchCachedUserBooksUseCase()
        val cachedUserBooks = recentResult.getOrNull()
        // A null cached result skips the early update, so the section waits for the full fetch.
        if (cachedUserBooks != null) {
            flvsuc.updateRecentSection(cachedUserBooks, SectionLoadingState.LOADED)
        }
        try {
            val result = flvsuc.fetchAllUserBooksUseCase()
            val allUserBooks = result.getOrNull()
            if (allUserBooks != null) {
                flvsuc.updateRecentSection(allUserBooks, SectionLoadingState.LOADED)
            }
        } catch (e: Exception) {
            handleError(e, cachedUserBooks)
        }
    }

    // The error is reported differently depending on whether cached books are already shown.
    private suspend fun handleError(e: Exception, bookList: List<*>?) {
        // An empty cached list counts as nothing shown, the same as null.
        if (bookList != null && bookList.isNotEmpty()) {
            flvsuc.sendErrorMessage(e, true)
        } else {
            flvsuc.sendErrorMessage(e, false)
        }
    }
}
