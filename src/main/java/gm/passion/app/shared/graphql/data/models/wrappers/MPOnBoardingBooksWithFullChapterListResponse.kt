/*
 * Wraps onboarding books, each with a full chapter, as one list response.
 */
package gm.passion.app.shared.graphql.data.models.wrappers

import gm.passion.app.shared.graphql.data.models.OnBoardingBookWithFullChapter

data class MPOnBoardingBooksWithFullChapterListResponse(
    val onBoardingBooksWithFullChapter: List<OnBoardingBookWithFullChapter>
)
