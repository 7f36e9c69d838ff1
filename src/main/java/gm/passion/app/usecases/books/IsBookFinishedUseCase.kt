/*
 * Reports whether the profile records the book's progress as exactly 100.
 */
package gm.passion.app.usecases.books

import gm.passion.app.data.Response
import gm.passion.app.domain.profile.ProfileManager

class IsBookFinishedUseCase(
    private val profileManager: ProfileManager,
) {
    suspend operator fun invoke(bookId: String): Response<Boolean> {
        val profile = profileManager.getProfile().getOrNull()
        val book = profile?.booksReading?.get(bookId)

        // A missing profile, book or progress compares unequal, giving false.
        return Response(book?.progress == 100)
    }
}
