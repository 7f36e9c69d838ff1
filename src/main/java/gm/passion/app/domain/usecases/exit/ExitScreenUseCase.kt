/*
 * Returns a random book from the available-books use case, wrapped in a Response. When that list
 * is empty it logs an error and returns a failure Response instead.
 */
package gm.passion.app.domain.usecases.exit

import gm.passion.app.util.extensions.e

import gm.passion.app.data.Response
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.models.Book

import gm.passion.app.util.extensions.failure

class ExitScreenUseCase(private val availableBooksUseCase: AvailableBooksUseCase) {

    suspend fun fetchBook(): Response<Book> {
        val availableBooks = availableBooksUseCase.fetchAvailableBooks()

        val response = if (availableBooks.isNotEmpty()) {
            Response(availableBooks.random())
        } else {
            // The detailed cause is only logged, and callers get a generic failure.
            e(IllegalStateException("No available books for ExitScreenUseCase"))
            Response.failure(IllegalStateException("Network Error"))
        }

        return response
    }
}
