/*
 * Backs the welcome offer dialog. It reads the coin amount from the provider's config and reports
 * it to observers, records locally that the offer was shown, logs analytics, and adds the amount
 * to the coin balance when the offer is claimed. Every public method launches its work on the
 * private scope with the injected IO dispatcher, so calls return at once and may finish in any
 * order. The amount is read again from the provider each time it is needed and is not cached.
 */
package gm.passion.app.ui.dialogs

import android.app.Application
import android.content.Context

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
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.e

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class WelcomeOfferViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    configSharedPref: ProfileConfigSharedPref,
    analytics: BillingAnalytics,
    private val welcomeOfferUseCase: WelcomeOfferUseCase,
    coinBalanceChangeUseCase: CoinBalanceChangeUseCase,
    screensAnalytics: ScreensAnalytics,
    private val welcomeOfferCoinsAmountProvider: WelcomeOfferCoinsAmountProvider,
    private val balanceFlowHolder: BalanceFlowHolder,
    private val profileManager: ProfileManager,
    internal val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics,
) : BaseAndroidViewModel(context.applicationContext as Application) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and any uncaught exception
     * from a launched job is passed to e().
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.e() })

    /**
     * This is posted from the background thread with postValue, and only success results are ever
     * posted.
     */
    private val _welcomeAmountFlow = SingleLiveEvent<Result<Int>>()
    val welcomeAmountState = _welcomeAmountFlow

    fun fetchData() {
        scope.launch(ioDispatcher) {
            try {
                // The cast expects provideConfig to return a WelcomeOfferCoinsAmountConfig. Any
                // other type throws, the catch below absorbs it, and nothing is posted.
                val amount: Int = (welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig).amount
                _welcomeAmountFlow.postValue(Result.success(amount))
            } catch (e: Exception) {
                e.e()
            }
        }
    }

    fun saveWelcomeOfferShowed() {
        scope.launch(ioDispatcher) {
            // The flag is written through the use case's shared preferences, and apply() stores it
            // asynchronously.
            welcomeOfferUseCase.profileConfigSharedPref.sharedPref.edit()
                .putBoolean("key_claimed_local_welcome_reward", true)
                .apply()
        }
    }

    fun logFreeOfferShown() {
        scope.launch(ioDispatcher) {
            with(mpPurchaseAnalytics) {
                // The configured amount is sent with fixed text values. Unlike in fetchData, a
                // failed cast here is not caught locally and goes to the scope's handler.
                logFreeOfferShown(
                    (welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig).amount,
                    "Welcome Offer Modal",
                    "welcome",
                    "You earned 40 coins!"
                )
            }
        }
    }

    fun claimWelcomeOffer() {
        scope.launch(ioDispatcher) {
            with(balanceFlowHolder) {
                // The new balance is the profile's current coins plus the configured amount, with
                // 0 used when the profile result holds no value. For example, 120 coins plus an
                // amount of 50 gives 170, while a missing profile gives 50.
                updateBalance(CoinBalance(coins = (profileManager.getProfile().getOrNull()?.coinsCurrent
                    ?: 0) + (welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig).amount))
            }
            // This runs only after updateBalance returns. The amount is read a second time, so it
            // matches the balance update only if the config is unchanged in between.
            mpPurchaseAnalytics.logRewardClaimed("welcome", MPRewardType.WELCOME, (welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig).amount)
        }
    }
}
