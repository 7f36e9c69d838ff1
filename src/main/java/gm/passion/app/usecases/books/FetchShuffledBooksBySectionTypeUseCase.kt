/*
 * Finds a main screen section by id and type and returns its books, or an empty list when the
 * sections fail to load or none match.
 */
package gm.passion.app.usecases.books

import gm.passion.app.data.Response
import gm.passion.app.models.Book
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase

class FetchShuffledBooksBySectionTypeUseCase(
    private val fetchMainScreenSectionsUseCase: FetchMainScreenSectionsUseCase
) {
    suspend operator fun invoke(
        sectionId: String,
        sectionType: String
    ): Response<List<Book>> {
        val sections = fetchMainScreenSectionsUseCase().getOrNull()
        // Entries with a null section are dropped, and when several match, the last one in the
        // list is used.
        val books = sections
            ?.mapNotNull { it.section }
            ?.lastOrNull { it.sectionType == sectionType && it.id == sectionId && it.books != null }
            ?.books
            ?: listOf()

        return Response(books)
    }
}
