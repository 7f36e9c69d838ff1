/*
 * Holds the dialog entries to display, an empty list by default.
 */
package gm.passion.app.models.state.welcome

data class WelcomeOfferState(
    val displayList: List<DialogShowState> = listOf()
)
