/*
 * The three outcomes of a chapter unlock, including not having enough coins.
 */
package gm.passion.app.models

enum class UnlockChapterState {
    LOCKED, UNLOCKED, NOT_ENOUGH_COINS
}
