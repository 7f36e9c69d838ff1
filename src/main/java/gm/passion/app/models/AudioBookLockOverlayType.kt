/*
 * Names the three lock overlay variants an audiobook chapter can show.
 */
package gm.passion.app.models

enum class AudioBookLockOverlayType {
   TIMER_LOCK_OVERLAY,
   ADS_LOCK_OVERLAY,
   SUBSCRIPTION_LOCK_OVERLAY,
}
