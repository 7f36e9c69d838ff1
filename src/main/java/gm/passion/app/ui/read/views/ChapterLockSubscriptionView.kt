/*
 * Inflates the subscription paywall through view binding and routes click listeners to its buttons
 * and legal links. updatePalette tints the texts from the palette. It gives the price and legal
 * lines the palette's secondary color in the dark theme and fixed white resources in every other
 * theme. updateUnlockButtonState switches the subscription button between a plain unlock label and
 * a bonus offer that shows a fixed amount.
 */
package gm.passion.app.ui.read.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat


import gm.passion.app.R
import gm.passion.app.databinding.LayoutSubscriptionOverlayV2Binding
import gm.passion.app.models.ReaderTheme
import gm.passion.app.models.ThemePalette

/**
 * The lock overlay that offers the subscription, with the coin unlock beside it.
 */
class ChapterLockSubscriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view.
     * Because it is created during property initialization, it is ready before any method is
     * called.
     */
    val binding: LayoutSubscriptionOverlayV2Binding =
        LayoutSubscriptionOverlayV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shown as the text "500" on the unlock button's bonus label when updateUnlockButtonState gets
     * false.
     */
    val bonusForSecondaryPurchase = 500

    /**
     * Four views share one listener, so a tap on the coin button, the price text or either of the
     * two other bound views runs the same action.
     */
    fun setUnlockCallback(listener: OnClickListener?) {
        with(binding) {
            btUnlockWithCoins.setOnClickListener(listener)
            tvChapterPrice.setOnClickListener(listener)
            imageView17.setOnClickListener(listener)
            textView292.setOnClickListener(listener)
        }
    }

    /**
     * Unlike setUnlockCallback, this listener goes only to btUnlock.
     */
    fun setUnlockPurchaseCallback(listener: OnClickListener?) {
        binding.btUnlock.setOnClickListener(listener)
    }

    fun setBonusCallback(listener: OnClickListener?) {
        binding.btShowBenefits.setOnClickListener(listener)
    }

    fun setPrivacyCallback(listener: OnClickListener?) {
        binding.tvPrivacyPolicy.setOnClickListener(listener)
    }

    fun setSubscriptionTermsCallback(listener: OnClickListener?) {
        binding.tvSubscriptionTerms.setOnClickListener(listener)
    }

    fun setTosCallback(listener: OnClickListener?) {
        binding.tvTos.setOnClickListener(listener)
    }

    fun updatePalette(palette: ThemePalette) {
        with(binding) {
            tvPaywallSubTitle.setTextColor(palette.mainTextColor)
            textView292.setTextColor(palette.mainTextColor)
            tvChapterPrice.setTextColor(palette.mainTextColor)
            tvPaywallSubTitle.setTextColor(palette.mainTextColor)
            paywallOverlay.background = palette.overlayBackground

            // Only ReaderTheme.DARK uses the palette's secondary color. Any other theme gets fixed
            // resources, with white60 for textView293 and white for the other four views.
            if (palette.theme == ReaderTheme.DARK) {
                textView293.setTextColor(palette.secondaryTextColor)
                tvSubprice.setTextColor(palette.secondaryTextColor)
                tvPrivacyPolicy.setTextColor(palette.secondaryTextColor)
                tvTos.setTextColor(palette.secondaryTextColor)
                tvSubscriptionTerms.setTextColor(palette.secondaryTextColor)
            } else {
                // All five colors are resolved through tvSubprice's context.
                textView293.setTextColor(
                    ContextCompat.getColor(
                        tvSubprice.context, R.color.white60
                    )
                )
                tvSubprice.setTextColor(
                    ContextCompat.getColor(
                        tvSubprice.context, R.color.white
                    )
                )
                tvPrivacyPolicy.setTextColor(
                    ContextCompat.getColor(
                        tvSubprice.context, R.color.white
                    )
                )
                tvTos.setTextColor(
                    ContextCompat.getColor(
                        tvSubprice.context, R.color.white
                    )
                )
                tvSubscriptionTerms.setTextColor(
                    ContextCompat.getColor(
                        tvSubprice.context, R.color.white
                    )
                )
            }

            // The underline is applied on every call in either theme, by setting the flag directly
            // on each view's paint.
            tvSubscriptionTerms.paint.isUnderlineText = true
            tvPrivacyPolicy.paint.isUnderlineText = true
            tvTos.paint.isUnderlineText = true
        }
    }

    /**
     * When true, it hides the bonus label and icon and shows the plain unlock texts. When false,
     * it shows both, puts 500 in the bonus label and switches to the bonus texts. The strings are
     * read from resources on each call, so repeated calls simply overwrite the labels.
     */
    fun updateUnlockButtonState(isPurchased: Boolean) {
        with(binding) {
            if (isPurchased) {
                tvUnlockBtnBonus.visibility = GONE
                ivUnlockBtn.visibility = GONE
                tvUnlockText.text = tvUnlockText.context.getString(R.string.unlock)
                textView29.text = textView29.context.getString(R.string.unlock_now)
            } else {
                tvUnlockBtnBonus.visibility = VISIBLE
                ivUnlockBtn.visibility = VISIBLE
                tvUnlockBtnBonus.text = bonusForSecondaryPurchase.toString()
                tvUnlockText.text = tvUnlockText.context.getString(R.string.get_bonus)
                textView29.text = textView29.context.getString(R.string.only_1_99)
            }
        }
    }
}
