/*
 * Holds an optional token string in a data class compared by value.
 */
package gm.passion.app.shared.core.auth

data class TokenWrapper(val token: String?)
