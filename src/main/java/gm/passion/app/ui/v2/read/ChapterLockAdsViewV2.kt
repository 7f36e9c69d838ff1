/*
 * Builds a chapter lock overlay that shows the chapter price, the coin balance with an auto-unlock
 * switch, a watch-ads button and a countdown. updatePriceHint stores the price that updateBalance
 * later compares the balance with, so it should be called first. setupTimer starts a
 * ChapterLockCountDownTimer with classId 0. On each tick that timer takes 1000 from this view's
 * initialCounter and writes the formatted time into tvSubHeader, so fetchInitialTimerTime reports
 * the time left rather than the starting value.
 */
package gm.passion.app.ui.v2.read

import android.content.Context
import gm.passion.app.util.extensions.setDebouncingOnClickListener

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.switchmaterial.SwitchMaterial


import gm.passion.app.R
import gm.passion.app.databinding.FrChaptersMiniShopBinding
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.models.ThemePalette
import gm.passion.app.models.interfaces.TimerLockOverlayView

import io.sentry.DateUtils

class ChapterLockAdsViewV2(
    context: Context
) : FrameLayout(context, null, 0), TimerLockOverlayView {

    val binding: FrChaptersMiniShopBinding = FrChaptersMiniShopBinding.inflateAdsToUnlock(LayoutInflater.from(context), this, true)
    /**
     * Only one timer runs at a time: setupTimer cancels the old one before replacing it, and
     * detaching from the window cancels it.
     */
    private var counterTimer: ChapterLockCountDownTimer? = null
    /**
     * Milliseconds left, lowered by the timer on each tick; 5,000 becomes 4,000 after one tick.
     */
    var initialCounter: Long = 0
    /**
     * updateBalance uses this value until updatePriceHint replaces it, so calling updateBalance
     * first compares the balance with 33.
     */
    private var chapterPriceInCoins = 33

    interface ChapterLockTimerCallback {

    }

    var callback: ChapterLockTimerCallback? = null

    fun updatePriceHint(
        coins: Int
    ) {
        binding.tvChapterPrice.text = String.format(context.getString(R.string.chapter_locked_price), coins)
        binding.tvChapterPrice.movementMethod = ScrollingMovementMethod()
        chapterPriceInCoins = coins
    }

    fun setWatchedText(text: String) {
        (binding.product2 as TextView).text = text
    }

    fun setAdsButtonText(text: String) {
        (binding.product1 as TextView).text = text
    }

    fun updateBalance(balanceWithAutoUnlock: CoinBalanceWithAutoUnlock) {
        (binding.tvHeader as TextView).text = String.format(context.getString(R.string.insufficient_coins), balanceWithAutoUnlock.coins)
        (binding.lockOverlay as SwitchMaterial).isChecked = balanceWithAutoUnlock.autoUnlock
        // A balance equal to the price is enough: 33 coins against a price of 33 clears the
        // warning, while 32 shows not_enough_coins.
        if(balanceWithAutoUnlock.coins >= chapterPriceInCoins){
            binding.tvChapterPrice.text = String.format(
                context.getString(R.string.chapter_locked_price), chapterPriceInCoins
            )
            (binding.tvViewAll as TextView).text = ""
        }else{
            (binding.tvViewAll as TextView).text = context.getString(
                R.string.not_enough_coins
            )
        }
    }

    fun updatePalette(palette: ThemePalette){
        (binding.tvSubscriptionBannerSubHeader as TextView).setTextColor(palette.mainTextColor)
        (binding.tvSnackBarText as TextView).setTextColor(palette.mainTextColor)
        binding.textView292.setTextColor(palette.mainTextColor)
        (binding.tvHeader as TextView).setTextColor(palette.secondaryTextColor)

        (binding.tvSubHeader as TextView).setTextColor(palette.mainTextColor)
        (binding.tvSubscriptionBannerHeader as TextView).setTextColor(palette.mainTextColor)
        (binding.snackbarTopContainer as FrameLayout).background = palette.overlayBackground
    }
    fun setupTimer(
        timeLeft: Long?
    ) {
        // A null time leaves any running timer and the counter as they are.
        timeLeft?.let {
            this.initialCounter = timeLeft
            // Cancelling first stops two timers from each taking 1000 off the same counter.
            counterTimer?.cancel()
            counterTimer = ChapterLockCountDownTimer(this, initialCounter, 0)
            counterTimer?.start()
        }
    }

    fun setCheckboxCallback(item: OnClickListener?){
        (binding.lockOverlay as SwitchMaterial).setOnClickListener(item)
    }

    fun setUnlockCallback(item: OnClickListener?){
        (binding.vgSubscriptionBanner as ConstraintLayout).setOnClickListener(item)
    }

    fun setWatchAdsToUnlockCallback(item: OnClickListener?){
        val watchAds = binding.product3 as ConstraintLayout
        // The lambda forwards to item, so a null item leaves a button whose clicks do nothing. The
        // other setters pass null straight to setOnClickListener, which clears the listener.
        watchAds.setDebouncingOnClickListener {
            item?.onClick(it)
        }
    }

    fun setTimerFinishCallback(item: ChapterLockTimerCallback?) {
        callback = item
    }

    override fun onDetachedFromWindow() {
        // Stops ticks from writing into a detached view. Nothing restarts the timer on reattach,
        // so setupTimer has to be called again.
        counterTimer?.cancel()
        super.onDetachedFromWindow()
    }

    override fun fetchInitialTimerTime(): Long {
        return initialCounter
    }
}
