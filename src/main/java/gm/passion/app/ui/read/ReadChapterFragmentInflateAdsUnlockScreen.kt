/*
 * Configures the fragment's lock overlay for the ads-unlock variant and shows it in the paywall
 * container. Price, palette and balance are pushed in first. Callbacks are then attached that
 * route unlock clicks, checkbox changes, timer completion and watch-ad taps back to the fragment
 * or its view model, so nothing unlocks until the user triggers one.
 */
package gm.passion.app.ui.read

import android.view.View
import android.widget.CompoundButton

import gm.passion.app.R
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2
import gm.passion.app.util.DebouncingOnClickListener

/**
 * Displays the lock overlay view for ads unlock view
 */
internal suspend fun inflateAdsUnlockScreen(
    fragment: ReadChapterFragment,
    coinBalance: CoinBalance?,
    chapterPrice: Int
) {
    val isAutoChecked = fragment.viewModel.isAutoUnlockEnabled()
    // A missing balance is displayed as 0 coins, while userBalance keeps the null so the price
    // check below cannot pass.
    val coinBalanceWithAutoUnlock =
        CoinBalanceWithAutoUnlock(balance = coinBalance?.coins ?: 0, isChecked = isAutoChecked)
    val userBalance = coinBalance?.coins

    (fragment.lockOverlay as? ChapterLockAdsViewV2)?.apply {
        updatePriceHint(chapterPrice)
        updatePalette(fragment.viewModel.themePalette)
        updateBalance(coinBalanceWithAutoUnlock)
        unlockCallback = object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                (fragment.lockOverlay as? ChapterLockAdsViewV2)?.binding?.apply {
                    emptyArea.visibility = View.VISIBLE
                    pbPurchase.visibility = View.VISIBLE
                }
                // Clears the timer-displayed flag and stores the unlock request before the view
                // model starts the unlock.
                fragment.viewModel.profileConfigSharedPref.chapterTimerDisplayed = false
                fragment.viewModel.profileConfigSharedPref.saveLastChapterUnlockRequest()
                fragment.viewModel.unlockChapter()
            }
        }
        checkboxCallback =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                fragment.viewModel.saveAutoUnlockStatus(isChecked)
            }
        timerFinishCallback = object : ChapterLockTimerViewV2.ChapterLockTimerCallback {
            override fun onTimerFinish() {
                binding.tvChapterTimerTimeout.visibility = View.GONE
                fragment.viewModel.updateTimerDisplayedInfo()
            }
        }
        adsButtonText = resources.getString(R.string.ads_unlock_button, 2)
        watchedText = resources.getString(
            R.string.watched_state,
            fragment.unlockOverlayAdsViewModel.watchedAdsToUnlockState.value,
            2
        )
        // Read once at setup, so a later tap uses the placement chosen now.
        val adsPlacementType = fragment.viewModel.getTimedPlacementOrPopupPlacement()
        watchAdsToUnlockCallback = View.OnClickListener {
            fragment.loadAndShowAdToUnlockChapter(adsPlacementType)
        }
        // Needs a known balance of at least the price: 5 coins against a price of 5 passes, and 4
        // does not.
        if (userBalance != null && userBalance >= chapterPrice) {
            (fragment.lockOverlay as? ChapterLockAdsViewV2)?.binding?.apply {
                emptyArea.visibility = View.VISIBLE
                pbPurchase.visibility = View.VISIBLE
            }
            binding.btLearnMoreSubscription.visibility = View.VISIBLE
        }
    }
    // Runs even if the cast above failed, which shows an unconfigured overlay. Clearing first
    // leaves only this overlay in the container.
    fragment.binding.paywallOverlayContainer.removeAllViews()
    fragment.binding.paywallOverlayContainer.addView(fragment.lockOverlay)
    fragment.binding.paywallOverlayContainer.visibility = View.VISIBLE
}
