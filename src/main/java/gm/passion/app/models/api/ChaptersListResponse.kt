/*
 * Chapter list response; data is nullable, so an absent list reads as null.
 */
package gm.passion.app.models.api

import gm.passion.app.models.dto.ChapterDTO

data class ChaptersListResponse(
    val data: List<ChapterDTO>? = null
)
