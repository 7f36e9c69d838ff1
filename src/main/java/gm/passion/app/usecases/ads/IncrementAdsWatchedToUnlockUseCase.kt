/*
 * Adds one to a book's watched-ads-to-unlock count by reading the stored value and writing back
 * the result.
 */
package gm.passion.app.usecases.ads

import gm.passion.app.domain.profile.ProfileManager

class IncrementAdsWatchedToUnlockUseCase(
    private val profileManager: ProfileManager,
) {

    suspend operator fun invoke(bookId: String) {
        val current = profileManager.getProfile().getOrNull()
            ?.booksReading?.get(bookId)
            ?.adsWatchedToUnlock ?: 0
        // With no profile or book entry, current is 0, so the first call stores 1.
        profileManager.setWatchedAdsToUnlockChapterCount(bookId, current + 1)
    }

}
