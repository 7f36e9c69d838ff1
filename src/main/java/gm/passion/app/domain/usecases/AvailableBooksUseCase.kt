/*
 * Flattens the books of every section returned by fetchSections(false) into one list, keeping
 * duplicates; a failed fetch gives an empty list.
 */
package gm.passion.app.domain.usecases

import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.models.Book

class AvailableBooksUseCase(
    private val sectionsRepo: SectionsRepo,
) {
    suspend fun fetchAvailableBooks(): ArrayList<Book> {
        val sections = sectionsRepo.fetchSections(false).getOrNull() ?: emptyList()
        val allBooks = ArrayList<Book>()
        // Sections whose section or books are null add nothing.
        sections.forEach { section ->
            section.section?.books?.let { books ->
                allBooks.addAll(books)
            }
        }
        return allBooks
    }
}
