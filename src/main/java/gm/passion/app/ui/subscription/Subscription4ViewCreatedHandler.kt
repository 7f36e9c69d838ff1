/*
 * Handles each emission for the Subscription4 screen in one callable class, with classId choosing
 * which kind of value p1 must be: 0 for a Result of subscription state, 1 for a Boolean layout
 * toggle, 2 for the screen's view data, and anything else for a clicked View. Each branch writes
 * only to the fragment's binding or hands work to the view model, so instances are meant to be
 * passed wherever a plain (Any?) -> Unit callback is accepted. The classId 2 branch itself creates
 * a classId 1 instance and wires it to the view model's old-screen flow, so the layout toggle only
 * ever runs after screen data has arrived.
 */
package gm.passion.app.ui.subscription

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.airbnb.paris.extensions.style

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.Subscription4ViewData
import gm.passion.app.models.SubscriptionRow4
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.util.extensions.getFullPricePeriod
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.visible
import gm.passion.app.util.extensions.getIntroductoryPricePeriodWithNumber

import kotlinx.coroutines.launch

/**
 * The classId is fixed per instance, so one instance always expects the same type of p1; passing
 * any other type makes the cast in that branch throw ClassCastException.
 */
class Subscription4ViewCreatedHandler(
    private val fragment: Subscription4Fragment,
    private val classId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // A cast that fails throws rather than skipping, and a successful cast smart-casts
                // p1 for the status check below.
                p1 as Result<*>
                when (p1.status) {
                    Status.Success -> {
                        (p1.data as SubscriptionStateViewData?)?.let {
                            if (it.subscribed) {
                                // notifySubscribed is started on the fragment's lifecycleScope, so
                                // it is cancelled if the fragment is destroyed before it finishes.
                                fragment.lifecycleScope.launch { fragment.notifySubscribed() }
                            }
                        }
                        // Success hides the progress bar even when data is null or the user is not
                        // subscribed.
                        with(fragment.binding) {
                            progressBar3.visibility = View.GONE
                        }
                    }
                    Status.Error -> {
                        with(fragment.binding) {
                            progressBar3.visibility = View.GONE
                        }
                    }
                    Status.Loading -> {
                        with(fragment.binding) {
                            progressBar3.visibility = View.VISIBLE
                        }
                    }
                }
            }
            1 -> {
                // When true, the price texts are restyled so the subscription price reads as the
                // header and the first-week line as small print. When false, the auto-renewal and
                // cancellation texts are shown instead.
                p1 as Boolean

                if (p1) {
                    with(fragment.binding) {
                        policyContainer.visible()

                        // Colors are set after style() so that they override any text color the
                        // applied style brings.
                        tvFirstWeek.style(R.style.PriceTextSmall)
                        tvSubscriptionPrice.style(R.style.HeaderText)

                        tvSubscriptionPrice.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.txt100))

                        tvFirstWeek.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.txt90))

                        // Adds the navigation bar inset as a margin, keeping the policy texts
                        // clear of the system navigation bar.
                        fragment.binding.policyContainer.applyInsetter {
                            type(navigationBars = true) {
                                margin()
                            }
                        }
                    }
                }
                else {
                    with(fragment.binding) {
                        tvAutoRenewal.visible()
                        policyContainer.visible()
                        tvCancelYourSub.visible()
                    }
                }
            }
            2 -> {
                p1 as Subscription4ViewData

                with(fragment.binding) {
                    // The continue button is shown before any product checks, so it appears even
                    // when product or pricing data is missing.
                    btContinueContainer.visibility = View.VISIBLE

                    p1.product?.let {
                        val productViewData = p1.productPricingInfoViewData
                        if (productViewData != null) {
                            val id = p1.id
                            val revenueCatModel = it.product
                            // When there is no store product, return@let leaves only this block:
                            // header and price texts stay untouched, while the observer and promo
                            // rows below still run.
                            val product = revenueCatModel?.product ?: return@let

                            // For id "13", the plan's periodValue is used both to pick the plural
                            // form and as its format argument, so a value of 7 yields the "7 days"
                            // wording. When periodValue is null, all three texts keep their
                            // previous values.
                            if (id == "13") {
                                val trialPeriod = productViewData.secondaryPlanInfo?.periodValue
                                trialPeriod?.let { intTrial ->
                                    tvFirstWeek.text = fragment.resources.getQuantityString(
                                        R.plurals.days_for_free, intTrial, intTrial
                                    )
                                    tvHeader.text = fragment.resources.getQuantityString(
                                        R.plurals.premium_for_days, intTrial, intTrial
                                    )
                                    tvStartFreeTrial.text = fragment.getString(R.string.start_trial_h_c)
                                }
                            }
                            else if (productViewData.secondaryPlanInfo != null) {
                                tvFirstWeek.text = fragment.getString(
                                    R.string.first_week,
                                    productViewData.secondaryPlanInfo?.priceFormatted,
                                    productViewData.getIntroductoryPricePeriodWithNumber(fragment.requireContext())
                                )
                            }

                            tvHeader.visibility = View.VISIBLE

                            // With a secondary plan, the full price is worded as billing after the
                            // introductory period. For id "13", tvFirstWeek keeps the trial text
                            // set above.
                            if (productViewData.secondaryPlanInfo != null) {
                                tvSubscriptionPrice.text = String.format(
                                    fragment.getString(R.string.full_billing_after_first_week),
                                    product.price.formatted,
                                    productViewData.getFullPricePeriod(fragment.requireContext())
                                )
                            }
                            else {
                                // Without a secondary plan there is no introductory offer to
                                // describe, so the first-week line is hidden and the plain
                                // full-billing text is used.
                                tvFirstWeek.visibility = View.GONE

                                tvSubscriptionPrice.text = String.format(
                                    fragment.getString(R.string.full_billing),
                                    product.price.formatted,
                                    productViewData.getFullPricePeriod(fragment.requireContext())
                                )
                            }
                        }
                    }

                    // Old subscription screen toggle
                    fragment.viewModel.showOldSubscriptionScreen.asLiveData().observe(
                        fragment.viewLifecycleOwner,
                        fragment.handleResourceData(onSuccess = Subscription4ViewCreatedHandler(fragment, 1))
                    )

                    // Rows map by position onto six fixed promo views. Items past index 5 are
                    // ignored, and with fewer than six items the remaining promos keep whatever
                    // they showed before. An item that is not a SubscriptionRow4 throws on the
                    // cast.
                    p1.list.forEachIndexed { index, item ->
                        val row = item as SubscriptionRow4
                        when (index) {
                            0 -> {
                                promo1.setImage(row.image)
                                promo1.setTitleText(row.title)
                            }
                            1 -> {
                                promo2.setImage(row.image)
                                promo2.setTitleText(row.title)
                            }
                            2 -> {
                                promo3.setImage(row.image)
                                promo3.setTitleText(row.title)
                            }
                            3 -> {
                                promo4.setImage(row.image)
                                promo4.setTitleText(row.title)
                            }
                            4 -> {
                                promo5.setImage(row.image)
                                promo5.setTitleText(row.title)
                            }
                            5 -> {
                                promo6.setImage(row.image)
                                promo6.setTitleText(row.title)
                            }
                        }
                    }
                    // Both divider lines are shown whatever the number of rows.
                    line1.visibility = View.VISIBLE
                    line2.visibility = View.VISIBLE
                }
            }
            else -> {
                p1 as View
                // A fragment that is no longer attached to an activity ignores the click and
                // leaves the progress bar as it was.
                fragment.activity?.let { activity ->
                    with(fragment.binding) {
                        progressBar3.visibility = View.VISIBLE

                        when {
                            // The fake-purchase path calls purchaseItem without an activity, while
                            // the real path hands the activity over for the purchase flow. Both
                            // run on viewModelScope with the IO dispatcher, so the purchase is not
                            // tied to this view's lifecycle.
                            fragment.viewModel.configPref.isFakePurchase() -> {
                                fragment.viewModel.viewModelScope.launch(fragment.viewModel.ioDispatcher) {
                                    fragment.viewModel.purchaseItem()
                                }
                            }
                            else -> {
                                fragment.viewModel.viewModelScope.launch(fragment.viewModel.ioDispatcher) {
                                    fragment.viewModel.purchaseItem(activity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
