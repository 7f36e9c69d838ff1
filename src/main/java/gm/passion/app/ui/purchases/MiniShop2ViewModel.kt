/*
 * ViewModel behind a compact coin-shop paywall. Callers set the book, chapter and place context,
 * then drive it through purchaseItem, fetchData, fetchSubscriptionBanner and goBack. Each of these
 * launches a suspend counterpart on the class's own coroutine scope. Results reach the screen
 * through one-shot events for navigation, subscription results and back, and through flows for
 * content, coin balance and banner visibility. After a purchase, incrementCoins books revenue,
 * logs analytics and credits coins, using the id-to-amount and id-to-type tables below.
 */
package gm.passion.app.ui.purchases

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnEachPackClickShowStateProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.usecases.analytics.FetchBillingProductToSendAnalyticEventUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopV2UseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.billing.ShouldShowBigShopUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.billing.pending.SavePendingFailedTransactionUseCase
import gm.passion.app.domain.usecases.cross_sale.HoldCrossSaleUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleShownCounterUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowCrossSalePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.purchases.PurchasesUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowModalSubscriptionBannerUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowStarterCoinPackUseCase
import gm.passion.app.domain.usecases.purchases.SubsriptionsBuilderUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toMPPurchaseProduct

import java.util.ArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The superclass receives the application context cast to Application, and the context parameter
 * is not stored as a property.
 */
