/*
 * Holds a Book with a reassignable chapter title and text, plus a fixed chapter id and text link.
 */
package gm.passion.app.models

data class OnBoardingBookWithFullChapter(
    val book: Book,
    var chapterTitle: String,
    var chapterText: String,
    val firstChapterId: String,
    val chapterTextLink: String
)
