/*
 * Runs the recent-section load on scope, then records its job state and emits the cached sections.
 */
package gm.passion.app.domain.usecases.library

import kotlinx.coroutines.async

private suspend fun FetchLibraryV2SectionsUseCase.fetchSections4(sectionType: String) {
    val sectionJob = scope.async {
        fetchSections4DeferredJob()
    }
    // await rethrows any failure from the job, which skips the state update and the emit.
    sectionJob.await()
    updateJobState(sectionJob, sectionType)
    _sharedFlow.emit(listSectionsCached)
}
