/*
 * Onboarding book with full chapter, plus a mutable read-later flag.
 */
package gm.passion.app.models

data class BookWrapperWithChapter(
    val bookWithChapter: OnBoardingBookWithFullChapter,
    var readLater: Boolean,
)
