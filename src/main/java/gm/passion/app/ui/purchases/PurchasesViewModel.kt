/*
 * Runs the purchases screen. purchaseItem grants coins or a monthly subscription in one of two
 * ways: through a RevenueCat package purchase, or directly after a one-second pause when
 * configPref.getBillingEnabled() is true. Both paths end in applyProduct, which logs the purchase
 * through analyticsBundle and passes the coin amount to profileManager. Observers get the outcome
 * through purchaseResultFlow as an initial state, an error message, or a success carrying the coin
 * balance read from profilePref. A store purchase starts only when purchaseData holds a product
 * for the requested id.
 */
package gm.passion.app.ui.purchases

import android.app.Application
import android.content.Context

import androidx.appcompat.widget.x_2
import androidx.fragment.app.q_2
import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith

import preferences.ConfigPreferences
import preferences.ConfigSharedPref

import profile.ProfileManager

import gm.passion.app.data.Result
import gm.passion.app.models.PurchaseViewData

import tracking.AnalyticsBundle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import analytics.ScreensAnalytics

import pricing.PriceFormatter

import base.AppViewModel

import java.time.LocalDateTime

/**
 * Hands the application context, not the given one, to the base class, and the context parameter
 * itself is not stored.
 */
class PurchasesViewModel(
    context: Context,
    private val configPref: ConfigPreferences,
    private val profilePref: ConfigSharedPref,
    private val profileManager: ProfileManager,
    private val analyticsBundle: AnalyticsBundle,
    private val helper: x_2,
    private val ioDispatcher: CoroutineDispatcher,
    private val priceFormatter: PriceFormatter,
    private val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {
    /**
     * Screen data whose productsMap supplies the store package for each product id. Only the
     * read-only view below is exposed.
     */
    private val purchaseData = MutableStateFlow<gm.passion.app.data.Result<PurchaseViewData>>(Result.initial())
    val purchaseDataFlow: StateFlow<gm.passion.app.data.Result<PurchaseViewData>> = purchaseData
    /**
     * Outcome of the latest purchase. A success carries the coin balance after granting, or -1
     * when the store error reports the item as already owned.
     */
    private val purchaseResult = MutableStateFlow<gm.passion.app.data.Result<Int>>(Result.initial())
    val purchaseResultFlow: StateFlow<gm.passion.app.data.Result<Int>> = purchaseResult

    companion object {
        // Logs the purchase event for the product, then grants the coins to the profile
        private suspend fun applyProduct(viewModel: PurchasesViewModel, productId: String, coins: Int) {
            // The id only decides what gets logged, because every branch grants the same coins
            // argument. Writing "$" + "rc_monthly" yields the literal text $rc_monthly, which a
            // single literal would read as a template of a variable named rc_monthly.
            when (productId) {
                "$" + "rc_monthly" -> {
                    // The subscription logs a fixed 700 and its own label instead of its product
                    // id.
                    viewModel.analyticsBundle.logPurchase(700, "month.sub", "subscribe")
                    viewModel.profileManager.updateProfile(granted = coins)
                }
                "100.coins" -> {
                    viewModel.analyticsBundle.logPurchase(100, productId, "coin")
                    viewModel.profileManager.updateProfile(granted = coins)
                }
                "600.coins" -> {
                    viewModel.analyticsBundle.logPurchase(600, productId, "coin")
                    viewModel.profileManager.updateProfile(granted = coins)
                }
                "1000.coins" -> {
                    viewModel.analyticsBundle.logPurchase(1000, productId, "coin")
                    viewModel.profileManager.updateProfile(granted = coins)
                }
                "1500.coins" -> {
                    viewModel.analyticsBundle.logPurchase(1500, productId, "coin")
                    viewModel.profileManager.updateProfile(granted = coins)
                }
                "2000.coins" -> {
                    viewModel.analyticsBundle.logPurchase(2000, productId, "coin")
                    viewModel.profileManager.updateProfile(granted = coins)
                }
                "2500.coins" -> {
                    viewModel.analyticsBundle.logPurchase(2500, productId, "coin")
                    viewModel.profileManager.updateProfile(granted = coins)
                }
                else -> {
                    // Unknown ids log zero with empty labels but still grant the coins they were
                    // given.
                    viewModel.analyticsBundle.logPurchase(0, "", "")
                    viewModel.profileManager.updateProfile(granted = coins)
                }
            }
        }
    }

    fun purchaseItem(productId: String, activity: q_2?) {
        // The check is negated: a false billing flag routes to the store, and a true flag routes
        // to the local grant below.
        if (!configPref.getBillingEnabled()) {
            // Store purchase through RevenueCat
            viewModelScope.launch(ioDispatcher) {
                try {
                    // If the data, the product for this id or its package is missing, or if
                    // activity is null, nothing is emitted and the UI gets no error.
                    val product = purchaseData.value.data?.productsMap?.get(productId)
                    product?.product?.also { prodAny ->
                        if (activity != null) {
                            // Resets the result before the store flow starts, so observers stop
                            // showing an earlier outcome.
                            purchaseResult.emit(gm.passion.app.data.Result.initial())
                            // Returns at once, and the outcome arrives in the two callbacks. Those
                            // run outside the surrounding try, so exceptions thrown inside them
                            // are not caught here.
                            Purchases.sharedInstance.purchasePackageWith(
                                activity,
                                prodAny,
                                { error, _ ->
                                    zj.a_2.a.c(error.message)
                                    // The callback is not a coroutine, so state updates run in new
                                    // coroutines on viewModelScope. An error message containing
                                    // "already" is treated as an owned subscription: the flag is
                                    // set, the profile is refreshed, and -1 is emitted instead of
                                    // an error.
                                    viewModelScope.launch {
                                        if (error.message.contains("already")) {
                                            profilePref.monthlySub = true
                                            profileManager.updateProfile()
                                            purchaseResult.value = Result.success(-1)
                                        } else purchaseResult.value = Result.error(error.message)
                                    }
                                },
                                { _, _ ->
                                    if (productId == "$" + "rc_monthly") {
                                        viewModelScope.launch {
                                            // A monthly subscription grants 700 coins and saves
                                            // the current time through saveTime.
                                            applyProduct(this@PurchasesViewModel, productId, 700)
                                            profilePref.saveTime(LocalDateTime.now())
                                            purchaseResult.emit(Result.success(profilePref.getCoins()))
                                        }
                                    } else {
                                        viewModelScope.launch {
                                            // The coin count comes from the id's prefix, so
                                            // 600.coins gives 600. An id without a numeric prefix,
                                            // such as abc, gives 0, which applyProduct still
                                            // grants.
                                            applyProduct(
                                                this@PurchasesViewModel,
                                                productId,
                                                productId.substringBefore('.').toIntOrNull() ?: 0
                                            )
                                            // Reads the balance only after applyProduct has
                                            // finished.
                                            purchaseResult.emit(Result.success(profilePref.getCoins()))
                                        }
                                    }
                                }
                            )
                        }
                    }
                } catch (e: Exception) {
                    zj.a_2.a.d(e)
                }
            }
        } else {
            // Grants the item locally without a store purchase
            viewModelScope.launch(ioDispatcher) {
                try {
                    purchaseResult.emit(gm.passion.app.data.Result.initial())
                    // Pauses for one second before granting, and the result stays initial during
                    // the pause.
                    delay(1000)
                    // Ids outside these seven match no branch and grant nothing, yet a success
                    // with the current balance is still emitted below.
                    when (productId) {
                        "$" + "rc_monthly" -> {
                            applyProduct(this@PurchasesViewModel, productId, 700)
                            profilePref.saveTime(LocalDateTime.now())
                        }
                        "100.coins" -> {
                            applyProduct(this@PurchasesViewModel, productId, 100)
                        }
                        "600.coins" -> {
                            applyProduct(this@PurchasesViewModel, productId, 600)
                        }
                        "1000.coins" -> {
                            applyProduct(this@PurchasesViewModel, productId, 1000)
                        }
                        "1500.coins" -> {
                            applyProduct(this@PurchasesViewModel, productId, 1500)
                        }
                        "2000.coins" -> {
                            applyProduct(this@PurchasesViewModel, productId, 2000)
                        }
                        "2500.coins" -> {
                            applyProduct(this@PurchasesViewModel, productId, 2500)
                        }
                    }
                } catch (e: Exception) {
                    zj.a_2.a.d(e)
                }
                // Runs after the try block, so the balance is emitted even when granting threw. It
                // is launched on viewModelScope's own dispatcher rather than ioDispatcher.
                viewModelScope.launch {
                    try {
                        purchaseResult.emit(gm.passion.app.data.Result.success(profilePref.getCoins()))
                    } catch (e: Exception) {
                        zj.a_2.a.d(e)
                    }
                }
            }
        }
    }
}
