/*
 * Holds the state and analytics logic for a paywall that offers three weekly subscription
 * products: "week.sub", "week.sub.9" and "week.sub.15". Screen code sets book, chapter, offerId,
 * configIdentifier, selectedInfoPackId and purchasedAnalyticScreenId first, because the logging
 * and crediting methods read those fields. purchaseItem moves the purchase work onto the private
 * scope. incrementCoins records revenue, sends purchase events, credits coins and reports the
 * reward. Results reach the UI through the SingleLiveEvent, SharedFlow and StateFlow pairs
 * declared below.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.toMPPurchaseProduct

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnEachPackClickShowStateProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.analytics.FetchBillingProductToSendAnalyticEventUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopUseCase
import gm.passion.app.domain.usecases.billing.EligibleForThreeSubShopUseCase
import gm.passion.app.domain.usecases.billing.GetThreeSubMultiplierUseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.billing.ThreeSubscriptionBenefitsAssignHandler
import gm.passion.app.domain.usecases.cross_sale.HoldCrossSaleUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleShownCounterUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowCrossSalePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.purchases.PurchasesUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowModalSubscriptionBannerUseCase
import gm.passion.app.domain.usecases.purchases.SubsriptionsBuilderUseCase
import gm.passion.app.domain.usecases.timer.ThreeSubTimerUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch


import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Most constructor parameters are kept as internal properties so that runPurchaseItem, called from
 * purchaseItem, can reach the use cases, analytics and preferences. Parameters without val or
 * private val are not kept as properties here.
 */
