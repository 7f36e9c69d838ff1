/*
 * Allows unlocking a chapter by ads only for non-paying users whose ad-unlock count for the book
 * is below 3.
 */
package gm.passion.app.domain.usecases

import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.usecases.ads.GetChapterTotalAdUnlockedCountUseCase

class IsEligibleForUnlockChapterForAdsUseCase(
    configSharedPref: ConfigSharedPref,
    profileConfigSharedPref: ProfileConfigSharedPref,
    subscriptionUseCase: SubscriptionUseCase,
    private val getChaptersTotalAdUnlockedCountUseCase: GetChapterTotalAdUnlockedCountUseCase,
    private val isUserNonPayingUseCase: IsUserNonPayingUseCase
) {
    suspend operator fun invoke(bookUID: String?): Boolean {
        // A null bookUID is queried as an empty string. A failed count lookup counts as 0, so it
        // never blocks eligibility on its own.
        val chapterUnlockedCount = getChaptersTotalAdUnlockedCountUseCase(bookUID.orEmpty()).getOrNull() ?: 0
        return if (chapterUnlockedCount >= 3 || !isUserNonPayingUseCase()) {
            false
        } else {
            true
        }
    }
}
