/*
 * Carries the lock state, a chapter-unlocked flag, and nullable remaining millis and unlock
 * timestamp.
 */
package gm.passion.app.models

data class TimerUnlock(
    val locked: Boolean,
    val millisToUnlock: Long?,
    val unlockTimestamp: Long?,
    val isChapterUnlocked: Boolean
)
