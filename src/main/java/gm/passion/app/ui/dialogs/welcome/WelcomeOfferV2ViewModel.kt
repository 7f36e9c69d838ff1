/*
 * Backs the welcome-offer dialog. Each public method launches its work on ioDispatcher in a
 * private supervisor scope and returns at once, so the only result a caller can observe is what
 * fetchData posts to welcomeAmountState. Every method that needs the coin amount reads it again
 * from welcomeOfferCoinsAmountProvider, cast to WelcomeOfferCoinsAmountConfig. No call order is
 * enforced between the methods.
 */
package gm.passion.app.ui.dialogs.welcome

import android.app.Application
import android.content.Context

import gm.passion.app.util.extensions.e

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.WelcomeOfferCoinsAmountProvider
import gm.passion.app.domain.usecases.coins.CoinBalanceChangeUseCase
import gm.passion.app.domain.usecases.welcome_offer.WelcomeOfferUseCase
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.responses.WelcomeOfferCoinsAmountConfig
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WelcomeOfferV2ViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    configSharedPref: ProfileConfigSharedPref,
    analytics: BillingAnalytics,
    private val welcomeOfferUseCase: WelcomeOfferUseCase,
    private val coinBalanceChangeUseCase: CoinBalanceChangeUseCase,
    screensAnalytics: ScreensAnalytics,
    private val welcomeOfferCoinsAmountProvider: WelcomeOfferCoinsAmountProvider,
    private val balanceFlowHolder: BalanceFlowHolder,
    private val profileManager: ProfileManager,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    private val mpProfileManager: MPProfileManager,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The empty handler drops
     * any uncaught exception, so failures not caught in the methods below end silently.
     */
    private val scope = CoroutineScope(
        context = SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    )
    /**
     * Only fetchData posts here, and only Result.success, so observers never receive a failure.
     */
    private val _welcomeAmountFlow = SingleLiveEvent<Result<Int>>()
    /**
     * Exposes the same mutable object rather than a read-only view, so outside code can post to it
     * too.
     */
    val welcomeAmountState = _welcomeAmountFlow

    fun fetchData() {
        scope.launch(ioDispatcher) {
            try {
                // If the provider returns any other type, the cast throws ClassCastException,
                // which the catch below handles, and nothing is posted. postValue is used because
                // this runs off the main thread.
                val result = welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig
                _welcomeAmountFlow.postValue(Result.success(result.amount))
            } catch (e: Exception) {
                e.e()
            }
        }
    }


    fun claimWelcomeOffer() {
        scope.launch(ioDispatcher) {
            val profileResult = profileManager.getProfile()
            // If the profile result holds no value, the balance is set to 0. For example, a failed
            // getProfile shows 0 coins until the next update. This call adds no coins.
            balanceFlowHolder.updateBalance(
                CoinBalance(
                    coins = profileResult.getOrNull()?.coinsCurrent ?: 0,
                )
            )
            // Runs only after updateBalance returns. This cast sits outside any try, so a failure
            // here ends the coroutine through the empty handler.
            mpPurchaseAnalytics.logRewardClaimed(
                id = "welcome",
                rewardType = MPRewardType.WELCOME,
                amount = (welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig).amount
            )
        }
    }

    fun saveWelcomeOfferShowed() {
        scope.launch(ioDispatcher) {
            // apply() queues the write without blocking. Because the key is fixed, repeated calls
            // just write true again.
            welcomeOfferUseCase.profileConfigSharedPref.sharedPref.edit()
                .putBoolean("key_claimed_local_welcome_reward", true)
                .apply()
        }
    }

    fun logFreeOfferShown() {
        scope.launch(ioDispatcher) {
            mpPurchaseAnalytics.logFreeOfferShown(
                amount = (welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig).amount,
                screenId = "Welcome Offer Modal",
                type = "welcome",
                text = "Welcome bonus",
            )
        }
    }

    fun claimWelcomeOfferReward() {
        scope.launch(ioDispatcher) {
            try {
                // The claim runs first, so coins are added locally only when it returns without
                // throwing. If the cast or the increment fails afterwards, the claim has already
                // gone through but the local balance is not raised.
                mpProfileManager.claimWelcomeOffer()
                val amount = (welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig).amount
                coinBalanceChangeUseCase.incrementCoins(amount)
            } catch (e: Exception) {
                e.e()
            }
        }
    }
}
