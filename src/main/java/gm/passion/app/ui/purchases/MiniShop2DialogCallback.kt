/*
 * Passes the values handed to this function object on to MiniShop2Dialog's views, view model and
 * navigation controller. The classId chosen at construction decides which typed invoke overload
 * the generic invoke(Any?) casts to, and which branch runs inside that overload. Depending on
 * classId, it fills up to three product cards and attaches CoinPackClickListener to each, reacts
 * to the subscription state, updates the free-unlock reminder text, shows or hides the root view,
 * or forwards navigation requests.
 */
package gm.passion.app.ui.purchases

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.ui.purchases.views.ProductCardView2
import gm.passion.app.util.extensions.toast
import kotlinx.coroutines.launch

class MiniShop2DialogCallback(private val owner: MiniShop2Dialog, private val classId: Int) :
    (Any?) -> Unit {
    /**
     * classId 0 and 3 expect a View; 1 and any id outside 0 to 6 expect a Boolean; 2, 5 and 6
     * expect a Result; 4 expects a Pair of destination id and arguments. A value of another type
     * fails the cast here.
     */
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                invoke(p1 as View)
                return
            }
            1 -> {
                invoke(p1 as Boolean)
                return
            }
            2 -> {
                invoke(p1 as Result<*>)
                return
            }
            3 -> {
                invoke(p1 as View)
                return
            }
            4 -> {
                invoke(p1 as Pair<Int, Bundle?>)
                return
            }
            5 -> {
                invoke(p1 as Result<*>)
                return
            }
            6 -> {
                invoke(p1 as Result<*>)
                return
            }
            else -> {
                invoke(p1 as Boolean)
                return
            }
        }
    }

    /**
     * The dispatcher sends only classId 0 and 3 here: 0 opens the subscription screen from a
     * coroutine in the dialog's lifecycleScope, and 3 dismisses the dialog. The view itself is
     * never read.
     */
    fun invoke(view: View): Unit = with(owner) {
        when (classId) {
            0 -> {
                lifecycleScope.launch { viewModel.navigateToSubscription() }
                return
            }
            else -> {
                dismiss()
                return
            }
        }
    }

    /**
     * classId 1 only asks the view model for the subscription banner and ignores the flag. Any
     * other id sets the root view to VISIBLE for true or GONE for false, and GONE also frees its
     * layout space.
     */
    fun invoke(b: Boolean): Unit = with(owner) {
        when (classId) {
            1 -> {
                viewModel.fetchSubscriptionBanner()
                return
            }
            else -> {
                if (b) {
                    binding.rootView.visibility = View.VISIBLE
                } else {
                    binding.rootView.visibility = View.GONE
                }
                return
            }
        }
    }

    fun invoke(result: Result<*>): Unit = with(owner) {
        when (classId) {
            2 -> {
                // Subscription state: show the error, unlock after a purchase, or release the purchase flow
                val error = (result.data as SubscriptionStateViewData?)?.errorMessage
                // A non-blank error takes priority over the subscribed flag: the purchase flow is
                // unlocked, and the message is toasted only if the dialog still has a context.
                if (!error.isNullOrBlank()) {
                    unlockPurchaseFlow()

                    context?.let {
                        it.toast((result.data as SubscriptionStateViewData?)?.errorMessage ?: "")
                    }
                } else if ((result.data as SubscriptionStateViewData?)?.subscribed == true
                    && (result.data as SubscriptionStateViewData).unlockAfterPurchase
                ) {
                    // The result is shown and the dialog dismissed only when the state is
                    // subscribed and also asks for unlockAfterPurchase. This call is launched in
                    // the dialog's lifecycleScope.
                    lifecycleScope.launch {
                        unlockPurchaseFlowShowResultAndDismiss()
                    }
                } else {
                    // Every other state, including null data, just releases the lock taken by
                    // CoinPackClickListener.
                    unlockPurchaseFlow()
                }
                return
            }
            5 -> {
                // Cards are set up only on Status.Success with non-null PurchaseViewData; any
                // other status leaves the cards as they were.
                if (result.status == Status.Success) {
                    (result.data as PurchaseViewData?)?.let {
                        val productMap = it.productsMap
                        val ids = it.productsIds
                        // The three binding views are cast to ProductCardView2 and indexed 0 to 2,
                        // so card i shows the pack whose id is productsIds[i].
                        val cardViews = listOf(
                            binding.ivCover as ProductCardView2,
                            binding.cvCover as ProductCardView2,
                            binding.etReply as ProductCardView2,
                        ).withIndex()
                        for (index in cardViews) {
                            val cardView = index.value
                            // Ids beyond the third are ignored, and cards past the end of the id
                            // list are not touched. With ids ["500.coins", "1000.coins"], cards 0
                            // and 1 are filled and made visible while card 2 keeps its state. An
                            // unknown id also leaves its card unchanged.
                            if (index.index <= ids.lastIndex) {
                                when (ids[index.index]) {
                                    "100.coins" -> {
                                        // A missing map entry gives a null product, so the prices
                                        // and discount are passed as null while the coin count is
                                        // still set.
                                        val product = productMap["100.coins"]
                                        cardView.also {
                                            it.setCoins("100")
                                            it.setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                            it.setPlusCoins(0)
                                            it.setDiscount(product?.discount)
                                            it.setPrice(product?.getPriceWithSymbol())
                                            // This index must match CoinPackClickListener's
                                            // numbering, 0 for 100 coins up to 5 for 2500, or a
                                            // click would buy a different pack than the card
                                            // shows.
                                            it.setViewCallback(CoinPackClickListener(this, 0))
                                            it.isVisible = true
                                        }
                                    }
                                    "200.coins" -> {
                                        val product = productMap["200.coins"]
                                        cardView.also {
                                            it.setCoins("200")
                                            it.setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                            it.setPlusCoins(0)
                                            it.setDiscount(product?.discount)
                                            it.setPrice(product?.getPriceWithSymbol())
                                            it.setViewCallback(CoinPackClickListener(this, 1))
                                            it.isVisible = true
                                        }
                                    }
                                    "500.coins" -> {
                                        val product = productMap["500.coins"]
                                        cardView.also {
                                            it.setCoins("500")
                                            it.setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                            // The bonus amount is fixed per pack here, 0 for the
                                            // 100- and 200-coin packs, and is not read from the
                                            // product data.
                                            it.setPlusCoins(100)
                                            it.setDiscount(product?.discount)
                                            it.setPrice(product?.getPriceWithSymbol())
                                            it.setViewCallback(CoinPackClickListener(this, 2))
                                            it.isVisible = true
                                        }
                                    }
                                    "600.coins" -> {
                                        val product = productMap["600.coins"]
                                        cardView.also {
                                            it.setCoins("600")
                                            it.setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                            it.setPlusCoins(90)
                                            it.setDiscount(product?.discount)
                                            it.setPrice(product?.getPriceWithSymbol())
                                            it.setViewCallback(CoinPackClickListener(this, 3))
                                            it.isVisible = true
                                        }
                                    }
                                    "1000.coins" -> {
                                        val product = productMap["1000.coins"]
                                        cardView.also {
                                            it.setCoins("1000")
                                            it.setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                            it.setPlusCoins(250)
                                            it.setDiscount(product?.discount)
                                            it.setPrice(product?.getPriceWithSymbol())
                                            it.setViewCallback(CoinPackClickListener(this, 4))
                                            it.isVisible = true
                                        }
                                    }
                                    "2500.coins" -> {
                                        val product = productMap["2500.coins"]
                                        cardView.also {
                                            it.setCoins("2500")
                                            it.setPriceNoDiscount(product?.getPriceNoDiscountWithSymbol())
                                            it.setPlusCoins(1250)
                                            it.setDiscount(product?.discount)
                                            it.setPrice(product?.getPriceWithSymbol())
                                            it.setViewCallback(CoinPackClickListener(this, 5))
                                            it.isVisible = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Reached for classId 6. The Result data is read as an Int and subtracted from the
                // view model's chapterPrice.
                if (result.status == Status.Success) {
                    (result.data as Int?)?.let {
                        val chapterPrice = viewModel.chapterPrice
                        if (chapterPrice != null) {
                            val left = chapterPrice - it
                            // The remainder is clamped at zero: with chapterPrice 10 and a value
                            // of 12, left is -2 and the reminder shows 0; with a value of 4 it
                            // shows 6. Nothing changes while chapterPrice is null.
                            val realLeft = if (left < 0) 0 else left
                            binding.tvBookGenre.text =
                                getString(R.string.free_unlock_reminder, realLeft)
                        }
                    }
                }
                return
            }
        }
    }

    fun invoke(result: Pair<Int, Bundle?>): Unit = with(owner) {
        when (classId) {
            4 -> {
                // Navigation runs only while the current destination is one of the two shop
                // dialogs, so a request that arrives after the controller has moved elsewhere is
                // dropped. Both cases navigate to result.first with result.second as arguments.
                // Any classId other than 4 throws AssertionError.
                if (controller.currentDestination?.id == R.id.miniShop2Dialog) {
                    controller.navigate(
                        resId = result.first,
                        args = result.second,
                    )
                } else if (controller.currentDestination?.id == R.id.miniShop2NoSubDialog) {
                    controller.navigate(
                        resId = result.first,
                        args = result.second,
                    )
                }
                return
            }
            else -> throw AssertionError()
        }
    }
}
