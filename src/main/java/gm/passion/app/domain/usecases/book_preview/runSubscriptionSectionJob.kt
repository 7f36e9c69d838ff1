/*
 * Awaits the subscription fetch in scope, records its job state under sectionType, then emits the
 * cached sections.
 */
package gm.passion.app.domain.usecases.book_preview

import kotlinx.coroutines.async

internal suspend fun FetchBookPreviewV2SectionsUseCase.runSubscriptionSectionJob(sectionType: String) {
    val job = scope.async { fetchSubscriptionSection() }
    job.await()
    updateJobState(job, sectionType)
    _sharedFlow.emit(listSectionsCached)

}
