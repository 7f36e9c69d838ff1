/*
 * Builds a chapter lock overlay that shows the price, the coin balance with an auto-unlock switch,
 * an unlock button and a countdown, using views of FrSettingsBinding. updatePriceHint stores the
 * price that updateBalance compares the balance with, so it should come first. setupTimer starts a
 * ChapterLockCountDownTimer with classId 5, which falls to that timer's else branch. Each tick
 * takes 1000 from this view's initialCounter and writes the formatted time into btSubTerms, and
 * the finish sets it to "00 h 00 m 00".
 */
package gm.passion.app.ui.v2.read

import android.content.Context
import android.graphics.Rect
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.switchmaterial.SwitchMaterial


import gm.passion.app.R
import gm.passion.app.databinding.FrSettingsBinding
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.models.ThemePalette
import gm.passion.app.models.interfaces.TimerLockOverlayView

class ChapterLockTimerViewV2(
    context: Context
) : FrameLayout(context, null, 0), TimerLockOverlayView {

    val binding: FrSettingsBinding = FrSettingsBinding.inflateTimerToUnlock(LayoutInflater.from(context), this, true)
    private var counterTimer: ChapterLockCountDownTimer? = null
    var initialCounter: Long = 0
    /**
     * Stays 33 until updatePriceHint runs, and updateBalance compares the balance with this value.
     */
    private var chapterPriceInCoins = 33

    interface ChapterLockTimerCallback {

    }

    var callback: ChapterLockTimerCallback? = null

    /**
     * Gives the top edge, in root-view coordinates, of the visible part of the unlock button; the
     * boolean result of getGlobalVisibleRect is not checked.
     */
    fun getUnlockButtonViewTopMargin(): Int{
        val rect = Rect()
        (binding.btEnableNotifications as ConstraintLayout).getGlobalVisibleRect(
            rect
        )
        return rect.top
    }

    fun updatePriceHint(
        coins: Int
    ) {
        (binding.tvPreferredLanguage as TextView).text = String.format(context.getString(R.string.chapter_locked_price), coins)
        (binding.tvPreferredLanguage as TextView).movementMethod = ScrollingMovementMethod()
        chapterPriceInCoins = coins
    }

    fun updateBalance(balanceWithAutoUnlock: CoinBalanceWithAutoUnlock) {
        (binding.tvUserId as TextView).text = String.format(context.getString(R.string.insufficient_coins), balanceWithAutoUnlock.coins)
        (binding.switchNotifications as SwitchMaterial).isChecked = balanceWithAutoUnlock.autoUnlock
        // A balance equal to the price counts as enough; 40 coins against a price of 50 shows
        // not_enough_coins.
        if(balanceWithAutoUnlock.coins >= chapterPriceInCoins){
            (binding.tvPreferredLanguage as TextView).text = String.format(
                context.getString(R.string.chapter_locked_price), chapterPriceInCoins
            )
            (binding.hvTitleHeader as TextView).text = ""
        }else{
            (binding.hvTitleHeader as TextView).text = context.getString(
                R.string.not_enough_coins
            )
        }
    }

    fun updatePalette(palette: ThemePalette){
        (binding.btUserId as TextView).setTextColor(palette.mainTextColor)
        (binding.btRedeemSubscription as TextView).setTextColor(palette.mainTextColor)
        binding.tvCacheSize.setTextColor(palette.mainTextColor)
        (binding.tvUserId as TextView).setTextColor(palette.secondaryTextColor)
        (binding.btSubTerms as TextView).setTextColor(palette.mainTextColor)
        (binding.btTermsConditions as TextView).setTextColor(palette.mainTextColor)
        (binding.copyPopup as FrameLayout).background = palette.overlayBackground
    }
    fun setupTimer(
        timeLeft: Long?
    ) {
        // A null time keeps any running timer and the counter unchanged.
        timeLeft?.let {
            this.initialCounter = timeLeft
            counterTimer?.cancel()
            // classId 5 routes ticks to btSubTerms of this view; cancelling the old timer first
            // keeps the counter from dropping twice per second.
            counterTimer = ChapterLockCountDownTimer(this, initialCounter, 5)
            counterTimer?.start()
        }
    }


    fun setCheckboxCallback(item: OnClickListener?){
        (binding.switchNotifications as SwitchMaterial).setOnClickListener(item)
    }

    /**
     * Passing null clears the button's click listener.
     */
    fun setUnlockCallback(item: OnClickListener?){
        (binding.btEnableNotifications as ConstraintLayout).setOnClickListener(item)
    }

    fun setTimerFinishCallback(item: ChapterLockTimerCallback?) {
        callback = item
    }

    override fun onDetachedFromWindow() {
        // Ticks stop after detaching; setupTimer must run again to restart the countdown.
        counterTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Returns the remaining milliseconds: after three ticks from 10,000 this gives 7,000.
     */
    override fun fetchInitialTimerTime(): Long {
        return initialCounter
    }
}
