/*
 * Carries a single flag telling whether the user is authenticated.
 */
package gm.passion.app.models

data class AuthViewData(
    val authenticated: Boolean
)
