/*
 * Backs the coin shop screen. It keeps the book, chapter, place and offer context of a purchase,
 * and passes loading and buying to overloads of fetchData and purchaseItem that take their
 * arguments in another order. After a pack purchase it records revenue and purchase analytics and
 * credits the pack's coins to the profile. Screen state goes out in three ways: SingleLiveEvent
 * values for navigation, subscription and back actions; StateFlows for content and coin balance,
 * which start out loading; and SharedFlows without replay for errors, the ads banner and the
 * Facebook login bonus. The purchase events carry whatever offer id, config identifier, book and
 * chapter are held when the coins are credited.
 */
package gm.passion.app.ui.purchases

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.BigShopAdsBannerShowStateConfigProvider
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
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowCrossSalePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowPremiumSubscriptionAfterCloseBigShopUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.purchases.PurchasesUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowModalSubscriptionBannerUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowStarterCoinPackUseCase
import gm.passion.app.domain.usecases.purchases.SubsriptionsBuilderUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.getMessageByErrorMessageType
import gm.passion.app.util.extensions.getPurchaseErrorTypeByThrowable
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toMPPurchaseProduct

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Takes any Context but passes its application context to the parent, so the view model holds the
 * Application and not an Activity; the cast expects applicationContext to be an Application.
 */
