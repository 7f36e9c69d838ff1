/*
 * Formats a localized free-trial notice and, when the medium font loads, sets both the trial-days
 * value and the trial-price phrase in that font. The locale comes from the stored language choice,
 * and the text and its spans are returned together as one SpannableString.
 */
package gm.passion.app.domain.usecases.book_preview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import gm.passion.app.R
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.ui.v2.utils.CustomTypefaceSpan
import gm.passion.app.util.extensions.getStringByLocale
import java.util.Locale

class BuildSubscriptionBannerTextUseCase(
    private val context: Context,
    private val languageSharedPref: LanguageSharedPref,
) {
    operator fun invoke(trialPeriod: String?): SpannableString {
        val locale = Locale(languageSharedPref.getSelectedLanguageV2())
        // A null trial period falls back to the default trial-days resource, which is read with
        // the context's own locale rather than the selected one.
        val days = trialPeriod ?: context.resources.getString(R.string.free_trial_days)
        val fullText = buildString {
            append(context.getStringByLocale(R.string.free_notice_text, locale, days))
        }

        val spannableString = SpannableString(fullText)

        ResourcesCompat.getFont(context, R.font.sf_pro_text_medium)?.let { font ->
            val freeTrialStartIndex = fullText.indexOf(days)
            val freeTrialEndIndex = freeTrialStartIndex + days.length

            val trialPriceText = context.getStringByLocale(R.string.then_day_trial_price, locale)
            val trialPriceStartIndex = fullText.indexOf(trialPriceText)
            val trialPriceEndIndex = trialPriceStartIndex + trialPriceText.length

            // Spans are applied only when both texts are found; otherwise, as with a missing font,
            // the string is returned unstyled.
            if (freeTrialStartIndex != -1 && freeTrialEndIndex != -1 && trialPriceStartIndex != -1 && trialPriceEndIndex != -1) {
                spannableString.setSpan(
                    CustomTypefaceSpan(font), trialPriceStartIndex, trialPriceEndIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    CustomTypefaceSpan(font), freeTrialStartIndex, freeTrialEndIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        return spannableString
    }
}
