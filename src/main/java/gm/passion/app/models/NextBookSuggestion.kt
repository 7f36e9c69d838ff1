/*
 * Holds a list of BookWithChapter entries under the name seriesBooks.
 */
package gm.passion.app.models

data class NextBookSuggestion(
    val seriesBooks: List<BookWithChapter>
)
