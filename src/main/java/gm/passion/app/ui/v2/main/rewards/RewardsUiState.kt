/*
 * Immutable state for the rewards screen; copy it to change any field.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.models.Book
import gm.passion.app.models.SpecialOffer


data class RewardsUiState(
    val specialOffers: List<SpecialOffer>,
    val recommendedBooks: List<Book>,
    val showSubscriptionBanner: Boolean,
)
