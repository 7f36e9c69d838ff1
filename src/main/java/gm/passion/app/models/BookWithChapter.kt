/*
 * Pairs a book with one chapter's editable title and text.
 */
package gm.passion.app.models

data class BookWithChapter(
    val book: Book,
    var chapterTitle: String,
    var chapterText: String,
    val firstChapterId: String
)
