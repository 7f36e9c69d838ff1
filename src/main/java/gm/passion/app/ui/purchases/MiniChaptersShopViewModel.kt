/*
 * Backs the mini chapters coin shop screen. It keeps the chapter, book and place being shopped
 * for, and it sends one-shot events (navigation, subscription, back) and flows (content, coins,
 * banner, login-reward success) to the UI. Loading, banner, navigation and purchase work runs in
 * helpers defined outside the class, which read its internal fields. Those helpers run on a
 * private supervisor scope whose handler swallows errors. fetchData should run before any
 * purchase, since it stores the offerId that incrementCoins later sends with the purchase
 * analytics.
 */
package gm.passion.app.ui.purchases

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import androidx.lifecycle.viewModelScope
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import android.os.Bundle
import gm.passion.app.data.Result
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.models.SubscriptionStateViewData

import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnEachPackClickShowStateProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.usecases.analytics.FetchBillingProductToSendAnalyticEventUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsShowFacebookLoginRewardSnackbarInShopsUseCase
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
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.util.extensions.toMPPurchaseProduct
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.safeLaunch
// The suspend step of the member of the same name.
import gm.passion.app.ui.purchases.fetchSubscriptionBanner as runFetchSubscriptionBanner
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps most constructor arguments as internal properties so the helper classes and extension
 * functions can reach them. Only the application context goes to the base class, so the view model
 * does not hold a reference to an activity.
 */
