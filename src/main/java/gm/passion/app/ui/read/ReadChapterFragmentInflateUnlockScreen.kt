/*
 * Sets up the base lock overlay with price, palette and balance, wires its unlock and auto-unlock
 * checkbox callbacks, and shows it in the paywall container. Unlike the V2 variants, the click
 * goes straight to unlockChapter without touching shared preferences, and there is no timer
 * callback.
 */
package gm.passion.app.ui.read

import android.view.View
import android.widget.CompoundButton

import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.ui.read.views.ChapterLockOverlayView
import gm.passion.app.util.DebouncingOnClickListener

/**
 * Displays the lock overlay view
 */
internal suspend fun inflateUnlockScreen(
    fragment: ReadChapterFragment,
    coinBalance: CoinBalance?,
    chapterPrice: Int,
) {
    val isAutoChecked = fragment.viewModel.isAutoUnlockEnabled()
    val coinBalanceWithAutoUnlock =
        CoinBalanceWithAutoUnlock(balance = coinBalance?.coins ?: 0, isChecked = isAutoChecked)
    val userBalance = coinBalance?.coins

    (fragment.lockOverlay as? ChapterLockOverlayView)?.apply {
        updatePriceHint(chapterPrice)
        updatePalette(fragment.viewModel.themePalette)
        updateBalance(coinBalanceWithAutoUnlock)
        unlockCallback = object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                (fragment.lockOverlay as? ChapterLockOverlayView)?.apply {
                    afterPurchaselockOverlay?.visibility = View.VISIBLE
                    pbAfterPurchaseLockOverlay?.visibility = View.VISIBLE
                }
                fragment.viewModel.unlockChapter()
            }
        }
        checkboxCallback =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                fragment.viewModel.saveAutoUnlockStatus(isChecked)
            }
        // Reveals the auto-unlock checkbox only when a known balance reaches the price. A null
        // balance leaves its visibility as it was.
        if (userBalance != null && userBalance >= chapterPrice) {
            cbAutoUnlock?.visibility = View.VISIBLE
        }
    }
    fragment.binding.paywallOverlayContainer.removeAllViews()
    fragment.binding.paywallOverlayContainer.addView(fragment.lockOverlay)
    fragment.binding.paywallOverlayContainer.visibility = View.VISIBLE
}
