/*
 * Declares one contract: implementers supply the initial timer time as a Long.
 */
package gm.passion.app.models.interfaces

interface TimerLockOverlayView {
    fun fetchInitialTimerTime(): Long
}
