/*
 * Maps a possibly null SectionDTO to a Section, converting each nested DTO list through its own
 * extension.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.Section

fun SectionDTO?.toSection(): Section? {
    return if (this == null) null
    else Section(
        section = section,
        sectionType = sectionType,
        id = id,
        books = books?.map { it.toBook() } ?: emptyList(),
        genres = genres?.map { it.toGenreFull() } ?: emptyList(),
        banners = banners?.map { it.toBannerSlide() } ?: emptyList(),
        tags = tags?.map { it.toTagFull()} ?: emptyList(),
        surveyLinks = surveyLinks
    )
}
