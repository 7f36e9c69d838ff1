/*
 * Pushes a new coin balance into whichever chapter lock overlay the view model's lockScreenType
 * selects, and shows one extra control when the balance covers the chapter price. Each overlay is
 * cast with as?, so a lockOverlay of another type turns that branch into a no-op, and
 * lockScreenType values other than 0, 1, 2 and 6 change nothing.
 */
package gm.passion.app.ui.read

import androidx.core.view.isVisible
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.ui.read.views.ChapterLockOverlayView
import gm.passion.app.ui.read.views.ChapterLockTimerView2
import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2

internal suspend fun ReadChapterFragment.updateLockOverlay(balance: CoinBalance?) {
    // A null balance leaves the overlay untouched.
    if (balance == null) return
    val coinBalance = balance.coins

    val chapterPrice = viewModel.chapterPrice.value
    // Equality counts: 25 coins for a 25-coin chapter gives true, while 24 coins gives false.
    val canUnlockWithCoins = coinBalance >= chapterPrice

    when (viewModel.lockScreenType) {
        0 -> {
            val overlay = lockOverlay as? ChapterLockOverlayView
            val enabled = viewModel.isAutoUnlockEnabled()
            overlay?.updateBalance(CoinBalanceWithAutoUnlock(balance.coins, enabled))

            // Show auto-unlock checkbox if user can unlock with coins
            if (canUnlockWithCoins) {
                // This only ever sets visible; a later, lower balance does not hide it again here.
                overlay?.cbAutoUnlock?.isVisible = true
            }
        }
        1 -> {
            val overlay = lockOverlay as? ChapterLockTimerViewV2
            val enabled = viewModel.isAutoUnlockEnabled()
            overlay?.updateBalance(CoinBalanceWithAutoUnlock(balance.coins, enabled))

            if (canUnlockWithCoins) {
                overlay?.binding?.btAccountSettings?.isVisible = true
            }
        }
        // This overlay takes the plain balance, without the auto-unlock flag.
        2 -> {
            (lockOverlay as? ChapterLockTimerView2)?.updateBalance(balance)
        }
        6 -> {
            val overlay = lockOverlay as? ChapterLockAdsViewV2
            val enabled = viewModel.isAutoUnlockEnabled()
            overlay?.updateBalance(CoinBalanceWithAutoUnlock(balance.coins, enabled))

            if (canUnlockWithCoins) {
                overlay?.binding?.btLearnMoreSubscription?.isVisible = true
            }
        }
    }
}
