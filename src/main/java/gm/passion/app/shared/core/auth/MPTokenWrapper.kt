/*
 * Holds one token that may be null, and equality compares that token.
 */
package gm.passion.app.shared.core.auth

data class MPTokenWrapper(
    val token: String?
)
