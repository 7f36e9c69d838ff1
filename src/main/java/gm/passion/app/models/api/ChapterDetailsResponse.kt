/*
 * Single-chapter response; data is null when the body carries no chapter.
 */
package gm.passion.app.models.api

import gm.passion.app.models.dto.ChapterDTO

data class ChapterDetailsResponse(
    val data: ChapterDTO? = null
)
