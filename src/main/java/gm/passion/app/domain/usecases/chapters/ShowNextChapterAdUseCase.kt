/*
 * Decides whether an interstitial ad should follow a chapter from subscription state, paying
 * status and configured chapter positions.
 */
package gm.passion.app.domain.usecases.chapters

import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.domain.providers.ChaptersWithInterstitialAdConfigProvider
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.models.Chapter

class ShowNextChapterAdUseCase(
    private val subscriptionUseCase: SubscriptionUseCase,
    private val chaptersToShowAdProvider: ChaptersWithInterstitialAdConfigProvider,
    private val isUserNonPayingUseCase: IsUserNonPayingUseCase,
) {

    suspend operator fun invoke(chapter: Chapter?): Boolean {
        val hasActiveSubscription = subscriptionUseCase.hasActiveSubscription()
        val config = chaptersToShowAdProvider.provideConfig()
        val chaptersWithAd = config.chaptersIndex
        val isUserNonPaying = isUserNonPayingUseCase.invoke()
        // A null chapter or position becomes -1, which matches only if the config lists -1.
        val isChapterWithinAvailableChaptersForAd = chaptersWithAd.contains(
            chapter?.position?.toInt() ?: -1
        )
        // True only with no active subscription, a non-paying user and a listed position; any
        // failing condition returns false.
        return !(hasActiveSubscription || !isUserNonPaying || !isChapterWithinAvailableChaptersForAd)
    }

}
