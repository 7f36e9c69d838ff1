/*
 * Runs the want-to-read load on scope, awaits it, records its job state under sectionType, then
 * emits cached sections.
 */
package gm.passion.app.domain.usecases.library

import kotlinx.coroutines.async

private suspend fun FetchLibraryV2SectionsUseCase.fetchSections6(sectionType: String) {
    val sectionJob = scope.async {
        fetchSections6DeferredJob()
    }
    sectionJob.await()
    updateJobState(sectionJob, sectionType)
    _sharedFlow.emit(listSectionsCached)
}
