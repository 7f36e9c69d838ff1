/*
 * Gathers a user's profile: name, coin count, anonymity and login flags, optional photo URL, and
 * Facebook login data.
 */
package gm.passion.app.models

data class ProfileData(
        val username: String,
        val coins: Int,
        val isAnon: Boolean,
        val isLoggedIn: Boolean,
        val photoUrl: String? = null,
        val facebookLoginData: FacebookLoginData
)
