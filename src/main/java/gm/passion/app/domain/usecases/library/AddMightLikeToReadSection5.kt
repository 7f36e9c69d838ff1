/*
 * Fetches recommendations on the use case's scope without first marking them loading, awaits the
 * fetch, then records the deferred for the section type and emits the cached sections.
 */
package gm.passion.app.domain.usecases.library

import gm.passion.app.models.SectionLoadingState
import gm.passion.v2.type.PlaceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.addMightLikeToReadSection5(
    flvsuc: FetchLibraryV2SectionsUseCase,
    sectionType: String,
): Unit {
    val coroutine = flvsuc.scope.async {
        // A false flag selects the older recommendations use case over the new backend.
        val orNull = if (flvsuc.isNewBackendRecommendationsEnabledByTypeUseCase.invoke() == false) {
            flvsuc.getRecommendedBooksUseCase.invoke().getOrNull()
        } else {
            flvsuc.newFetchRecommendationsUseCase.fetchRecommendedBooks(PlaceType.LIBRARY, emptyList()).getOrNull()
        }
        // A failed fetch stores nothing; the emit still runs.
        orNull?.let { flvsuc.updateYouMightAlsoLike(it, SectionLoadingState.LOADED) }
    }
    coroutine.await()
    // The job state is tracked against the deferred itself, not its result
    flvsuc.updateJobState(coroutine, sectionType)
    flvsuc._sharedFlow.emit(flvsuc.listSectionsCached)
}
