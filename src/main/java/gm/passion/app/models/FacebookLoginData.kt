/*
 * Carries two Facebook login flags, both false by default, plus a bonus coin count.
 */
package gm.passion.app.models

data class FacebookLoginData(
    val isFacebookLoginLinkAccountEligible: Boolean = false,
    val isUserPaidFacebookLoginFlow: Boolean = false,
    val bonusCoins: Int = 33
)
