/*
 * Pairs an OnboardingFavBook with a selection flag that can change in place.
 */
package gm.passion.app.models

import gm.passion.app.models.responses.OnboardingFavBook

data class SelectedBook(
    val book: OnboardingFavBook,
    var selected: Boolean
)
