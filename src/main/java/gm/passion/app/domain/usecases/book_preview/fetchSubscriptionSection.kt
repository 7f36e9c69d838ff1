/*
 * Marks the subscription banner as loading, then builds its text from the onboarding product's
 * localized price.
 */
package gm.passion.app.domain.usecases.book_preview

import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product

internal suspend fun FetchBookPreviewV2SectionsUseCase.fetchSubscriptionSection() {
    subscriptionBannerState = Result.loading()
    val result = fetchOnboardingSubscriptionProductUseCase.invoke()
    val product: Product? = result.data
    // A null product passes a null price to the text builder.
    val priceLocalized = product?.priceLocalized
    updateSubscriptionSection(buildSubscriptionBannerTextUseCase.invoke(priceLocalized), true)
}
