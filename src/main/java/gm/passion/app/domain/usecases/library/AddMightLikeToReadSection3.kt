/*
 * Fetches recommendations on the use case's scope after marking them loading, awaits the fetch,
 * then records the deferred for the section type and emits the cached sections.
 */
package gm.passion.app.domain.usecases.library

import gm.passion.app.data.Result
import gm.passion.app.models.SectionLoadingState
import gm.passion.v2.type.PlaceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.addMightLikeToReadSection3(
    flvsuc: FetchLibraryV2SectionsUseCase,
    sectionType: String,
): Unit {
    val coroutine = flvsuc.scope.async {
        flvsuc.youMightAlsoLikeState = Result.loading()
        // A false flag selects the older recommendations use case instead of the new backend.
        val orNull = if (flvsuc.isNewBackendRecommendationsEnabledByTypeUseCase.invoke() == false) {
            flvsuc.getRecommendedBooksUseCase.invoke().getOrNull()
        } else {
            flvsuc.newFetchRecommendationsUseCase.fetchRecommendedBooks(PlaceType.LIBRARY, emptyList()).getOrNull()
        }
        // On failure nothing is stored, yet the emission below still happens.
        orNull?.let { flvsuc.updateYouMightAlsoLike(it, SectionLoadingState.LOADED) }
    }
    coroutine.await()
    // The job state is tracked against the deferred itself, not its result
    flvsuc.updateJobState(coroutine, sectionType)
    flvsuc._sharedFlow.emit(flvsuc.listSectionsCached)
}
