/*
 * Runs the deferred recent-section load on the use case's scope, waits for it, then records the
 * job for this section type.
 */
package gm.passion.app.domain.usecases.library

import kotlinx.coroutines.async

class FetchLibraryV2SectionsUpdateJob(private val flvsuc: FetchLibraryV2SectionsUseCase, private val sectionType: String) {
    suspend fun run() {
        val deferred = flvsuc.scope.async { FetchLibraryV2SectionsDeferredJob(flvsuc).run() }
        deferred.await()
        flvsuc.updateJobState(deferred, sectionType)
        // Emitting after the await lets listeners receive the sections as the load left them.
        flvsuc._sharedFlow.emit(flvsuc.listSectionsCached)
    }
}
