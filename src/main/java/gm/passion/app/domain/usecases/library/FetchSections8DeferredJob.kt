/*
 * Marks want-to-read as loading, then applies read-later books; a null result skips the update.
 */
package gm.passion.app.domain.usecases.library

import gm.passion.app.data.Result

internal suspend fun FetchLibraryV2SectionsUseCase.fetchSections8DeferredJob() {
    wantToReadState = Result.loading()
    fetchReadLaterBooksUseCase().getOrNull()?.let {
        updateWantToReadSection(it)
    }
}
