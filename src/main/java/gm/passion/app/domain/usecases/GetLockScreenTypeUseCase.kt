/*
 * Picks a chapter's lock screen type by starting from the configured type and lowering it when the
 * user is not eligible for it. invoke checks the chapter's onTimer flag first.
 * handleLockScreenType then asks the two eligibility use cases in a fixed fallback order: 6 falls
 * to 5 and then 1, and 5 falls to 1.
 */
package gm.passion.app.domain.usecases

import gm.passion.app.domain.providers.ChapterLockScreenTypeProvider
import gm.passion.app.models.Chapter

class GetLockScreenTypeUseCase(
    private val firebaseLockTypeProvider: ChapterLockScreenTypeProvider,
    private val isEligibleForUnlockOverlaySubscriptionUseCase: IsEligibleForUnlockOverlaySubscriptionUseCase,
    private val isEligibleForUnlockChapterForAdsUseCase: IsEligibleForUnlockChapterForAdsUseCase
) {
    // Lock screen types: 0 = free, 1 = overlay, 5 = subscription overlay, 6 = ads
    private suspend fun handleLockScreenType(bookUID: String?): Int {
        val type = firebaseLockTypeProvider.provideConfig().lockScreenType
        return if (type == 5) {
            // If eligible for unlock overlay subscription, show overlay
            if (isEligibleForUnlockOverlaySubscriptionUseCase()) {
                type
            } else {
                // The user is not eligible for the subscription overlay, so the plain overlay is
                // used.
                1
            }
        } else if (type == 6 && bookUID != null) {
            // If type is ADS, check if eligible for ads unlock
            if (isEligibleForUnlockChapterForAdsUseCase(bookUID)) {
                type
            } else {
                // The ads unlock was refused, so try 5 before 1. For example, config 6 with ads
                // ineligible and subscription eligible gives 5.
                if (isEligibleForUnlockOverlaySubscriptionUseCase()) {
                    5
                } else {
                    1
                }
            }
        } else {
            // This includes type 6 with a null bookUID, which is returned without checks.
            type
        }
    }

    suspend operator fun invoke(chapter: Chapter?): Int {
        // An onTimer of false forces 0 whatever the config says. A null chapter or null onTimer
        // uses the config path.
        if (chapter != null && chapter.onTimer != null) {
            if (chapter.onTimer!!) {
                return handleLockScreenType(chapter.bookUid)
            } else {
                return 0
            }
        }
        return handleLockScreenType(chapter?.bookUid)
    }
}
