package gm.passion.app.ui.v2.main.rewards

/**
 * Equality compares all three fields, including the list contents element by element.
 */
data class RewardsUiState(
    val specialOffers: List<Any?>,
    val recommendedBooks: List<Any?>,
    val showSubscriptionBanner: Boolean,
)
