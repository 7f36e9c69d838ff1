/*
 * Packs several unrelated dialog callbacks into one function object, with the constructor's
 * classId choosing the behaviour. invoke casts the incoming value to the type its id expects: a
 * View for 0 and 1, Boolean for 2, 3 and any other unlisted id, Int for 4, Pair for 5 and Result
 * for 6 and 7. A mismatched value throws a ClassCastException. Route 6 fills the three product
 * cards and attaches ThreeSubscriptionsMiniShopDialogClickListener6 to 8. Route 7 handles purchase
 * results and either releases the purchase lock those listeners set or closes the shop.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.util.extensions.getPriceAmount
import gm.passion.app.util.extensions.toast

import kotlinx.coroutines.launch

/**
 * Observer and click callbacks of the dialog; [classId] selects which one this instance is.
 */
class ThreeSubscriptionsMiniShopDialogInitListeners2(
    private val dialog: ThreeSubscriptionsMiniShopDialog,
    private val classId: Int
) : (Any?) -> Unit {

    /**
     * Any classId outside 0 to 7 falls through to onBooleanChanged, which only starts a banner
     * fetch and ignores the value.
     */
    override operator fun invoke(value: Any?) {
        when (classId) {
            0, 1 -> onClick(value as View)
            2, 3 -> onBooleanChanged(value as Boolean?)
            4 -> {
                // A null value throws a NullPointerException here. The same Int fills both the
                // benefit line and the info view.
                val timerBenefit = (value as Int?)!!
                dialog.binding.vgThreeSubsBenefits.tvBenefit3.text =
                    dialog.resources.getString(R.string.three_sub_benefit_timer, timerBenefit)
                dialog.binding.infoView.setTimerBenefitText(timerBenefit)
            }
            5 -> {
                // The first element may be any Number (Int or Long) and is narrowed to an Int
                // destination id. The second is an optional Bundle.
                val destination = value as Pair<*, *>
                dialog.controller.navigate((destination.first as Number).toInt(), destination.second as Bundle?)
            }
            6, 7 -> onResult(value as Result<*>)
            else -> onBooleanChanged(value as Boolean?)
        }
    }

    private fun onClick(v: View) {
        when (classId) {
            0 -> dialog.goBack()
            else -> {
                // The flag is set on the dialog before navigation is requested.
                dialog.triggeredFromBanner = true
                dialog.lifecycleScope.launch { dialog.viewModel.navigateToSubscription() }
            }
        }
    }

    private fun onBooleanChanged(value: Boolean?) {
        when (classId) {
            // Id 2 dismisses whatever the Boolean is, even when it is null or false.
            2 -> dialog.dismissAllowingStateLoss()
            // A null value throws a NullPointerException here.
            3 -> if (value!!) {
                dialog.binding.vgSubscriptionBanner.visibility = View.VISIBLE
            } else {
                dialog.binding.vgSubscriptionBanner.visibility = View.GONE
            }
            else -> dialog.lifecycleScope.launch { dialog.viewModel.fetchSubscriptionBanner() }
        }
    }

    private fun onResult(result: Result<*>) {
        when (classId) {
            6 -> if (result.status == Status.Success) {
                val data = result.data as PurchaseViewData?
                if (data != null) {
                    val productsMap = data.productsMap
                    val productsIds = data.productsIds
                    val coinPacksViews = dialog.coinPacksViews
                    // The list is cleared first so that a repeated Success emission does not
                    // append the cards twice. The order pairs productsIds[0] with product1, [1]
                    // with product3 and [2] with product2. For example, ["week.sub", "week.sub.9",
                    // "week.sub.15"] puts week.sub.15 on product2.
                    coinPacksViews.clear()
                    coinPacksViews.add(dialog.binding.product1)
                    coinPacksViews.add(dialog.binding.product3)
                    coinPacksViews.add(dialog.binding.product2)
                    // Card at position i shows the product with id productsIds[i]
                    coinPacksViews.forEachIndexed { index, view ->
                        if (index <= productsIds.lastIndex) {
                            when (productsIds[index]) {
                                "week.sub" -> {
                                    val product = productsMap["week.sub"]
                                    product?.product?.product
                                    val formattedPrice = String.format("%.2f", product?.product?.product?.getPriceAmount())
                                    product?.product?.product?.price?.currencyCode
                                    product?.getPriceWithSymbol()
                                    view.setNumberOfChapters("13")
                                    view.setDiscount("+20%")
                                    // A product missing from productsMap passes a null price to
                                    // the card.
                                    view.setPrice(product?.getPriceWithSymbol3())
                                    view.setChapterBonus("9")
                                    view.setViewCallback(ThreeSubscriptionsMiniShopDialogClickListener6(dialog))
                                    // The third argument is the card's product position (0, 1 or
                                    // 2), and it is different from the card's index in
                                    // coinPacksViews.
                                    view.setInfoViewCallBack(ThreeSubscriptionsMiniShopDialogSetupProductsClickListener(dialog, product, 0))
                                    view.visibility = View.VISIBLE
                                }
                                "week.sub.9" -> {
                                    val product = productsMap["week.sub.9"]
                                    view.setNumberOfChapters("27")
                                    view.setPrice(product?.getPriceWithSymbol3())
                                    view.setChapterBonus("17")
                                    view.setDiscount("+45%")
                                    view.setViewCallback(ThreeSubscriptionsMiniShopDialogClickListener7(dialog))
                                    view.setInfoViewCallBack(ThreeSubscriptionsMiniShopDialogSetupProductsClickListener(dialog, product, 1))
                                    view.visibility = View.VISIBLE
                                }
                                "week.sub.15" -> {
                                    val product = productsMap["week.sub.15"]
                                    view.setNumberOfChapters("54")
                                    view.setPrice(product?.getPriceWithSymbol3())
                                    view.setChapterBonus("29")
                                    view.setDiscount("+75%")
                                    // Only this branch touches the bonus overlay, and no branch
                                    // turns it back off.
                                    view.setBonusOverlay(true)
                                    view.setViewCallback(ThreeSubscriptionsMiniShopDialogClickListener8(dialog))
                                    view.setInfoViewCallBack(ThreeSubscriptionsMiniShopDialogSetupProductsClickListener(dialog, product, 2))
                                    view.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Every non-Success or id-7 result is read as SubscriptionStateViewData whatever
                // its status. A non-blank error message releases the lock before the toast is
                // shown.
                val errorMessage = (result.data as SubscriptionStateViewData?)?.errorMessage
                if (!errorMessage.isNullOrBlank()) {
                    dialog.unlockPurchaseFlow()
                    dialog.context?.toast((result.data as SubscriptionStateViewData?)?.errorMessage ?: "")
                } else {
                    val data = result.data as SubscriptionStateViewData?
                    // A bought plan closes the shop with its results (the activity ends the
                    // last-chance offer).
                    if (data != null && data.subscribed && (result.data as SubscriptionStateViewData).unlockAfterPurchase) {
                        // The closing coroutine runs in the dialog's lifecycleScope, so it is
                        // cancelled together with the dialog.
                        dialog.lifecycleScope.launch {
                            OnViewCreated6ChildCoroutine(dialog)()
                        }
                    } else {
                        // This is reached when the data is null, the user is not subscribed, or
                        // unlockAfterPurchase is false, and it lets the cards be tapped again.
                        dialog.unlockPurchaseFlow()
                    }
                }
            }
        }
    }
}
