/*
 * Holds a coin count, which defaults to zero when not given.
 */
package gm.passion.app.models

data class CoinBalance(val coins: Int = 0)
