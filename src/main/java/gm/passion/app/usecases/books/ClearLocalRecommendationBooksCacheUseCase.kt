package gm.passion.app.usecases.books

import gm.passion.app.recommendations.RecommendationLocalDataSource

/**
 * Depends only on RecommendationLocalDataSource, the local recommendation store.
 */
class ClearLocalRecommendationBooksCacheUseCase(
    private val recommendationLocalDataSource: RecommendationLocalDataSource
) {
    /** Drops the recommended books cached for the current language, so the next read fetches them. */
    suspend operator fun invoke() = recommendationLocalDataSource.clearUserRecommendedBooksCache()
}
