/*
 * Converts Int codes to overlay types; codes 5 and 6 pick subscription and ads.
 */
@file:JvmName("AudioBookLockOverlayTypeKt")

package gm.passion.app.models

fun Int.toAudioBookLockOverlayType() = when (this) {
   1 -> AudioBookLockOverlayType.TIMER_LOCK_OVERLAY
   2 -> AudioBookLockOverlayType.TIMER_LOCK_OVERLAY
   5 -> AudioBookLockOverlayType.SUBSCRIPTION_LOCK_OVERLAY
   6 -> AudioBookLockOverlayType.ADS_LOCK_OVERLAY
   else -> AudioBookLockOverlayType.TIMER_LOCK_OVERLAY
}
