/*
 * Decides whether a chapter is locked for the current user: a limited-time free book unlocks every
 * chapter, then a bought chapter is unlocked, otherwise the chapter's own free flag decides.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.isFreeForLimitedTime
import gm.passion.app.shared.profile.data.source.models.MPUserProfile

class IsChapterLockedUseCase(private val profileManager: ProfileManager) {

    suspend operator fun invoke(book: Book?, chapter: Chapter): Boolean {
        val profile = profileManager.getProfile().getOrNull() as MPUserProfile?
        if (book?.isFreeForLimitedTime == true) return false

        // Purchases are looked up by chapter id; a missing profile or purchase map counts as not
        // bought.
        val isBuyChapter = profile?.boughtChapters?.containsKey(chapter.chapterId) == true
        if (isBuyChapter) return false
        return !chapter.isFree
    }
}
