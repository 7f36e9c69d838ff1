/*
 * Builds the coin paywall overlay from a layout, keeps references to its child views and runs a
 * repeating glare sweep across it. The glare is a 700 ms horizontal TranslateAnimation. Its
 * listener hides the glare when a sweep ends, and a Main-dispatcher coroutine makes it visible and
 * starts it again. The loop is launched in init and relaunched by onAttachedToWindow only when no
 * active job exists, so a fresh attach keeps the loop from init. Callers fill the texts through
 * updatePriceHint and updateBalance, tint them through updatePalette, and register click listeners
 * through the two setters.
 */
package gm.passion.app.ui.read.views

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout


import gm.passion.app.R
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.models.ThemePalette

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The coin lock overlay: price, balance, the unlock button and the auto-unlock checkbox.
 */
class ChapterLockOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Holds the coroutine that runs the glare loop; it is assigned in init and onAttachedToWindow
     * and cancelled in onDetachedFromWindow.
     */
    var animationJob: Job? = null
    /**
     * Every child reference comes from findViewById and is nullable, and every use goes through a
     * safe call, so a missing id only disables that part of the overlay.
     */
    val pbAfterPurchaseLockOverlay: ProgressBar?
    val afterPurchaselockOverlay: View?
    val paywallOverlay: ConstraintLayout?
    val glareView: ImageView?
    val btUnlock: LinearLayout?
    val tvPaywallTitle: TextView?
    val tvPaywallSubTitle: TextView?
    val cbAutoUnlock: CheckBox?
    val tvCoinBalance: TextView?
    val tvChapterPrice: TextView?

    val glareAnimation: TranslateAnimation

    init {
        // Inflates into this view, which must happen before the findViewById lookups below can
        // find anything.
        View.inflate(getContext(), R.layout.layout_lock_overlay_v2, this)

        pbAfterPurchaseLockOverlay = findViewById(R.id.pbAfterPurchaseLockOverlay)
        afterPurchaselockOverlay = findViewById(R.id.afterPurchaselockOverlay)
        glareView = findViewById(R.id.glare)
        paywallOverlay = findViewById(R.id.paywallOverlay)
        tvPaywallTitle = findViewById(R.id.tvPaywallTitle)
        tvPaywallSubTitle = findViewById(R.id.tvPaywallSubTitle)
        btUnlock = findViewById(R.id.btUnlock)
        tvCoinBalance = findViewById(R.id.tv_coin_balance)
        tvChapterPrice = findViewById(R.id.tv_chapter_price)
        cbAutoUnlock = findViewById(R.id.cb_auto_unlock)

        animationJob?.cancel()
        // Moves from x offset 0 to the dimension resource with no vertical change. With the 1400
        // ms loop delay, each cycle has a 700 ms sweep followed by about 700 ms with the glare
        // hidden.
        glareAnimation = TranslateAnimation(
            0f,
            resources.getDimension(R.dimen.chapter_lock_translation),
            0f,
            0f
        ).apply {
            duration = 700
            interpolator = LinearInterpolator()
        }
        glareAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Hides the glare after each sweep; the loop sets it back to VISIBLE before it
            // restarts the animation.
            override fun onAnimationEnd(animation: Animation) {
                glareView?.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        glareView?.startAnimation(glareAnimation)
        // Replays the glare sweep every 1.4 s until the job is cancelled
        animationJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                if (glareAnimation != null) {
                    glareView?.visibility = VISIBLE
                    glareView?.startAnimation(glareAnimation)
                    delay(1400)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The test is true both for a null job and for one that was cancelled or finished. A first
        // attach after construction finds the job from init still active and keeps it, while a
        // reattach after onDetachedFromWindow launches a new loop.
        if (animationJob?.isActive != true) {
            animationJob = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    glareView?.visibility = VISIBLE
                    glareView?.startAnimation(glareAnimation)
                    delay(1400)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // This is the only place the loop is cancelled. onAttachedToWindow relaunches it when the
        // view is attached again.
        animationJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun updatePalette(palette: ThemePalette) {
        tvPaywallTitle?.setTextColor(palette.mainTextColor)
        tvPaywallSubTitle?.setTextColor(palette.mainTextColor)
        cbAutoUnlock?.setTextColor(palette.mainTextColor)
        tvChapterPrice?.setTextColor(palette.mainTextColor)
        tvCoinBalance?.setTextColor(palette.secondaryTextColor)
        paywallOverlay?.background = palette.overlayBackground
    }

    fun updatePriceHint(price: Int) {
        // The string resource is used as a format pattern with the price as its argument,
        // formatted in the default locale.
        val formattedPrice = String.format(context.getString(R.string.chapter_price), price)
        tvChapterPrice?.text = formattedPrice
        // Lets the price text scroll inside its bounds when it is longer than the view; a new
        // instance is set on each call.
        tvChapterPrice?.movementMethod = ScrollingMovementMethod()
    }

    fun updateBalance(unlock: CoinBalanceWithAutoUnlock) {
        val formattedBalance = String.format(context.getString(R.string.your_coins), unlock.coins)
        tvCoinBalance?.text = formattedBalance
        // Setting isChecked from code does not fire the OnClickListener set through
        // setCheckboxCallback, so refreshing the balance does not trigger that callback.
        cbAutoUnlock?.isChecked = unlock.autoUnlock
    }

    /**
     * Passing null removes the current listener.
     */
    fun setUnlockCallback(listener: OnClickListener?) {
        btUnlock?.setOnClickListener(listener)
    }

    fun setCheckboxCallback(listener: OnClickListener?) {
        cbAutoUnlock?.setOnClickListener(listener)
    }
}
