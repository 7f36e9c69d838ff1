/*
 * Welcome-login state: a paid-flow flag, a bonus coin count and whether the bonus is available.
 */
package gm.passion.app.models

data class WelcomeLoginContentUi(
    val isPaidFlow: Boolean,
    val bonusCoins: Int,
    val isBonusAvailable: Boolean
)
