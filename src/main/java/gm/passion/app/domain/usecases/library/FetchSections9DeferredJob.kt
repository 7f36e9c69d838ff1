/*
 * Copies genres from the response entry whose section is GENRES into the first cached
 * GenreSection.
 */
package gm.passion.app.domain.usecases.library

import gm.passion.app.models.LibraryV2ViewSection

internal suspend fun FetchLibraryV2SectionsUseCase.fetchSections9DeferredJob() {
    val genres = getGenresUseCase().getOrNull()?.firstOrNull {
        it.section?.section == "GENRES"
    }?.section?.genres
    val genresSection = listSectionsCached.firstNotNullOfOrNull { it as? LibraryV2ViewSection.GenreSection }
    // A failed fetch or a missing entry assigns null here.
    genresSection?.genres = genres
}
