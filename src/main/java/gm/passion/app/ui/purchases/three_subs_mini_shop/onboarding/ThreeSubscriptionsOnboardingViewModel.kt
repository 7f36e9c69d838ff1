/*
 * Extends PaywallViewModel with state for the three-subscription onboarding: the reduced timer
 * hours and the selected pack id. The reduced hours live in a StateFlow that the
 * fetchReduceTimerTime extension writes through the internal mutable handle, while observers read
 * the read-only SharedFlow view. getWeekSubIncome derives its value from selectedPackId, so the id
 * must be set before it is called. Several collaborators are internal so that same-module
 * extensions such as fetchReduceTimerTime can use them.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding

import android.app.Application
import android.content.Context

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.usecases.billing.GetThreeSubMultiplierUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ThreeSubscriptionsOnboardingViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    purchaseUpdateUseCase: PurchaseUpdateUseCase,
    configPref: ConfigSharedPref,
    balanceFlowHolder: BalanceFlowHolder,
    subscriptionUseCase: SubscriptionUseCase,
    internal val screensAnalytics: ScreensAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    internal val timerConfigProvider: LockOverlayTimerConfigProvider,
    internal val infoMessageAnalytics: MPInfoMessageAnalytics,
    internal val getThreeSubMultiplierUseCase: GetThreeSubMultiplierUseCase
) : PaywallViewModel(context.applicationContext as Application) {

    private lateinit var scope: CoroutineScope

    /**
     * Starts at 2, so collectors see 2 until fetchReduceTimerTime emits; as a StateFlow it replays
     * only the latest value and skips emissions equal to the current one.
     */
    internal val _reduceTimerTimeConfig = MutableStateFlow(2)
    val reduceTimerTimeConfig: SharedFlow<Int> = _reduceTimerTimeConfig.asSharedFlow()

    /**
     * Read by getWeekSubIncome to pick the multiplier; callers overwrite it when another pack is
     * chosen.
     */
    var selectedPackId = "week.sub"

    init {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        SupervisorJob() + exceptionHandler
    }

    /**
     * Only the three listed week ids ask the use case for a multiplier; any other id uses 4, so
     * for example "month.sub" gives 5 * 4 * 7 = 140.
     */
    suspend fun getWeekSubIncome(): Int {
        val multiplier = when (selectedPackId) {
          "week.sub", "week.sub.9", "week.sub.15"  -> getThreeSubMultiplierUseCase(selectedPackId)
            else ->  4
        }

        return 5 * multiplier * 7
    }

}
