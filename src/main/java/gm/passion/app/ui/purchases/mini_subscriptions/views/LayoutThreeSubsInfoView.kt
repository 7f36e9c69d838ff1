/*
 * Builds a three-part subscription info panel by inflating layout_three_subs into this FrameLayout
 * and gathering its required child views into a single binding object. Construction fails at once
 * if any expected view is missing or has the wrong root type. After init, each setter reaches a
 * view through that binding, either attaching a click listener or filling a formatted string
 * resource. The subscription terms, privacy policy and terms-of-service texts are underlined once,
 * during init.
 */
package gm.passion.app.ui.purchases.mini_subscriptions.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import gm.passion.app.R
import gm.passion.app.databinding.FrSettingsBinding
import gm.passion.app.databinding.LayoutThreeSubBenefitsBinding

@StabilityInferred(parameters = 0)
class LayoutThreeSubsInfoView(
    context: Context,
    attributeSet: AttributeSet?
) :
    FrameLayout(context, attributeSet, 0) {

    val binding: FrSettingsBinding

    init {
        // Passing this as the root with attachToRoot false makes the inflater build FrameLayout
        // layout params for the inflated view, which addView then applies.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_three_subs, this, false)
        addView(view)

        // Each lookup throws through requireChild if the id is absent, so a layout missing any of
        // these views fails during construction rather than later in a setter.
        val btContinue = view.requireChild<MaterialButton>(R.id.btContinue)
        val emptyArea = view.requireChild<View>(R.id.emptyArea)
        val ivClose = view.requireChild<ImageView>(R.id.ivClose)
        val llContent = view.requireChild<LinearLayoutCompat>(R.id.llContent)
        val tvAutoRenew = view.requireChild<TextView>(R.id.tvAutoRenew)
        val tvBenefits = view.requireChild<TextView>(R.id.tvBenefits)
        val tvDescription = view.requireChild<TextView>(R.id.tvDescription)
        val tvHowTo1 = view.requireChild<TextView>(R.id.tvHowTo1)
        val tvHowTo2 = view.requireChild<TextView>(R.id.tvHowTo2)
        val tvPrivacyPolicy = view.requireChild<TextView>(R.id.tvPrivacyPolicy)
        val tvRenewInfo = view.requireChild<TextView>(R.id.tvRenewInfo)
        val tvSubscriptionTerms = view.requireChild<TextView>(R.id.tvSubscriptionTerms)
        val tvTimer = view.requireChild<TextView>(R.id.tvTimer)
        val tvTos = view.requireChild<TextView>(R.id.tvTos)
        val vBenefitsContainer = view.requireChild<LinearLayout>(R.id.vBenefitsContainer)
        val vBenefits = view.requireChild<View>(R.id.vBenefits)

        // These lookups' results are discarded; they only check that the benefit rows exist.
        // tvBenefit3 is kept because setTimerBenefitText writes to it through benefitsBinding.
        vBenefits.requireChild<TextView>(R.id.tvBenefit1)
        vBenefits.requireChild<TextView>(R.id.tvBenefit2)
        val tvBenefit3 = vBenefits.requireChild<TextView>(R.id.tvBenefit3)
        vBenefits.requireChild<TextView>(R.id.tvBenefit4)
        vBenefits.requireChild<TextView>(R.id.tvBenefits)
        // Casting vBenefits here, and the inflated root below, to LinearLayout throws
        // ClassCastException if the layout uses another type.
        val benefitsBinding = LayoutThreeSubBenefitsBinding(vBenefits as LinearLayout, tvBenefit3, 1)

        binding = FrSettingsBinding(
            view as LinearLayout,
            btContinue, emptyArea, ivClose, llContent, tvAutoRenew,
            tvBenefits, tvDescription, tvHowTo1, tvHowTo2, tvPrivacyPolicy,
            tvRenewInfo, tvSubscriptionTerms, tvTimer, tvTos, vBenefitsContainer,
            benefitsBinding
        )

        // Underlining is set on each TextView's paint, marking the three link texts.
        tvSubscriptionTerms.paint.isUnderlineText = true
        tvPrivacyPolicy.paint.isUnderlineText = true
        tvTos.paint.isUnderlineText = true
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Each setter casts a binding field to the concrete view type it needs, so that field's
     * runtime type must match or the call throws ClassCastException; passing null clears the
     * listener.
     */
    fun setCloseButtonListener(listener: OnClickListener?) {
        (binding.btEnableNotifications as ImageView).setOnClickListener(listener)
    }

    fun setContinueClickListener(listener: OnClickListener?) {
        (binding.rootView as MaterialButton).setOnClickListener(listener)
    }

    fun setEmptyAreaClickListener(listener: OnClickListener?) {
        binding.copyPopup.setOnClickListener(listener)
    }

    /**
     * The coin count is formatted into the subs_layout_how_to_coins string; setSecondHowToCoins
     * does the same with subs_layout_how_to_coins2.
     */
    fun setFirstHowToCoins(coins: Int) {
        (binding.tvUserId as TextView).text = resources.getString(R.string.subs_layout_how_to_coins, coins)
    }

    /**
     * The given text is inserted unchanged as the format argument of common_subscribe_for.
     */
    fun setPrice(text: String) {
        (binding.btPreferredLanguage as TextView).text =
            resources.getString(R.string.common_subscribe_for, text)
    }

    fun setPrivacyPolicyListener(listener: OnClickListener?) {
        (binding.btRedeemSubscription as TextView).apply {
            setOnClickListener(listener)
        }
    }

    fun setSecondHowToCoins(coins: Int) {
        (binding.btSubTerms as TextView).text = resources.getString(R.string.subs_layout_how_to_coins2, coins)
    }

    fun setSubscriptionTermsClickListener(listener: OnClickListener?) {
        (binding.btTermsConditions as TextView).setOnClickListener(listener)
    }

    /**
     * Writes the hour count into the third benefit row, reaching it through the nested benefits
     * binding built in init.
     */
    fun setTimerBenefitText(hours: Int) {
        (binding.switchNotifications as LayoutThreeSubBenefitsBinding).tvBenefit3.text =
            resources.getString(R.string.subs_layout_benefit3_hours, hours)
    }

    fun setTosListener(listener: OnClickListener?) {
        (binding.hvTitleHeader as TextView).setOnClickListener(listener)
    }
}
