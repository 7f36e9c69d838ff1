/*
 * Builds a ConstraintLayout that inflates the subscription overlay layout into itself and lets
 * callers attach click listeners to its child views. Each setter replaces the listener already on
 * its views, and passing null clears it. setUnlockCallback puts one listener on four views, while
 * the other setters each target a single view.
 */
package gm.passion.app.ui.v2.audio_books.lock_overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import gm.passion.app.R
import gm.passion.app.databinding.LayoutSubscriptionOverlayV2Binding

/**
 * Hosts the subscription overlay layout and exposes setters that route clicks on its parts to
 * caller-supplied listeners.
 */
class SubscriptionAudioBookLockOverlayView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    val bonusForSecondaryPurchase = 500
    /**
     * The reader's subscription overlay layout, inflated under this view, as the reader's
     * ChapterLockSubscriptionView does.
     */
    val binding: LayoutSubscriptionOverlayV2Binding =
        LayoutSubscriptionOverlayV2Binding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * All four views get the same listener, so a tap on the button, the price text or either of
     * the other two views runs one unlock action, and null clears all four.
     */
    fun setUnlockCallback(listener: OnClickListener?) = with(binding) {
        btUnlockWithCoins.setOnClickListener(listener)
        tvChapterPrice.setOnClickListener(listener)
        imageView17.setOnClickListener(listener)
        textView292.setOnClickListener(listener)
    }
    
    /**
     * Only btUnlock gets this listener, kept apart from setUnlockCallback so the two unlock
     * buttons can run different actions.
     */
    fun setUnlockPurchaseCallback(listener: OnClickListener?) {
        binding.btUnlock.setOnClickListener(listener)
    }
    
    fun setTosCallback(listener: OnClickListener?) {
        binding.tvTos.setOnClickListener(listener)
    }
    
    fun setPrivacyCallback(listener: OnClickListener?) {
        binding.tvPrivacyPolicy.setOnClickListener(listener)
    }

    fun setSubscriptionTermsCallback(listener: OnClickListener?) {
        binding.tvSubscriptionTerms.setOnClickListener(listener)
    }
    
    
    /**
     * btShowBenefits is the only view wired here.
     */
    fun setBonusCallback(listener: OnClickListener?) {
        binding.btShowBenefits.setOnClickListener(listener)
    }
}
