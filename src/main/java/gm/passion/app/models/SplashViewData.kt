/*
 * Splash screen state made of two flags: whether the user is logged in and whether the screen is
 * ready.
 */
package gm.passion.app.models

data class SplashViewData(
    val loggedIn: Boolean,
    val ready: Boolean
)
