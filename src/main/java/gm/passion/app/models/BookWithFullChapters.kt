/*
 * Groups a book with its chapters in their ChapterMini form.
 */
package gm.passion.app.models

data class BookWithFullChapters(
    val book: Book,
    val chapters: List<ChapterMini>
)
