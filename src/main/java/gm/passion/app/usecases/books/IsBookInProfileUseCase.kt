/*
 * Reports whether the book has a progress value of at most 100 in the user's profile.
 */
package gm.passion.app.usecases.books

import gm.passion.app.data.Response
import gm.passion.app.domain.profile.ProfileManager

class IsBookInProfileUseCase(
    private val profileManager: ProfileManager,
) {
    suspend operator fun invoke(bookId: String): Response<Boolean> {
        val profile = profileManager.getProfile().getOrNull()
        val bookProgress = profile?.booksReading?.get(bookId)?.progress
        // Null progress, including a missing profile or book, gives false. Any value up to 100
        // gives true, so finished books count as in the profile, while a value above 100 gives
        // false.
        val isReading: Response<Boolean> = if (bookProgress == null) {
            Response(false)
        } else {
            Response(bookProgress <= 100)
        }

        return isReading
    }
}
