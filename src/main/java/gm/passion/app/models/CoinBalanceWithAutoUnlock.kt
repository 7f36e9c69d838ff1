/*
 * Pairs a coin count with an autoUnlock flag, which default to zero and false.
 */
package gm.passion.app.models

data class CoinBalanceWithAutoUnlock(val coins: Int = 0, val autoUnlock: Boolean = false)