class PurchasesViewModel2(
    context: Context,
    configPref: ConfigSharedPref,
    internal val profilePref: ProfileConfigSharedPref,
    internal val profileManager: ProfileManager,
    private val billingAnalytics: BillingAnalytics,
    analytics: NavigationAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
    internal val purchasesUseCase: PurchasesUseCase,
    internal val purchases2UseCase: SubsriptionsBuilderUseCase,
    shopConfigProvider: BigShopConfigProvider,
    internal val getChapterPrice: GetChapterPriceUseCase,
    internal val screensAnalytics: ScreensAnalytics,
    internal val purchaseUpdateUseCase: PurchaseUpdateUseCase,
    shopScreenProvider: BigShopScreenProvider,
    subscriptionUseCase: SubscriptionUseCase,
    shouldShowStarterCoinPack: ShouldShowStarterCoinPackUseCase,
    internal val subscriptionOnEachPackClickShowStateProvider: SubscriptionOnEachPackClickShowStateProvider,
    internal val subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider,
    internal val subscriptionScreenProvider: SubscriptionScreenProvider,
    internal val balanceFlowHolder: BalanceFlowHolder,
    internal val eligibleForSubscriptionShopV2UseCase: EligibleForSubscriptionShopV2UseCase,
    internal val shouldShopBigShopUseCase: ShouldShowBigShopUseCase,
    shouldShowModalSubscriptionBannerUseCase: ShouldShowModalSubscriptionBannerUseCase,
    internal val fetchBillingProductToSendAnalyticEventUseCase: FetchBillingProductToSendAnalyticEventUseCase,
    internal val navListLoggerManager: NavListLoggerManager,
    internal val bigShopAdsBannerShowStateConfigProvider: BigShopAdsBannerShowStateConfigProvider,
    internal val rewardsConfigSharedPref: RewardsConfigSharedPref,
    internal val isUserNonPayingUseCase: IsUserNonPayingUseCase,
    internal val errorsFlowUseCase: ErrorsFlowUseCase,
    internal val infoMessageAnalytics: MPInfoMessageAnalytics,
    internal val isShowPremiumSubscriptionAfterCloseBigShopUseCase: IsShowPremiumSubscriptionAfterCloseBigShopUseCase,
    internal val incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase: IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase,
    internal val holdCrossSaleUseCase: HoldCrossSaleUseCase,
    internal val isShowCrossSalePremiumSubscriptionUseCase: IsShowCrossSalePremiumSubscriptionUseCase,
    internal val incrementPremiumSubscriptionCrossSaleShownCounterUseCase: IncrementPremiumSubscriptionCrossSaleShownCounterUseCase,
    internal val hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase,
    internal val savePendingFailedTransactionUseCase: SavePendingFailedTransactionUseCase,
    internal val mpPurchaseAnalytics: MPPurchaseAnalytics,
    private val isShowFacebookLoginRewardToastInShopsUseCase: IsShowFacebookLoginRewardSnackbarInShopsUseCase,
    internal val mpLoginFlowSharedPref: MPLoginFlowSharedPref,
    internal val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider
) : PaywallViewModel(context.applicationContext as Application) {


    companion object {
        /**
         * Only "$rc_monthly" maps to "subscribe"; the listed coin ids and any id not listed all
         * map to "coin", so "starter.pack" and an unknown id both give "coin".
         */
        fun getProductTypeById(id: String): String = when (id) {
            "\$rc_monthly" -> "subscribe"
            "100.coins", "200.coins", "300.coins", "500.coins", "600.coins", "1000.coins",
            "1500.coins", "2000.coins", "2500.coins", "3000.coins", "5000.coins", "10000.coins",
            "starter.pack" -> "coin"
            else -> "coin"
        }
    }

    var alreadySeenSub = false
    // Book and chapter give the book id, name and chapter position sent with the purchase events;
    // while either is null, those fields are sent as null.
    var book: Book? = null
    var chapter: Chapter? = null
    var isLastChanceEligibleForFacebookLoginReward = false
    // Sent with the purchase-clicked event and read when that logging coroutine runs.
    var place: String? = null
    // Held weakly, so this view model does not keep the fragment from being garbage collected.
    var weakFragment: WeakReference<Fragment>? = null

    // Each navigation event pairs an Int with a Bundle of arguments; the public property returns
    // this same object.
    internal val _navigationFlow = SingleLiveEvent<Pair<Int, Bundle>>()
    val navigationState: SingleLiveEvent<Pair<Int, Bundle>>
        get() = _navigationFlow

    internal val _subscriptionFlow = SingleLiveEvent<Result<SubscriptionStateViewData>>()
    val subscriptionState: SingleLiveEvent<Result<SubscriptionStateViewData>>
        get() = _subscriptionFlow

    internal val _backFlow = SingleLiveEvent<Boolean>()
    val backState: SingleLiveEvent<Boolean>
        get() = _backFlow

    // A MutableSharedFlow with no replay or buffer drops a value emitted while nothing collects,
    // so a screen must be collecting before an emission to receive it.
    internal val _showAdsBanner =
        MutableSharedFlow<Boolean>()

    val showAdsBanner: SharedFlow<Boolean> = _showAdsBanner.asSharedFlow()

    internal val _showSuccessClaimFacebookLoginBonusCoins =
        MutableSharedFlow<Boolean>()

    val showSuccessClaimFacebookLoginBonusCoins: SharedFlow<Boolean> =
        _showSuccessClaimFacebookLoginBonusCoins.asSharedFlow()

    // Exposed as the same flow object, with the same no-replay behavior, so an error emitted with
    // no collector is lost.
    internal val _errFlow = MutableSharedFlow<ErrorDataClass>()

    val errFlow: SharedFlow<ErrorDataClass> = _errFlow

    // Exceptions that escape coroutines in the scope below reach this handler, which only prints
    // the stack trace.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    // Starts in the loading state; as a StateFlow it keeps only the latest value and does not
    // re-emit a value equal to the current one.
    internal val _contentFlow = MutableStateFlow<Result<PurchaseViewData>>(Result.loading())

    val contentState: StateFlow<Result<PurchaseViewData>>
        get() = _contentFlow

    internal val _coinsFlow = MutableStateFlow<Result<Int>>(Result.loading())

    val coinsState: StateFlow<Result<Int>>
        get() = _coinsFlow

    // Sent as the config identifier in the purchase events; it stays "default_err" until something
    // assigns it.
    internal var configIdentifier = "default_err"
    internal val purchasedPacks = arrayListOf<String>()
    // Empty until fetchData stores the offer id; purchase events built before then carry an empty
    // offer id.
    internal var offerId: String = ""
    // Holds 100 until the config load started in init finishes, so a read made earlier gets 100.
    var facebookFlowBonusCoins = 100

    // A SupervisorJob lets one child coroutine fail without cancelling the others in this scope.
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

    init {
        fetchFacebookLoginBonusCoins()
    }

    private fun fetchFacebookLoginBonusCoins() {
        // Runs in viewModelScope, so the config read is cancelled with the view model and the
        // field then keeps its last value.
        viewModelScope.safeLaunch(
            block = {
                facebookFlowBonusCoins = newFacebookLoginFlowDataConfigProvider.provideConfig().paidBonus
            },
        )
    }

    // Coins credited for each pack, bonus included.
    internal fun getAmountById(id: String): Int = when (id) {
        "100.coins" -> 100
        "200.coins" -> 200
        "300.coins" -> 300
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

    // Runs the steps of a completed pack purchase in order: revenue, purchase event,
    // first-purchase event, purchase-clicked event, coin credit, reward event. If any call before
    // the credit throws, the method ends before the coins are added.
    internal suspend fun incrementCoins(
        id: String,
        amount: Int,
        revenue: Double?,
        quantity: Int,
        product: Product
    ) {
        // Revenue is recorded only when a revenue value is given; the value itself is not passed
        // on, only the id.
        if (revenue != null) {
            profileManager.incrementRevenue(id)
            billingAnalytics.logRevenueUserProperty()
        }
        val productType = getProductTypeById(id)
        // The purchase event uses the store product's identifier when there is one, and the pack
        // id otherwise.
        val identifier = product.product?.identifier
        // This event gets the single-unit amount, while the credit and the reward event below use
        // amount times quantity.
        mpPurchaseAnalytics.logPurchaseAndTrialEvent(
            "sc_big_coins_shop",
            MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offerId),
            amount,
            identifier ?: id,
            productType,
            configIdentifier,
            "shop",
            book?.bookId,
            book?.name,
            chapter?.position?.toLong(),
            id
        )
        billingAnalytics.logFirstPurchaseEvent(product.productId)
        // Launched on its own coroutine, so incrementCoins goes on to credit the coins without
        // waiting for this event.
        logPurchaseClicked(id, product)

        // For example, amount 600 with quantity 2 adds 1200 coins.
        profileManager.incrementCoins(amount * quantity)

        mpPurchaseAnalytics.logRewardClaimed(
            product.product?.identifier ?: id,
            MPRewardType.PURCHASE,
            amount * quantity,
            book?.bookId,
            book?.name,
            chapter?.position?.toLong()
        )
    }

    private fun logPurchaseClicked(id: String, product: Product) {
        // Reads book, chapter, configIdentifier and place when the coroutine runs, not when it is
        // launched.
        viewModelScope.safeLaunch(
            block = {
                billingAnalytics.logPurchaseClicked(book, chapter, product.productId, configIdentifier, place)
            },
        )
    }

    internal suspend fun sendErrorMessage(e: Exception, isSubscribe: Boolean) {
        val errorType = e.getPurchaseErrorTypeByThrowable(isSubscribe)
        // Throwables that map to no error type emit nothing, so the screen shows no message for
        // them.
        if (errorType != null) {
            // With a collector, emit suspends until that collector receives the error; with none,
            // the error is dropped.
            _errFlow.emit(
                ErrorDataClass(
                    errorType.getMessageByErrorMessageType(),
                    "sc_big_coins_shop",
                    errorType
                )
            )
        }
    }

    suspend fun checkIsShowFacebookLoginRewardInfoSnackBar(): Boolean {
        val isShow = isShowFacebookLoginRewardToastInShopsUseCase()
        // The last-chance flag is set only when both the offer check and the snackbar check are
        // true; otherwise it is reset to false.
        val isLastChanceOffer = isShowFacebookLoginRewardToastInShopsUseCase.isLastChanceOffer()
        isLastChanceEligibleForFacebookLoginReward = isLastChanceOffer && isShow
        if (isLastChanceEligibleForFacebookLoginReward) {
            // The last-chance offer is shown only once.
            mpLoginFlowSharedPref.sharedPref.edit()
                .putBoolean("KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD", false)
                .apply()
        }
        // Returns the snackbar check alone, whatever the last-chance result; the preference write
        // above uses apply, which updates memory at once and saves to disk asynchronously.
        return isShow
    }

    // offerId is stored right away, so purchases started after this call report it.
    fun fetchData(
        offerId: String,
        id: String,
        chapter: Chapter?,
    ) {
        this.offerId = offerId
        // Runs on ioDispatcher, and any failure is reported as a non-subscription purchase error.
        // The chapter argument goes only to the overload and does not change the chapter field.
        viewModelScope.safeLaunch(ioDispatcher, onError = { sendErrorMessage(it, false) }) {
            // The load starts no sooner than 200 ms after this call.
            delay(200)
            fetchData(chapter, offerId, id)
        }

    }

    // The third argument is true when the pack is bought again after the subscription offer was
    // seen, so the offer is not shown a second time; the store purchase credits the coins.
    fun purchaseItem(id: String, activity: FragmentActivity?, skipSubscriptionInvoke: Boolean) {
        // Passes the same three values to the overload that takes the Boolean first.
        purchaseItem(skipSubscriptionInvoke, id, activity)
    }
}
