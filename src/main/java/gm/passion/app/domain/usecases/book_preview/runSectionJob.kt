/*
 * Awaits the section builder in scope, records its job state under sectionType, then emits the
 * cached sections.
 */
package gm.passion.app.domain.usecases.book_preview

import kotlinx.coroutines.async

internal suspend fun FetchBookPreviewV2SectionsUseCase.runSectionJob(sectionType: String) {
    val job = scope.async { buildSectionDeferred() }
    job.await()
    updateJobState(job, sectionType)
    _sharedFlow.emit(listSectionsCached)
}
