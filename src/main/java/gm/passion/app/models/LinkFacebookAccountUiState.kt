/*
 * Screen state pairing a paid-flow flag, false unless set, with a required bonus coin count.
 */
package gm.passion.app.models

data class LinkFacebookAccountUiState(
    val isPaidFlow: Boolean = false,
    val bonusCoins: Int
)