class MiniChaptersShopViewModel(
    context: Context,
    configPref: ConfigSharedPref,
    profilePref: ProfileConfigSharedPref,
    profileManager: ProfileManager,
    billingAnalytics: BillingAnalytics,
    analytics: NavigationAnalytics,
    ioDispatcher: CoroutineDispatcher,
    purchasesUseCase: PurchasesUseCase,
    purchases2UseCase: SubsriptionsBuilderUseCase,
    shopConfigProvider: BigShopConfigProvider,
    getChapterPrice: GetChapterPriceUseCase,
    screensAnalytics: ScreensAnalytics,
    purchaseUpdateUseCase: PurchaseUpdateUseCase,
    shopScreenProvider: BigShopScreenProvider,
    subscriptionUseCase: SubscriptionUseCase,
    shouldShowStarterCoinPack: ShouldShowStarterCoinPackUseCase,
    subscriptionOnEachPackClickShowStateProvider: SubscriptionOnEachPackClickShowStateProvider,
    subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider,
    subscriptionScreenProvider: SubscriptionScreenProvider,
    balanceFlowHolder: BalanceFlowHolder,
    eligibleForSubscriptionShopV2UseCase: EligibleForSubscriptionShopV2UseCase,
    shouldShopBigShopUseCase: ShouldShowBigShopUseCase,
    shouldShowModalSubscriptionBannerUseCase: ShouldShowModalSubscriptionBannerUseCase,
    fetchBillingProductToSendAnalyticEventUseCase: FetchBillingProductToSendAnalyticEventUseCase,
    navListLoggerManager: NavListLoggerManager,
    errorsFlowUseCase: ErrorsFlowUseCase,
    holdCrossSaleUseCase: HoldCrossSaleUseCase,
    incrementPremiumSubscriptionCrossSaleShownCounterUseCase: IncrementPremiumSubscriptionCrossSaleShownCounterUseCase,
    isShowCrossSalePremiumSubscriptionUseCase: IsShowCrossSalePremiumSubscriptionUseCase,
    hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase,
    savePendingFailedTransactionUseCase: SavePendingFailedTransactionUseCase,
    mpPurchaseAnalytics: MPPurchaseAnalytics,
    isShowFacebookLoginRewardToastInShopsUseCase: IsShowFacebookLoginRewardSnackbarInShopsUseCase,
    mpLoginFlowSharedPref: MPLoginFlowSharedPref,
    internal val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider,
    mpInfoMessageAnalytics: MPInfoMessageAnalytics,
) : PaywallViewModel(context.applicationContext as Application) {
    // Sets the book and chapter fields sent with purchase and reward analytics; while these are
    // null, incrementCoins sends nulls for those fields.
    var chapter: Chapter? = null
    var book: Book? = null
    var chapterPrice: Int? = null
    var place: String? = null

    internal val _navigationFlow = SingleLiveEvent<Pair<Int, Bundle>>()
    // A Result-wrapped subscription state is delivered once, through the same single-event type
    // used for navigation.
    internal val _subscriptionFlow = SingleLiveEvent<Result<SubscriptionStateViewData>>()

    val navigationState = _navigationFlow
    val subscriptionState = _subscriptionFlow

    internal val _backFlow = SingleLiveEvent<Any?>()
    val backState = _backFlow

    // Has no replay or buffer, so emit suspends until collectors take the value, and a value
    // emitted with no collector is lost.
    internal val _showBannerSubscription = MutableSharedFlow<Boolean>()
    val showBannerSubscription = _showBannerSubscription.asSharedFlow()

    // Discards every uncaught exception from coroutines on scope, so a failure ends only the job
    // that threw it.
    private val exHandler = CoroutineExceptionHandler { _, _ -> }

    // Starts in the loading state and stays there until a fetch publishes a result.
    internal val _contentFlow = MutableStateFlow<Result<PurchaseViewData>>(Result.loading())
    val contentState = _contentFlow
    internal val _coinsFlow = MutableStateFlow<Result<Int?>>(Result.loading())
    val coinsState = _coinsFlow

    // Sent unchanged with purchase and purchase-clicked analytics until something reassigns it.
    internal var configIdentifier = "default_err"

    // Like the banner flow, this has no replay, so a success emitted before the screen collects is
    // not shown.
    internal val _showSuccessClaimFacebookLoginBonusCoins = MutableSharedFlow<Boolean>()
    val showSuccessClaimFacebookLoginBonusCoins =
        _showSuccessClaimFacebookLoginBonusCoins.asSharedFlow()

    internal val profilePref = profilePref
    internal val profileManager = profileManager
    private val billingAnalytics = billingAnalytics
    private val ioDispatcher = ioDispatcher
    internal val purchasesUseCase = purchasesUseCase
    internal val purchases2UseCase = purchases2UseCase
    internal val getChapterPrice = getChapterPrice
    internal val screensAnalytics = screensAnalytics
    internal val purchaseUpdateUseCase = purchaseUpdateUseCase
    internal val shopScreenProvider = shopScreenProvider
    internal val subscriptionUseCase = subscriptionUseCase
    internal val subscriptionOnboardingConfigProvider = subscriptionOnboardingConfigProvider
    internal val subscriptionScreenProvider = subscriptionScreenProvider
    internal val balanceFlowHolder = balanceFlowHolder
    internal val eligibleForSubscriptionShopV2UseCase = eligibleForSubscriptionShopV2UseCase
    internal val shouldShopBigShopUseCase = shouldShopBigShopUseCase
    internal val shouldShowModalSubscriptionBannerUseCase = shouldShowModalSubscriptionBannerUseCase
    internal val fetchBillingProductToSendAnalyticEventUseCase =
        fetchBillingProductToSendAnalyticEventUseCase
    internal val navListLoggerManager = navListLoggerManager
    internal val errorsFlowUseCase = errorsFlowUseCase
    internal val holdCrossSaleUseCase = holdCrossSaleUseCase
    internal val incrementPremiumSubscriptionCrossSaleShownCounterUseCase =
        incrementPremiumSubscriptionCrossSaleShownCounterUseCase
    internal val isShowCrossSalePremiumSubscriptionUseCase =
        isShowCrossSalePremiumSubscriptionUseCase
    internal val hasActivePremiumSubscriptionUseCase = hasActivePremiumSubscriptionUseCase
    internal val savePendingFailedTransactionUseCase = savePendingFailedTransactionUseCase
    internal val mpPurchaseAnalytics = mpPurchaseAnalytics
    internal val isShowFacebookLoginRewardToastInShopsUseCase = isShowFacebookLoginRewardToastInShopsUseCase
    internal val mpLoginFlowSharedPref = mpLoginFlowSharedPref

    internal val mpInfoMessageAnalytics = mpInfoMessageAnalytics

    // Written only by checkIsShowFacebookLoginRewardInfoSnackBar; it stays false until that method
    // has run.
    internal var isLastChanceEligibleForFacebookLoginReward = false

    // Returns the use case's show decision. The last-chance flag is true only when the snackbar
    // shows and the offer is a last chance. In that case the stored eligibility is cleared
    // asynchronously with apply, so the reward is not offered again. Example: show true, last
    // chance false gives a result of true, a flag of false and no change to the preference.
    suspend fun checkIsShowFacebookLoginRewardInfoSnackBar(): Boolean{
        val isShowFacebookLoginRewardInfoSnackBar = isShowFacebookLoginRewardToastInShopsUseCase()
        isLastChanceEligibleForFacebookLoginReward = isShowFacebookLoginRewardToastInShopsUseCase.isLastChanceOffer() && isShowFacebookLoginRewardInfoSnackBar
        if (isLastChanceEligibleForFacebookLoginReward){
            mpLoginFlowSharedPref.sharedPref.edit()
                .putBoolean("KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD", false).apply()
        }
        return isShowFacebookLoginRewardInfoSnackBar
    }

    // Holds the fragment weakly, so the view model does not keep it alive after the view is
    // destroyed.
    var weakFragment: WeakReference<Fragment>? = null


    // A SupervisorJob lets one failed child job end without cancelling the others. This scope is
    // separate from viewModelScope.
    private val scope = CoroutineScope(exHandler + SupervisorJob())

    val purchasedPacks = ArrayList<String>()

    // Logs the manual close before posting the back event, and both steps run in that order on
    // ioDispatcher. The value is posted rather than set because the code runs off the main thread.
    fun goBack() {
        val closeState = MPPurchaseSessionScreenState.MANUAL_CLOSED
        viewModelScope.launch(ioDispatcher) {
            logOfferClosed(closeState)
            _backFlow.postValue(Unit)
        }
    }

    // The screen name here matches the one used in the purchase and reward logs below.
    fun logOfferClosed(closeState: MPPurchaseSessionScreenState) {
        mpPurchaseAnalytics.logOfferClosed("sc_mini_chapters_shop", closeState)
    }

    // Stays empty until fetchData is called, and every purchase logged before then reports an
    // empty offer id.
    var offerId: String = ""

    // offerId is stored right away, so purchases started after this call report it.
    fun fetchData(offerId: String, id: String, chapter: Chapter?) {
        this.offerId = offerId
        // Calls the suspend variant, which takes the chapter first and the two ids after it.
        scope.safeLaunch(ioDispatcher) { fetchData(chapter, offerId, id) }
    }

    fun fetchSubscriptionBanner() {
        // No dispatcher is passed here, unlike the other launches on scope.
        scope.safeLaunch { runFetchSubscriptionBanner() }
    }

    fun navigateToSubscription() {
        // Each call builds a new helper around this view model. All state the helper uses lives in
        // the view model's fields, not in the helper.
        scope.safeLaunch(ioDispatcher) { MiniChaptersShopViewModelNavigateToSubscription(this@MiniChaptersShopViewModel).execute() }
    }

    fun goToBillingScreen() {
        scope.safeLaunch(ioDispatcher) { MiniChaptersShopViewModelGoToBillingScreen(this@MiniChaptersShopViewModel).execute() }
    }
    // The third argument is true when the pack is bought again after the subscription offer was
    // seen, so the offer is not shown a second time.
    fun purchaseItem(id: String, activity: FragmentActivity?, skipSubscriptionInvoke: Boolean) {
        // Moves the flag to the front for the suspend variant that does the actual purchase.
        purchaseItem(skipSubscriptionInvoke, id, activity)
    }

    // Records revenue, logs the purchase and credits amount * quantity coins to the profile.
    internal suspend fun incrementCoins(
        id: String,
        amount: Int,
        price: Double?,
        quantity: Int,
        product: Product,
    ) {
        // Revenue is recorded only when a price is known. If price is null, the event and coin
        // steps below still run.
        if (price != null) {
            profileManager.incrementRevenue(id)
            billingAnalytics.logRevenueUserProperty()
        }
        // Reads configIdentifier once so the purchase event uses one value even if the field
        // changes later.
        val currentConfigIdentifier = configIdentifier
        // "$rc_monthly" maps to "subscribe"; every other id maps to "coin".
        val productType = getProductTypeById(id)
        // Falls back to the store id when the product has no inner identifier.
        val packageIdentifier = product.product?.identifier
        mpPurchaseAnalytics.logPurchaseAndTrialEvent(
            "sc_mini_chapters_shop",
            MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offerId),
            amount,
            packageIdentifier ?: id,
            productType,
            currentConfigIdentifier,
            place,
            book?.bookId,
            book?.name,
            chapter?.position?.toLong(),
            id,
        )
        billingAnalytics.logFirstPurchaseEvent(product.productId)
        logPurchaseClicked(id, product)
        // Credits the pack amount times the quantity. Example: amount 600 and quantity 2 add 1200
        // coins.
        profileManager.incrementCoins(amount * quantity)

        // Uses the same fallback as packageIdentifier, so the reward and purchase logs name the
        // same product.
        val rewardIdentifier = product.product?.identifier ?: id
        mpPurchaseAnalytics.logRewardClaimed(
            rewardIdentifier,
            MPRewardType.PURCHASE,
            amount * quantity,
            book?.bookId,
            book?.name,
            chapter?.position?.toLong(),
        )
    }

    // This is fire-and-forget on viewModelScope, so the event is dropped if the ViewModel is
    // cleared first.
    private fun logPurchaseClicked(id: String, product: Product) {
        viewModelScope.safeLaunch {
            // book, chapter, configIdentifier and place are read when the coroutine runs, not when
            // it is launched.
            billingAnalytics.logPurchaseClicked(book, chapter, product.productId, configIdentifier, place)
        }
    }


    companion object {
        /**
         * Gives the number of coins credited for a product id. Some packs credit more than their
         * name shows: "500.coins" gives 600 and "10000.coins" gives 15000. Any unlisted id,
         * including an empty one, gives 100.
         */
        @JvmStatic
        fun getAmountById(id: String): Int = when (id) {
            "100.coins" -> 100
            "200.coins" -> 200
            "300.coins" -> 300
            "500.coins" -> 600
            "starter.pack" -> 600
            "600.coins" -> 690
            "1000.coins" -> 1200
            "1500.coins" -> 2025
            "2000.coins" -> 2800
            "2500.coins" -> 3125
            "3000.coins" -> 3900
            "5000.coins" -> 7000
            "10000.coins" -> 15000
            else -> 100
        }

        /**
         * The dollar sign is escaped, so the match is against the literal text "$rc_monthly" and
         * not a string template.
         */
        @JvmStatic
        fun getProductTypeById(id: String): String = when (id) {
            "\$rc_monthly" -> "subscribe"
            else -> "coin"
        }

    }
}
