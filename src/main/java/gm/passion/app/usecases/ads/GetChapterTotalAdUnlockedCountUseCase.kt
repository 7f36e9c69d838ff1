/*
 * Reads a book's total of chapters unlocked by ads from the profile, and falls back to 0 when data
 * is missing.
 */
package gm.passion.app.usecases.ads

import gm.passion.app.data.Response
import gm.passion.app.domain.profile.ProfileManager

class GetChapterTotalAdUnlockedCountUseCase(
    private val profileManager: ProfileManager,
) {

    suspend operator fun invoke(bookId: String): Response<Int> {
        val count = profileManager.getProfile().getOrNull()
            ?.booksReading?.get(bookId)
            ?.chaptersTotalAdUnlocked ?: 0

        // Missing data still comes back wrapped as 0.
        return Response(count)
    }


}