@StabilityInferred(parameters = 0)
class ThreeSubscriptionMiniShopViewModel(
    context: Context,
    internal val profilePref: ProfileConfigSharedPref,
    private val profileManager: ProfileManager,
    internal val billingAnalytics: BillingAnalytics,
    analytics: NavigationAnalytics,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val purchasesUseCase: PurchasesUseCase,
    internal val purchases2UseCase: SubsriptionsBuilderUseCase,
    internal val screensAnalytics: ScreensAnalytics,
    internal val purchaseUpdateUseCase: PurchaseUpdateUseCase,
    internal val shopScreenProvider: BigShopScreenProvider,
    subscriptionOnEachPackClickShowStateProvider: SubscriptionOnEachPackClickShowStateProvider,
    eligibleForSubscriptionShopUseCase: EligibleForSubscriptionShopUseCase,
    configPref: ConfigSharedPref,
    internal val balanceFlowHolder: BalanceFlowHolder,
    internal val subscriptionUseCase: SubscriptionUseCase,
    internal val subscriptionScreenProvider: SubscriptionScreenProvider,
    internal val shouldShowModalSubscriptionBannerUseCase: ShouldShowModalSubscriptionBannerUseCase,
    internal val mpPurchaseAnalytics: MPPurchaseAnalytics,
    internal val fetchBillingProductToSendAnalyticEventUseCase: FetchBillingProductToSendAnalyticEventUseCase,
    internal val navListLoggerManager: NavListLoggerManager,
    internal val threeSubV2ConfigProvider: ThreeSubV2DataConfigProvider,
    internal val timerConfigProvider: LockOverlayTimerConfigProvider,
    internal val isEligibleForThreeSubShopUseCase: EligibleForThreeSubShopUseCase,
    internal val threeSubTimerUseCase: ThreeSubTimerUseCase,
    internal val billingConfigPref: BillingConfigPref,
    subscriptionCoinsAssignUseCase: SubscriptionCoinsAssignUseCase,
    internal val getThreeSubMultiplierUseCase: GetThreeSubMultiplierUseCase,
    internal val questionAnalytics: MPQuestionsAnalytics,
    internal val threeSubscriptionBenefitsAssignHandler: ThreeSubscriptionBenefitsAssignHandler,
    internal val holdCrossSaleUseCase: HoldCrossSaleUseCase,
    internal val incrementPremiumSubscriptionCrossSaleShownCounterUseCase: IncrementPremiumSubscriptionCrossSaleShownCounterUseCase,
    internal val isShowCrossSalePremiumSubscriptionUseCase: IsShowCrossSalePremiumSubscriptionUseCase,
    internal val hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase,
    private val mpAnalyticsHelper: MPAnalyticsHelper,


    ) : PaywallViewModel(context.applicationContext as Application) {

    // Holds a pair of an Int and a Bundle; navigationState exposes this same object under a public
    // name.
    internal val _navigationFlow = SingleLiveEvent<Pair<Int, Bundle>>()
    val navigationState: SingleLiveEvent<Pair<Int, Bundle>> = _navigationFlow

    // Emits Unit when the screen should close.
    val closeState = SingleLiveEvent<Unit>()

    // Created with no replay and no buffer, so a value emitted while nothing is collecting is
    // dropped, and emit suspends until active collectors take it.
    internal val _showBannerSubscription = MutableSharedFlow<Boolean>()
    val showBannerSubscription = _showBannerSubscription.asSharedFlow()

    // Starts at 2 and is exposed as a SharedFlow. New collectors receive the current value first,
    // and setting an equal value emits nothing.
    internal val _reduceTimerTimeConfig = MutableStateFlow(2)
    val reduceTimerTimeConfig = _reduceTimerTimeConfig.asSharedFlow()

    // Logs only the message of an uncaught throwable, wrapped in a new Exception. A throwable
    // whose localizedMessage is null is not logged.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.localizedMessage?.let { e(Exception(it)) }
    }

    // Starts in the loading state. contentState is the mutable flow itself, not a read-only view.
    internal val _contentFlow = MutableStateFlow<Result<PurchaseViewData>>(Result.loading())
    val contentState = _contentFlow

    // Both fields are nullable; when unset, the purchase and reward events carry null book id,
    // name and chapter position.
    var book: Book? = null
    var chapter: Chapter? = null

    // Sent as the config identifier in purchase events; it keeps "default_err" until a caller
    // assigns another value.
    var configIdentifier = "default_err"

    // Always true, so the purchase event's place argument is always "shop" and place is never
    // sent.
    internal val isFullScreenShop = true
    // Copied into every MPOfferInput built by logOfferShown and incrementCoins.
    var offerId = ""

    // Chooses the branch in getWeekSubIncome.
    var selectedInfoPackId = "week.sub"

    // Sent as the source of the offer-shown event and as successButtonCTA of the purchase event.
    internal var purchasedAnalyticScreenId = "3SubMiniShop"

    var place: String? = null
    var purchasedSubscriptionId: String? = null

    internal val _subscriptionFlow = SingleLiveEvent<Result<SubscriptionStateViewData>>()
    val subscriptionState: SingleLiveEvent<Result<SubscriptionStateViewData>> = _subscriptionFlow

    // SupervisorJob keeps one failed child from cancelling the other launches, and
    // exceptionHandler receives their uncaught errors.
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

    // Maps a product id to a fixed amount, for example "week.sub.9" to 690. Any unknown id falls
    // back to 300, the same as "week.sub".
    internal fun getAmountById(productId: String): Int {
        return when (productId) {
            "week.sub" -> 300
            "week.sub.9" -> 690
            "week.sub.15" -> 1200
            else -> 300
        }
    }

    // The price value itself is never read; only whether it is null decides if revenue is
    // incremented for productId. After the analytics calls, the coins are added to the profile and
    // a reward event reports the same count.
    internal suspend fun incrementCoins(productId: String, coins: Int, price: Double?, product: Product) {
        price?.let {
            profileManager.incrementRevenue(productId)
            billingAnalytics.logRevenueUserProperty()
        }

        val analyticProductId: String
        val analyticProductType: String
        // Only the three known ids are reported with their own id and type "subscribe"; any other
        // id sends empty strings for both.
        when (productId) {
            "week.sub", "week.sub.9", "week.sub.15" -> {
                analyticProductId = productId
                analyticProductType = "subscribe"
            }

            else -> {
                analyticProductId = ""
                analyticProductType = ""
            }
        }

        // Example: for "week.sub.15" with 1200 coins, this logs product id "week.sub.15", type
        // "subscribe", name "3sub_1000" and place "shop".
        mpPurchaseAnalytics.logPurchaseAndTrialEvent(
            "sc_three_sub_mini_shop",
            MPOfferInput(
                selectedPackage = product.toMPPurchaseProduct(),
                inputParams = emptyMap(),
                offerId = offerId,
            ),
            coins,
            analyticProductId,
            analyticProductType,
            configIdentifier,
            if (isFullScreenShop) "shop" else place,
            book?.bookId,
            book?.name,
            chapter?.position?.toLong(),
            getAnalyticProductNameById(productId),
            successButtonCTA = purchasedAnalyticScreenId
        )
        // Receives an empty string when productId is not one of the three known ids.
        billingAnalytics.logFirstPurchaseEvent(analyticProductId)
        // Sets this user property to "1" for any productId, known or not.
        mpAnalyticsHelper.logUserProperty("tier5_sub_active", "1")

        profileManager.incrementCoins(coins)

        // Uses the same product name as the purchase event and is always marked "onetime".
        mpPurchaseAnalytics.logRewardClaimed(
            getAnalyticProductNameById(productId),
            MPRewardType.PURCHASE,
            coins,
            book?.bookId,
            book?.name,
            chapter?.position?.toLong(),
            "onetime"
        )
    }

    // The three known ids share one formula, multiplier × 5 × 7. For example, a multiplier of 4
    // gives 140. Any other id returns a fixed 140 without calling the use case.
    suspend fun getWeekSubIncome(): Int {
        return when (selectedInfoPackId) {
            "week.sub" -> getThreeSubMultiplierUseCase(selectedInfoPackId) *
                    5 * 7

            "week.sub.9" -> getThreeSubMultiplierUseCase(selectedInfoPackId) *
                    5 * 7

            "week.sub.15" -> getThreeSubMultiplierUseCase(selectedInfoPackId) *
                    5 * 7

            else -> 140
        }
    }

    // Logs the offer as shown for the given product, using the current offerId and
    // purchasedAnalyticScreenId.
    fun logOfferShown(product: Product) {
        mpPurchaseAnalytics.logPaidOfferShown(
            screenId = "sc_three_sub_mini_shop",
            offerInput = MPOfferInput(
                selectedPackage = product.toMPPurchaseProduct(),
                inputParams = emptyMap(),
                offerId = offerId,
            ),
            source = purchasedAnalyticScreenId
        )
    }

    // Forwards the close state under the same screen id used by the other events.
    fun logOfferClosed(state: MPPurchaseSessionScreenState) {
        mpPurchaseAnalytics.logOfferClosed(
            screenId = "sc_three_sub_mini_shop",
            closeState = state
        )
    }

    // Returns at once. The purchase runs on ioDispatcher inside scope, so its failures end up in
    // exceptionHandler and not in the caller.
    fun purchaseItem(id: String, activity: FragmentActivity?, isShopFirst : Boolean) {
        scope.safeLaunch(ioDispatcher) {
            runPurchaseItem(isShopFirst, id, activity)
        }

    }

    companion object {
        /**
         * In the companion object, so it can be called without an instance. Example: "week.sub.9"
         * gives "3sub_600"; any unknown id gives "3sub_300".
         */
        fun getAnalyticProductNameById(productId: String): String {
            return when(productId) {
                "week.sub" -> "3sub_300"
                "week.sub.9" -> "3sub_600"
                "week.sub.15" -> "3sub_1000"
                else -> "3sub_300"
            }
        }
    }
}
