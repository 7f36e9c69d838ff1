/*
 * Marks the subscription banner as loading, fetches the onboarding subscription product, and emits
 * a banner built from its localized price.
 */
package gm.passion.app.domain.usecases.book_preview

import gm.passion.app.data.Result

class FetchSubscriptionBannerJob(
    private val sectionsUseCase: FetchBookPreviewV2SectionsUseCase,
) {
    suspend operator fun invoke() {
        sectionsUseCase.subscriptionBannerState = Result.loading()

        val order = sectionsUseCase.fetchOnboardingSubscriptionProductUseCase()
        // Order without data gives a null price to the text builder.
        val price = order.data?.priceLocalized

        sectionsUseCase.updateSubscriptionSection(
            sectionsUseCase.buildSubscriptionBannerTextUseCase(price),
            emit = true
        )
    }
}
