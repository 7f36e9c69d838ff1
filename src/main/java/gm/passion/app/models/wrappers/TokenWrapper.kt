/*
 * Wraps a token string that may be null.
 */
package gm.passion.app.models.wrappers

data class TokenWrapper(val token: String?)
