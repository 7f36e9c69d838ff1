/*
 * Returns how many ads were watched toward unlocking a book, or 0 when the profile or book entry
 * is missing.
 */
package gm.passion.app.usecases.ads

import gm.passion.app.domain.profile.ProfileManager

class GetAdsWatchedToUnlockCountUseCase(
    private val profileManager: ProfileManager,
) {

    suspend operator fun invoke(bookId: String): Int {
        return profileManager.getProfile().getOrNull()
            ?.booksReading?.get(bookId)
            ?.adsWatchedToUnlock ?: 0
    }

}
