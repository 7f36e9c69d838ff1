/*
 * Bundles everything a locked audiobook chapter overlay needs to render: its type, the coin
 * balance and price, an optional timer end, subscription state and ad count.
 */
package gm.passion.app.models

import gm.passion.app.ui.read.unlock.UnlockOverlaySubUiState

data class AudioBookFragmentLockOverlayUI(
   val isChapterLocked: Boolean = false,
   val chapterLockOverlayType: AudioBookLockOverlayType,
   val timerUnlockTimeMills: Long?,
   val currentBalance: Int,
   val chapterPrice: Int,
   val subscriptionData: UnlockOverlaySubUiState?,
   val watchedAdsToUnlock: Int?,
)
