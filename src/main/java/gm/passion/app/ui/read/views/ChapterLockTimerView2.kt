/*
 * Inflates a layout into a ConstraintLayout that shows a locked chapter's coin balance and
 * unlock-price message and runs a pausable countdown. setupTimer stores the starting milliseconds,
 * which fetchInitialTimerTime hands to TimerLockOverlayView callers, and replaces any running
 * timer. Detaching the view cancels that timer. updatePriceHint sets the price that updateBalance
 * compares with the balance, so the price should be set first for the header to match it.
 */
package gm.passion.app.ui.read.views

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout


import gm.passion.app.R
import gm.passion.app.databinding.FrReadingPreferencesBinding
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.ThemePalette
import gm.passion.app.models.interfaces.TimerLockOverlayView
import gm.passion.app.util.CountDownTimerPausable

import java.time.LocalDateTime
import java.time.ZoneId

class ChapterLockTimerView2(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), TimerLockOverlayView {


    /**
     * Milliseconds the latest timer started from, and 0 until setupTimer runs with a non-null
     * interval.
     */
    private var initialCounter = 0L
    private var counterTimer: CountDownTimerPausable? = null
    private val binding: FrReadingPreferencesBinding
    private var callback: ChapterLockTimerCallback? = null
    /**
     * Coin price that updateBalance uses to choose the header text; it stays 33 until
     * updatePriceHint sets it.
     */
    private var chapterPriceInCoins = 33

    interface ChapterLockTimerCallback {}

    init {
        // Inflated with attachToRoot false and added by hand, so bind receives the inflated root
        // rather than this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.fr_reading_preferences, this, false)
        addView(view)
        binding = FrReadingPreferencesBinding.bind(view)
    }

    override fun fetchInitialTimerTime(): Long = initialCounter

    override fun onDetachedFromWindow() {
        counterTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun setTimerFinishCallback(callback: ChapterLockTimerCallback?) {
        this.callback = callback
    }

    fun setUnlockCallback(callback: View.OnClickListener?) {
        binding.btDone?.setOnClickListener(callback)
    }
    fun setupTimer(interval: Long?, endTime: Long?) {
        // A null interval returns early, which leaves any running timer and the stored start value
        // unchanged even when endTime is given.
        if(interval == null)return

        // With an end time, count down the milliseconds left until it; otherwise use the interval as is.
        val initialCounter = endTime?.let {
            // The current time is cut to whole seconds before scaling to milliseconds, so an
            // endTime of 1,000,060,000 with now at 1,000,000 s gives 60,000 ms; a past endTime
            // gives zero or less.
            it - LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond().times(1000)
        } ?: interval
        this.initialCounter = initialCounter
        // Cancelling first keeps only one countdown alive when setupTimer is called again.
        counterTimer?.cancel()
        counterTimer = object : CountDownTimerPausable(initialCounter, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {}
        }.apply { start() }
    }

    fun updateBalance(balance: CoinBalance?) {
        binding.apply {
            tvHeaderLanguage?.text = String.format(
                context.getString(R.string.locked_chapter_coins_have),
                if(balance?.coins == null) 0 else balance.coins
            )

            // Null balance or coins counts as 0; with 40 coins and a price of 33 the unlock text
            // is shown, and with 20 coins the get-more text.
            if((balance?.coins?:0) >= chapterPriceInCoins ) {
                tvHeader?.text = String.format(
                    context.getString(R.string.locked_chapter_coins_unlock),
                    chapterPriceInCoins
                )
            }
            else{
                tvHeader?.text = context.getString(R.string.locked_chapter_coins_get_more)
            }
        }
    }

    fun updatePalette(palette: ThemePalette) {
        // Each of these views is recoloured only if it really is a TextView, because the as? cast
        // yields null otherwise and the call is skipped.
        binding.apply {
            (scrollView as? TextView)?.setTextColor(palette.mainTextColor)
            (langSpacer as? TextView)?.setTextColor(palette.mainTextColor)
            (langEnglish as? TextView)?.setTextColor(palette.mainTextColor)
            (hvHeader as? TextView)?.setTextColor(palette.mainTextColor)
            tvHeaderLanguage?.setTextColor(palette.secondaryTextColor)
            genresContainerWrapper?.background = palette.overlayBackground
        }
    }

    fun updatePriceHint(priceInCoins: Int?) {
        binding.apply {
            // A null price shows 33, the same fallback stored below, so updateBalance later
            // compares against the shown value.
            tvHeader?.text = String.format(
                context.getString(R.string.locked_chapter_coins_unlock),
                priceInCoins ?: 33
            )
            // Lets header text that is too long for the view scroll inside it.
            tvHeader?.movementMethod = ScrollingMovementMethod()
            chapterPriceInCoins = priceInCoins ?: 33
        }
    }
}
