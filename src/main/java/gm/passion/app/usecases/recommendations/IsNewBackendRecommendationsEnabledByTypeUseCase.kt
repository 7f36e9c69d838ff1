/*
 * Treats new backend recommendations as enabled whenever the configured type is anything other
 * than 0, negative values included.
 */
package gm.passion.app.usecases.recommendations

import gm.passion.app.domain.providers.NewRecommendationsTypeConfigProvider

class IsNewBackendRecommendationsEnabledByTypeUseCase(
    private val newRecommendationsTypeConfigProvider: NewRecommendationsTypeConfigProvider,
) {
    suspend operator fun invoke() : Boolean {
        val type = newRecommendationsTypeConfigProvider.provideConfig().type
        return type != 0
    }
}
