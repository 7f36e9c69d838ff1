/*
 * Runs the work that deferredJob builds for the use case inside the use case's coroutine scope and
 * waits for it. Once it finishes, the code marks genresState successful and emits the cached
 * section list on the shared flow. If that work throws, await rethrows the error, and neither the
 * state change nor the emission happens.
 */
package gm.passion.app.domain.usecases.library

import gm.passion.app.data.Result
import kotlinx.coroutines.async

class FetchSectionsJob(private val useCase: FetchLibraryV2SectionsUseCase) {
    suspend fun run() {
        val deferred =
            useCase.scope.async { deferredJob(useCase)() }

        deferred.await()
        if (deferred.isCompleted) {
            useCase.genresState = Result.success(true)
            useCase._sharedFlow.emit(value = useCase.listSectionsCached)
        }
    }
}
