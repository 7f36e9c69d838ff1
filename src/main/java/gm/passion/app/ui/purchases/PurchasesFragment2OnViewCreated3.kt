/*
 * Acts as one callback object whose behaviour depends on classId, so a single class serves several
 * observers and click handlers of PurchasesFragment2. The untyped invoke(Any?) is the entry point:
 * it casts its argument to the type each case expects and either handles it directly or forwards
 * it to the View or Boolean overload. Ids 0 and 4 to 7 are handled directly: the product grid and
 * starter pack, the ads-banner timer text, the subscription result, the coin balance and
 * navigation requests. Ids 1 to 3 take a Boolean, and 8 or any other id takes a View. An argument
 * of the wrong type fails at its cast.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.setDebouncingOnClickListener

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.ui.base.BaseActivity
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// classId selects which of the shared lambda bodies this instance runs
class `PurchasesFragment2$onViewCreated$3`(
    val fragment: PurchasesFragment2, val classId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Handles clicks. Reached through the untyped invoke for id 8 and for any id outside 0 to 8,
     * so every such id except 8 starts a starter-pack purchase.
     */
    fun invoke(view: View) {
        when (this.classId) {
            // The dialog call runs in a coroutine in the fragment's lifecycleScope, which is
            // cancelled when that lifecycle is destroyed.
            8 -> fragment.lifecycleScope.launch { fragment.viewModel.openBannerAdsTimerDialog() }

            else -> {
                // Records the selected pack before starting the purchase, the same two steps the
                // starter-pack card listener below performs.
                fragment.currentlySelectedCoinPack = "starter.pack"
                fragment.viewModel.purchaseItem("starter.pack", fragment.activity, false)
            }
        }
    }

    /**
     * Called for ids 1 to 3. The flag matters only to ids 2 and 3.
     */
    fun invoke(it: Boolean) {
        when (this.classId) {
            // The flag is ignored here: any emitted value, true or false, navigates up.
            1 -> fragment.controller.navigateUp()
            2 -> {
                // GONE, unlike INVISIBLE, also removes the banner's space from the layout.
                if (it) fragment.binding.vgAdsBanner.visibility = View.VISIBLE
                else fragment.binding.vgAdsBanner.visibility = View.GONE
            }

            else -> {
                // Only true shows the snackbar, and false does nothing. The host activity must be
                // a BaseActivity, otherwise the cast throws.
                if (it) {
                    (fragment.activity as BaseActivity).showSnackBar(
                        fragment.getString(
                            R.string.shop_facebook_reward_snackbar,
                            fragment.viewModel.facebookFlowBonusCoins
                        ), ContextCompat.getDrawable(
                            fragment.requireContext(), R.drawable.ic_snackbar_gift_coins
                        )
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        when (this.classId) {
            0 -> {
                // The argument carries an id list, whose order decides slot placement, and a map
                // from id to product details.
                val data = p1 as PurchaseViewData
                val productsMap = data.productsMap
                val productsIds = data.productsIds

                // Only six slots are filled by position. The 10000 pack has its own slot,
                // product7, handled after the loop.
                val productList = listOf(
                    fragment.binding.product1,
                    fragment.binding.product2,
                    fragment.binding.product3,
                    fragment.binding.product4,
                    fragment.binding.product5,
                    fragment.binding.product6
                )

                // Slot i shows productsIds[i]. For example, ids [100.coins, 500.coins,
                // 10000.coins] put 100 in slot 0 and 500 in slot 1, while slot 2 matches no branch
                // and is left as it was. Ids past the sixth are skipped, and slots beyond the list
                // keep their current state.
                productList.forEachIndexed { i, productView ->
                    if (i <= productsIds.lastIndex) when (productsIds[i]) {
                        "100.coins" -> {
                            // A missing map entry passes null to the price and discount setters.
                            // Coins, bonus and the listener are still set.
                            val product = productsMap["100.coins"]
                            productView.apply {
                                setCoins("100")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                // A bonus of 0 is passed for the three smallest packs. Larger
                                // packs pass amounts from 90 up to 5000.
                                setPlusCoins(0)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                // Each pack gives the listener a distinct id. Across all twelve
                                // packs the ids run from 1 to 12, not in coin order: 3000 gets 1,
                                // 5000 gets 2, 100 gets 3.
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 3))
                                // The slot is shown only after every field has been set.
                                visibility = View.VISIBLE
                            }
                        }

                        "200.coins" -> {
                            val product = productsMap["200.coins"]
                            productView.apply {
                                setCoins("200")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(0)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 4))
                                visibility = View.VISIBLE
                            }
                        }

                        "300.coins" -> {
                            val product = productsMap["300.coins"]
                            productView.apply {
                                setCoins("300")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(0)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 5))
                                visibility = View.VISIBLE
                            }
                        }

                        "500.coins" -> {
                            val product = productsMap["500.coins"]
                            productView.apply {
                                setCoins("500")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(100)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 6))
                                visibility = View.VISIBLE
                            }
                        }

                        "600.coins" -> {
                            val product = productsMap["600.coins"]
                            productView.apply {
                                setCoins("600")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(90)
                                setDiscount(product?.discount)
                                // The 600 pack is the only one that also turns on the iv600 view.
                                // The ?. skips it when that view is null.
                                iv600?.visibility = View.VISIBLE
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 7))
                                visibility = View.VISIBLE
                            }
                        }

                        "1000.coins" -> {
                            val product = productsMap["1000.coins"]
                            productView.apply {
                                setCoins("1000")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(200)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 8))
                                visibility = View.VISIBLE
                            }
                        }

                        "1500.coins" -> {
                            val product = productsMap["1500.coins"]
                            productView.apply {
                                setCoins("1500")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(525)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 9))
                                visibility = View.VISIBLE
                            }
                        }

                        "2000.coins" -> {
                            val product = productsMap["2000.coins"]
                            productView.apply {
                                setCoins("2000")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(800)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 10))
                                visibility = View.VISIBLE
                            }
                        }

                        "2500.coins" -> {
                            val product = productsMap["2500.coins"]
                            productView.apply {
                                setCoins("2500")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(625)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                // This badge appears only when no 10000 pack is offered.
                                if (!productsIds.contains("10000.coins")) iv2500?.visibility = View.VISIBLE
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 11))
                                visibility = View.VISIBLE
                            }
                        }

                        "3000.coins" -> {
                            val product = productsMap["3000.coins"]
                            productView.apply {
                                setCoins("3000")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(900)
                                setDiscount(product?.discount)
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 1))
                                visibility = View.VISIBLE
                            }
                        }

                        "5000.coins" -> {
                            val product = productsMap["5000.coins"]
                            productView.apply {
                                setCoins("5000")
                                setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                setPlusCoins(2000)
                                setDiscount(product?.discount)
                                iv5000?.visibility = View.VISIBLE
                                // Only the 5000 pack is restyled, with best-value card and bottom
                                // backgrounds and a best-value price colour, all read from the
                                // view's own resources.
                                card?.background = ResourcesCompat.getDrawable(
                                    resources, R.drawable.shop_pack_card_best_value, null
                                )
                                cardBottom?.background = ResourcesCompat.getDrawable(
                                    resources, R.drawable.shop_pack_card_bottom_best_value, null
                                )
                                tvPrice?.setTextColor(
                                    ResourcesCompat.getColor(
                                        resources, R.color.shop_price_best_value, null
                                    )
                                )
                                setPrice(product?.getPriceWithSymbol())
                                setViewCallback(PurchasesFragment2ClickListener(fragment, 2))
                                visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // The 10000 pack goes to product7 wherever it sits in the list, and unlike the
                // other packs no undiscounted price is set for it.
                if (productsIds.contains("10000.coins")) {
                    val product = productsMap["10000.coins"]
                    fragment.binding.product7.apply {
                        setCoins("10000")
                        setPlusCoins(5000)
                        setDiscount(product?.discount)
                        setPrice(product?.getPriceWithSymbol())
                        setViewCallback(PurchasesFragment2ClickListener(fragment, 12))
                        visibility = View.VISIBLE
                    }
                }

                // A null starter pack hides both the header and the card, so neither is left over
                // from an earlier emission.
                data.starterPack?.let {
                    fragment.binding.tvStarterCoins.text =
                        fragment.getString(R.string.shop_starter_coins, 600)
                    fragment.binding.tvStarterPriceNoDiscount.text = it.getPriceNoDiscountWithSymbol2()
                    fragment.binding.tvStarterPriceNoDiscount.apply {
                        // OR-ing the flag adds the strike-through while keeping every flag already
                        // set on the paint.
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    fragment.binding.tvStarterDiscount.text =
                        fragment.getString(R.string.shop_starter_discount, it.discount)
                    fragment.binding.tvStarterPrice.text = it.getPriceWithSymbol2()
                    // The listener repeats the starter-pack purchase steps of the click overload,
                    // with the same id and a false third argument.
                    fragment.binding.vgStarterPack.setDebouncingOnClickListener {
                        fragment.currentlySelectedCoinPack = "starter.pack"
                        fragment.viewModel.purchaseItem("starter.pack", fragment.activity, false)
                    }
                    fragment.binding.tvHeaderStarterPack.visibility = View.VISIBLE
                    fragment.binding.vgStarterPack.visibility = View.VISIBLE
                } ?: run {
                    fragment.binding.tvHeaderStarterPack.visibility = View.GONE
                    fragment.binding.vgStarterPack.visibility = View.GONE
                }
            }

            // Ids 1 to 3 share one overload, which tells them apart by classId again.
            1 -> invoke(it = p1 as Boolean)
            2 -> invoke(it = p1 as Boolean)
            3 -> invoke(it = p1 as Boolean)
            4 -> {
                val time = p1 as String

                // Timer ticks change the banner text only while the timer is STARTED. In other
                // states the text keeps its last value.
                if (fragment.timerViewModel.status == TimerState.STARTED) {
                    fragment.binding.tvAdsBannerText.text = time
                }
            }

            5 -> {
                val subscriptionState = p1 as Result<SubscriptionStateViewData?>

                // All three conditions must hold. If data is null, subscribed == true is false, so
                // the !! is reached only with non-null data. For example, subscribed true with
                // errorMessage "" passes the first check, because blank counts as no error.
                if (subscriptionState.data?.errorMessage.isNullOrBlank() && subscriptionState.data?.subscribed == true && subscriptionState.data!!.unlockAfterPurchase) {
                    // Returns a result and navigates up only when both book and chapter arguments
                    // are present. Otherwise a successful subscription stays on this screen.
                    if (fragment.args.book != null && fragment.args.chapter != null) {
                        fragment.lifecycleScope.launch { fragment.setResultAndNavigateUp() }
                    }
                }
            }

            6 -> {
                val coins = p1 as Int

                // The resource string serves as the format pattern, with the balance as its single
                // argument.
                fragment.binding.tvCoins.text =
                    String.format(fragment.getString(R.string.shop_balance_coins), coins)
            }

            7 -> {
                // The pair holds a destination or action id and an optional bundle, which is
                // passed on unchanged.
                val (id, bundle) = p1 as Pair<Int, Bundle?>

                val navDest = fragment.controller.currentDestination
                // Navigates only while the shop is the current destination, so an event that
                // arrives after the screen changed does not navigate from another destination.
                if (navDest?.id == R.id.purchasesFragment) {
                    fragment.controller.navigate(id, bundle)
                }
            }

            // Id 8 and unmatched ids both go to the View overload, which then separates 8 from the
            // rest.
            8 -> invoke(p1 as View)

            else -> invoke(p1 as View)
        }
        // The result is always Unit. The Any return type exists only to satisfy the function
        // interface.
        return Unit
    }
}
