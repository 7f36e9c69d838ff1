/*
 * Adds one to a book's total of ad-unlocked chapters by reading the profile value and writing back
 * the result.
 */
package gm.passion.app.usecases.ads

import gm.passion.app.domain.profile.ProfileManager

class IncrementChapterTotalAdUnlockedCountUseCase(
    private val profileManager: ProfileManager,
) {

    suspend operator fun invoke(bookId: String) {
        val current = profileManager.getProfile().getOrNull()
            ?.booksReading?.get(bookId)
            ?.chaptersTotalAdUnlocked ?: 0
        // With no profile or book entry, current is 0, so the first call stores 1.
        profileManager.setChaptersTotalAdUnlockedCount(bookId, current + 1)
    }


}
