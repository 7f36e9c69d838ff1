/*
 * Fills the recent section by marking it loading, then applying cached books, then the full list,
 * so the full fetch can overwrite the cached result.
 */
package gm.passion.app.domain.usecases.library

import gm.passion.app.data.Result
import gm.passion.app.models.SectionLoadingState

// Shows the cached books first, then replaces them with the full list.
internal suspend fun FetchLibraryV2SectionsUseCase.fetchSections4DeferredJob() {
    recentState = Result.loading()
    val booksCachedResponse = fetchCachedUserBooksUseCase()
    val booksCached = booksCachedResponse.getOrNull()
    if (booksCached != null) {
        updateRecentSection(booksCached, SectionLoadingState.LOADED)
    }
    try {
        // A failed Result gives null, which keeps the cached books and reports no error.
        fetchAllUserBooksUseCase().getOrNull()?.let {
            updateRecentSection(it, SectionLoadingState.LOADED)
        }
    } catch (e: Exception) {
        // The flag is true only when a non-empty cached list was applied; null or empty cached
        // books send false.
        if (booksCached != null && booksCached.isNotEmpty()) {
            sendErrorMessage(e, true)
        } else {
            sendErrorMessage(e, false)
        }
    }
}