class MiniShop2ViewModel(
    context                                                   : Context,
    configPref                                                : ConfigSharedPref,
    val                 profilePref                          : ProfileConfigSharedPref,
    val                 profileManager                       : ProfileManager,
    private val         billingAnalytics                     : BillingAnalytics,
    analytics                                                 : NavigationAnalytics,
    private val         ioDispatcher                         : CoroutineDispatcher,
    internal val purchasesUseCase                     : PurchasesUseCase,
    internal val purchases2UseCase                    : SubsriptionsBuilderUseCase,
    shopConfigProvider                                        : BigShopConfigProvider,
    internal val getChapterPrice                      : GetChapterPriceUseCase,
    val                 screensAnalytics                     : ScreensAnalytics,
    internal val purchaseUpdateUseCase                : PurchaseUpdateUseCase,
    internal val shopScreenProvider                   : BigShopScreenProvider,
    internal val subscriptionUseCase                  : SubscriptionUseCase,
    shouldShowStarterCoinPack                                 : ShouldShowStarterCoinPackUseCase,
    subscriptionOnEachPackClickShowStateProvider              : SubscriptionOnEachPackClickShowStateProvider,
    subscriptionOnboardingConfigProvider                      : SubscriptionOnboardingConfigProvider,
    internal val subscriptionScreenProvider           : SubscriptionScreenProvider,
    internal val balanceFlowHolder                    : BalanceFlowHolder,
    internal val eligibleForSubscriptionShopV2UseCase  : EligibleForSubscriptionShopV2UseCase,
    internal val shouldShopBigShopUseCase             : ShouldShowBigShopUseCase,
    internal val shouldShowModalSubscriptionBannerUseCase : ShouldShowModalSubscriptionBannerUseCase,
    internal val fetchBillingProductToSendAnalyticEventUseCase : FetchBillingProductToSendAnalyticEventUseCase,
    internal val holdCrossSaleUseCase                 : HoldCrossSaleUseCase,
    internal val incrementPremiumSubscriptionCrossSaleShownCounterUseCase : IncrementPremiumSubscriptionCrossSaleShownCounterUseCase,
    internal val isShowCrossSalePremiumSubscriptionUseCase : IsShowCrossSalePremiumSubscriptionUseCase,
    internal val hasActivePremiumSubscriptionUseCase  : HasActivePremiumSubscriptionUseCase,
    internal val savePendingFailedTransactionUseCase  : SavePendingFailedTransactionUseCase,
    val                 errorsFlowUseCase                    : ErrorsFlowUseCase,
    internal val mpPurchaseAnalytics                  : MPPurchaseAnalytics
) : PaywallViewModel(
    context.applicationContext as Application
) {

  // These are mutable context fields read by incrementCoins for analytics. When they are left
  // null, the book id, book name and chapter position are sent as null.
  var book: Book? = null
  var chapter: Chapter? = null
  var place: String? = null
  var chapterPrice: Int? = null

  // navigationState is the same object as this field under the same type. Exposing it gives
  // observers a second name for the source, not a read-only view.
  internal val _navigationFlow: SingleLiveEvent<Pair<Int, Bundle>> = SingleLiveEvent<Pair<Int, Bundle>>()
  val navigationState: SingleLiveEvent<Pair<Int, Bundle>> = _navigationFlow

  // The event value itself may be null, in addition to whatever state the Result carries.
  internal val _subscriptionFlow: SingleLiveEvent<Result<SubscriptionStateViewData>?> = SingleLiveEvent()
  val subscriptionState: SingleLiveEvent<Result<SubscriptionStateViewData>?> = _subscriptionFlow

  internal val _backFlow : SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
  val backState : SingleLiveEvent<Boolean> = _backFlow

  // With the default MutableSharedFlow settings there is no replay or buffer. A value emitted
  // while nothing collects is dropped, and otherwise emit suspends until every collector has taken
  // it.
  internal val _showBannerSubscription : MutableSharedFlow<Boolean> = MutableSharedFlow<Boolean>()
  val showBannerSubscription : SharedFlow<Boolean> = _showBannerSubscription.asSharedFlow()

  // Starts as loading. As a StateFlow, it keeps only the latest value and skips a value equal to
  // the current one.
  internal val _contentFlow: MutableStateFlow<Result<PurchaseViewData>> = MutableStateFlow(Result.loading())
  val contentState: StateFlow<Result<PurchaseViewData>> = _contentFlow

  // Passed as the config argument of every purchase event until something reassigns it.
  var configIdentifier = "default_err"

  // Coin balance state, which also starts as loading until a value is posted.
  internal val _coinsFlow = MutableStateFlow<Result<Int>>(Result.loading())
  val coinsState: StateFlow<Result<Int>> = _coinsFlow

  val purchasedPacks: ArrayList<String> = ArrayList<String>()
  // Holds the offer id last given to fetchData and is sent inside MPOfferInput with each purchase
  // event.
  internal var offerId: String = ""

  // The SupervisorJob keeps one failed child from cancelling its siblings. The handler's empty
  // body discards any uncaught exception, so failures leave no trace here.
  internal val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

  // Coins credited for a pack, bonus included.
  internal fun getAmountById(id: String): Int {
    // Larger packs carry a bonus, for example "1500.coins" yields 2025 and "10000.coins" yields
    // 15000. An id not listed falls back to 100, the same as "100.coins".
    return when (id) {
      "100.coins" -> 100
      "200.coins" -> 200
      "500.coins" -> 600
      "600.coins" -> 690
      "1000.coins" -> 1200
      "1500.coins" -> 2025
      "2000.coins" -> 2800
      "2500.coins" -> 3125
      "3000.coins" -> 3900
      "5000.coins" -> 7000
      "10000.coins" -> 15000
      "starter.pack" -> 600
      else -> 100
    }
  }

  // Books the revenue, reports the purchase, then credits amount * quantity coins and reports the reward.
  internal suspend fun incrementCoins(productId: String, amount: Int, revenue: Double?, quantity: Int, product: Product) {
    // Only nullness is checked. The revenue value is not passed on, and incrementRevenue receives
    // just the product id.
    if (revenue != null) {
      profileManager.incrementRevenue(productId)
      billingAnalytics.logRevenueUserProperty()
    }

    // If the wrapped product or its identifier is null, the raw productId is reported instead,
    // here and in the reward event.
    val identifier = product.product?.identifier
    // The purchase event gets the per-unit amount, while the credit and reward below use amount *
    // quantity.
    mpPurchaseAnalytics.logPurchaseAndTrialEvent(
      "sc_mini_coins_shop",
      MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offerId),
      amount,
      identifier ?: productId,
      getProductTypeById(productId),
      configIdentifier,
      place,
      book?.bookId,
      book?.name,
      chapter?.position?.toLong(),
      productId
    )
    // Called on every purchase that reaches this point, so any once-only rule for the
    // first-purchase event lies inside logFirstPurchaseEvent.
    billingAnalytics.logFirstPurchaseEvent(product.productId)

    // For example, amount 600 with quantity 2 credits 1200 coins. The credit happens after both
    // purchase events have been logged.
    profileManager.incrementCoins(amount * quantity)

    mpPurchaseAnalytics.logRewardClaimed(
      product.product?.identifier ?: productId,
      MPRewardType.PURCHASE,
      amount * quantity,
      book?.bookId,
      book?.name,
      chapter?.position?.toLong()
    )
  }

  // The third argument is true when the pack is bought again after the subscription offer was
  // seen, so the offer is not shown a second time.
  fun purchaseItem(id: String, activity: FragmentActivity?, skipSubscriptionCheck: Boolean): Unit {
    // Returns at once and reorders the arguments for the suspend overload. The outcome reaches the
    // UI only through the event and flow fields.
    scope.safeLaunch(ioDispatcher) {
      purchaseItem(skipSubscriptionCheck, id, activity)
    }
  }

  // offerId is stored before the launch, so it is already set on return, even though the fetch
  // itself runs later on ioDispatcher.
  fun fetchData(offerId: String, id: String, chapter: Chapter?) {
    this.offerId = offerId
    scope.safeLaunch(ioDispatcher) { runFetchData(offerId, chapter, id) }
  }

  fun fetchSubscriptionBanner() {
    // Unlike purchaseItem and fetchData, no dispatcher is passed to safeLaunch here.
    scope.safeLaunch { runFetchSubscriptionBanner() }
  }

  fun goBack() {
    // Launched like fetchSubscriptionBanner, and the back result arrives through backState.
    scope.safeLaunch { runGoBack() }
  }

  companion object {
    /**
     * Maps a product id to the type string used in purchase analytics. Only the subscription id
     * yields "subscribe", and every coin pack, the starter pack and any unknown id yield "coin".
     */
    internal fun getProductTypeById(id: String): String {
      val starterPack = "starter.pack"

      val coin100 = "100.coins"
      val coin200 = "200.coins"
      val coin500 = "500.coins"
      val coin600 = "600.coins"
      val coin1000 = "1000.coins"
      val coin1500 = "1500.coins"
      val coin2000 = "2000.coins"
      val coin2500 = "2500.coins"
      val coin3000 = "3000.coins"
      val coin5000 = "5000.coins"
      val coin10000 = "10000.coins"

      // The dollar sign is escaped so the string holds a literal "$rc_monthly" rather than a
      // template reference.
      val subscription = "\$rc_monthly"

      return when (id) {
        coin100,
        coin200,
        coin500,
        coin600,
        coin1000,
        coin1500,
        coin2000,
        coin2500,
        coin3000,
        coin5000,
        coin10000,
        starterPack -> "coin"
        subscription -> "subscribe"
        else -> "coin"
      }
    }
  }
}
