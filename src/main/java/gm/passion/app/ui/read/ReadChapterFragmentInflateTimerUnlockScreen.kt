/*
 * Sets up the timer variant of the lock overlay and shows it in the paywall container, following
 * the same steps as the ads variant but without any ad callbacks. Price, palette and balance are
 * pushed into the view first. The unlock click, checkbox and timer callbacks then route user
 * actions to the view model.
 */
package gm.passion.app.ui.read

import android.view.View
import android.widget.CompoundButton

import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2
import gm.passion.app.util.DebouncingOnClickListener

/**
 * Displays the lock overlay view for timed unlock view
 */
internal suspend fun inflateTimerUnlockScreen(
    fragment: ReadChapterFragment,
    coinBalance: CoinBalance?,
    chapterPrice: Int,
) {
    val isAutoChecked = fragment.viewModel.isAutoUnlockEnabled()
    val coinBalanceWithAutoUnlock =
        CoinBalanceWithAutoUnlock(coinBalance?.coins ?: 0, isAutoChecked)
    // Stays null when there is no balance, so the check at the end fails, while the overlay itself
    // shows 0 coins.
    val userBalance = coinBalance?.coins
    (fragment.lockOverlay as? ChapterLockTimerViewV2)?.apply {
        updatePriceHint(chapterPrice)
        updatePalette(fragment.viewModel.themePalette)
        updateBalance(coinBalanceWithAutoUnlock)
        unlockCallback = object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                (fragment.lockOverlay as? ChapterLockTimerViewV2)?.binding?.apply {
                    btClearCache.visibility = View.VISIBLE
                    btPrivacyPolicy.visibility = View.VISIBLE
                }
                fragment.viewModel.profileConfigSharedPref.chapterTimerDisplayed = false
                fragment.viewModel.profileConfigSharedPref.saveLastChapterUnlockRequest()
                fragment.viewModel.unlockChapter()
            }
        }
        checkboxCallback =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                fragment.viewModel.saveAutoUnlockStatus(isChecked)
            }
        // The timer's finish is received but leaves the overlay unchanged.
        timerFinishCallback = object : ChapterLockTimerViewV2.ChapterLockTimerCallback {
            override fun onTimerFinish() {
            }
        }
        // Shows the account settings button only for a known balance covering the price, such as
        // 10 coins against a price of 8.
        if (userBalance != null && userBalance >= chapterPrice) {
            binding.btAccountSettings.visibility = View.VISIBLE
        }
    }
    fragment.binding.paywallOverlayContainer.removeAllViews()
    fragment.binding.paywallOverlayContainer.addView(fragment.lockOverlay)
    fragment.binding.paywallOverlayContainer.visibility = View.VISIBLE
}
