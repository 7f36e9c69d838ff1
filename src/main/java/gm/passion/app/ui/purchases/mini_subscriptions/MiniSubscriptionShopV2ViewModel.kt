/*
 * Drives a mini subscription shop screen that loads billing products, starts RevenueCat purchases
 * and reports the results through LiveData and flows. fetchData fills contentState from one of two
 * product use cases, and purchaseItem later reads that state to find the product to buy, so
 * fetchData must succeed first. A successful purchase goes to purchaseItemSuccess, which credits
 * coins, logs analytics, refreshes the balance and posts a subscribed state; failures go to
 * postPurchaseError. The navigation methods post a fragment id and a bundle carrying the current
 * book, chapter and a place string. The offerId, place, book and chapter fields are set by the
 * caller and read by both the purchase and analytics paths.
 */
package gm.passion.app.ui.purchases.mini_subscriptions

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toMPPurchaseProduct
import gm.passion.app.util.extensions.toBundle

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import gm.passion.app.util.extensions.e
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnEachPackClickShowStateProvider
import gm.passion.app.domain.usecases.analytics.FetchBillingProductToSendAnalyticEventUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopV2UseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.billing.ShouldShowBigShopUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.cross_sale.HoldCrossSaleUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleShownCounterUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowCrossSalePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.purchases.PurchasesUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowModalSubscriptionBannerUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowStarterCoinPackUseCase
import gm.passion.app.domain.usecases.purchases.SubsriptionsBuilderUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.PurchaseUpdate
import gm.passion.app.models.PurchaseViewData
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The Application passed to the base class is taken from context.applicationContext, and context
 * itself is not kept as a property. Many injected collaborators are used only inside the purchase,
 * analytics or navigation paths below.
 */
class MiniSubscriptionShopV2ViewModel(
    context: Context,
    private val profilePref: ProfileConfigSharedPref,
    private val profileManager: ProfileManager,
    private val billingAnalytics: BillingAnalytics,
    analytics: NavigationAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
    private val purchasesUseCase: PurchasesUseCase,
    private val purchases2UseCase: SubsriptionsBuilderUseCase,
    private val modalConfigProvider: PurchasesModalConfigProvider,
    private val shopConfigProvider: BigShopConfigProvider,
    private val getChapterPrice: GetChapterPriceUseCase,
    internal val screensAnalytics: ScreensAnalytics,
    private val purchaseUpdateUseCase: PurchaseUpdateUseCase,
    private val shopScreenProvider: BigShopScreenProvider,
    private val shouldShowStarterCoinPack: ShouldShowStarterCoinPackUseCase,
    subscriptionOnEachPackClickShowStateProvider: SubscriptionOnEachPackClickShowStateProvider,
    eligibleForSubscriptionShopUseCase: EligibleForSubscriptionShopUseCase,
    configPref: ConfigSharedPref,
    private val balanceFlowHolder: BalanceFlowHolder,
    internal val subscriptionUseCase: SubscriptionUseCase,
    private val showSubscriptionShopV2UseCase: EligibleForSubscriptionShopV2UseCase,
    private val subscriptionScreenProvider: SubscriptionScreenProvider,
    private val shouldShopBigShopUseCase: ShouldShowBigShopUseCase,
    private val shouldShowModalSubscriptionBannerUseCase: ShouldShowModalSubscriptionBannerUseCase,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics,
    private val fetchBillingProductToSendAnalyticEventUseCase: FetchBillingProductToSendAnalyticEventUseCase,
    internal val navListLoggerManager: NavListLoggerManager,
    private val holdCrossSaleUseCase: HoldCrossSaleUseCase,
    private val incrementPremiumSubscriptionCrossSaleShownCounterUseCase: IncrementPremiumSubscriptionCrossSaleShownCounterUseCase,
    private val isShowCrossSalePremiumSubscriptionUseCase: IsShowCrossSalePremiumSubscriptionUseCase,
    private val hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase,
) : PaywallViewModel(context.applicationContext as Application) {

    // Each value pairs a destination fragment id with its argument bundle; SingleLiveEvent
    // delivers it once, so a navigation is not replayed.
    private val _navigationFlow = SingleLiveEvent<Pair<Int, Bundle>?>()
    val navigationState: LiveData<Pair<Int, Bundle>?> = _navigationFlow

    // Set to true to ask the screen to close itself; goBack posts it before any follow-up
    // navigation.
    private val _closeFlow = SingleLiveEvent<Boolean>()
    val closeState: LiveData<Boolean> = _closeFlow

    // MutableSharedFlow() has no replay, so a value emitted while nothing collects is lost; the
    // collector must be active before fetchSubscriptionBanner runs.
    private val _showBannerSubscription = MutableSharedFlow<Boolean>()
    val showBannerSubscription = _showBannerSubscription.asSharedFlow()

    // Starts as loading; purchaseItem reads its data to look up products by id, so purchases do
    // nothing until fetchData has stored a success.
    private val _contentFlow = MutableStateFlow<Result<PurchaseViewData>>(Result.loading())
    val contentState: StateFlow<Result<PurchaseViewData>> = _contentFlow

    // Read by fetchData: any value other than "modal", null included, selects the big shop config
    // instead of the modal config.
    var place: String? = null

    // Copied into navigation bundles and analytics events; both may be null, and the analytics
    // calls then send null book and chapter fields.
    var book: Book? = null
    var chapter: Chapter? = null

    // Keeps "default_err" until fetchData sets it from a config provider; incrementCoins sends it
    // as the analytics config identifier.
    private var configIdentifier = "default_err"

    // Fixed to true, so purchase places are reported as "shop" and fetchData builds the six coin
    // id list and may include a starter pack.
    private val isFullScreenShop = true

    // SupervisorJob keeps one failed purchase coroutine from cancelling the others, and the
    // exception handler does nothing with what it receives. This scope is separate from
    // viewModelScope.
    private val scope = CoroutineScope(CoroutineExceptionHandler { _, _ -> } + SupervisorJob())

    // Read by purchaseItem and incrementCoins for analytics; fetchData takes its own offerId
    // parameter and does not write this field, so the caller must set both.
    var offerId: String = ""

    // Carries purchase results; postPurchaseError also posts a success Result, so observers must
    // read subscribed and errorMessage rather than the Result status.
    private val _subscriptionFlow = SingleLiveEvent<Result<SubscriptionStateViewData>>()
    val subscriptionState: LiveData<Result<SubscriptionStateViewData>> = _subscriptionFlow

    // Runs on ioDispatcher, which is why LiveData values are set with postValue.
    fun goBack() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // The close is logged before any branch, so it is recorded whether or not the big
                // shop follows.
                logOfferClosed(MPPurchaseSessionScreenState.MANUAL_CLOSED)
                // When the big shop should follow, its seen-after-mini-shop counter is advanced
                // and the close is posted before the navigation, so the screen gets both events.
                if (shouldShopBigShopUseCase()) {
                    shouldShopBigShopUseCase.incrementBigShopSeenAfterMiniShopCounter()

                    _closeFlow.postValue(true)
                    val scrData =
                        shopScreenProvider.provideScreen(params = mapOf("only_default" to true))
                    scrData.params["book"] = book
                    scrData.params["chapter"] = chapter

                    _navigationFlow.postValue(Pair(scrData.fragmentId, scrData.params.toBundle()))
                } else {
                    _closeFlow.postValue(true)
                }
            } catch (ex: Exception) {
                // Any exception is passed to the e helper and no close or navigation is posted
                // after it.
                e(ex)
            }
        }
    }

    fun logOfferClosed(state: MPPurchaseSessionScreenState) {
        mpPurchaseAnalytics.logOfferClosed(
            "sc_mini_subscription_shop", state
        )
    }

    // Either redirects to the subscription screen for a cross sale or buys the product stored
    // under id in the loaded content. skipSubscriptionInvoke = true bypasses the cross-sale check.
    fun purchaseItem(
        id: String,
        activity: FragmentActivity?,
        skipSubscriptionInvoke: Boolean = false,
    ) {
        scope.safeLaunch(ioDispatcher) {
            // The cross sale is shown only when the caller has not skipped it, the user has no
            // active premium subscription and the cross-sale use case allows it. The date and
            // counter are recorded before navigating, and the return means no purchase starts.
            if (!skipSubscriptionInvoke && !hasActivePremiumSubscriptionUseCase.invoke() && isShowCrossSalePremiumSubscriptionUseCase.invoke()) {
                val fragmentId =
                    subscriptionScreenProvider.provideScreen().fragmentId
                holdCrossSaleUseCase.saveCrossSaleIncrementCounterDate()
                incrementPremiumSubscriptionCrossSaleShownCounterUseCase.invoke()
                val place = if (isFullScreenShop) "shop" else place

                _navigationFlow.postValue(
                    Pair(
                        fragmentId, bundleOf(
                            "book" to book,
                            "chapter" to chapter,
                            "place" to place
                        )
                    )
                )
                return@safeLaunch
            }

            // Lookup runs against the last value in contentState; if it is not loaded or has no
            // entry for id, selectedIem is null and nothing happens.
            val data = _contentFlow.value.data
            val dataIemId = data?.productsMap?.get(id)

            val selectedIem = dataIemId

            selectedIem?.product?.let { selectedIemProduct ->

                if (activity != null) {
                    // The amount comes from the fixed table in getAmountById, not from store
                    // prices; an unknown id falls back to 300.
                    val selectedProductPriceIfAvailable = getAmountById(id)

                    val selectedProduct = selectedIem.product

                    selectedProduct?.let {
                        val offer = MPOfferInput(
                            selectedIem.toMPPurchaseProduct(), emptyMap(), offerId
                        )
                        // The store product id sent with the event comes from the product's
                        // purchasingData, while the last argument is the shop's own id.
                        val selectedProductId = it.product.purchasingData.productId
                        mpPurchaseAnalytics.logPurchasePressed(
                            "sc_mini_subscription_shop",
                            offer,
                            selectedProductId,
                            selectedProductPriceIfAvailable,
                            id,
                        )
                    }
                    // Captured before the call so the success callback reports the same price that
                    // was shown.
                    val price = selectedIem.price
                    // RevenueCat callbacks re-enter scope on ioDispatcher, so postPurchaseError
                    // and the suspending purchaseItemSuccess run off the main thread.
                    Purchases.sharedInstance.purchaseWith(
                        PurchaseParams.Builder(activity, selectedIemProduct).build(),
                        onError = { error, userCancelled ->
                            scope.safeLaunch(ioDispatcher) {
                                // userCancelled is not checked here; a cancellation still goes
                                // through postPurchaseError, which gives it an empty message.
                                postPurchaseError(error)
                            }
                        },
                        onSuccess = { storeTransaction, customerInfo ->
                            scope.safeLaunch(ioDispatcher) {
                                purchaseItemSuccess(
                                    id, price, selectedProduct = selectedIem
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    // Maps the three weekly subscription ids to fixed amounts for the purchase-pressed event; any
    // other id, coin packs included, yields 300.
    private fun getAmountById(id: String): Int = when (id) {
        "week.sub" -> 300
        "week.sub.9" -> 690
        "week.sub.15" -> 1200
        else -> 300
    }

    // Opens the shop screen from the provider's default params, tagging the bundle with place
    // "reading_modal" and the current book and chapter.
    fun goToBillingScreen() {
        viewModelScope.launch(ioDispatcher) {
            try {
                val scrData =
                    shopScreenProvider.provideScreen()
                val bundle = scrData.params

                bundle["book"] = book
                bundle["chapter"] = chapter
                bundle["place"] = "reading_modal"

                _navigationFlow.postValue(Pair(scrData.fragmentId, scrData.params.toBundle()))
            } catch (ex: Exception) {
                e(ex)
            }
        }
    }

    // Opens the subscription screen with place "modal_banner"; unlike goBack there is no
    // try/catch, so an exception from the provider ends the coroutine with no navigation.
    fun navigateToSubscription() {
        viewModelScope.launch(ioDispatcher) {
            val fragmentId = subscriptionScreenProvider.provideScreen().fragmentId

            _navigationFlow.postValue(
                Pair(
                    fragmentId, bundleOf(
                        "place" to "modal_banner",
                        "book" to book,
                        "chapter" to chapter
                    )
                )
            )
        }
    }

    // Emits the use case result as true or false on showBannerSubscription.
    fun fetchSubscriptionBanner() {
        viewModelScope.launch(ioDispatcher) {
            if (shouldShowModalSubscriptionBannerUseCase()) {
                _showBannerSubscription.emit(true)
            } else {
                _showBannerSubscription.emit(false)
            }
        }
    }

    // Loads products for offerId, picks the ids to display and publishes a PurchaseViewData,
    // logging shown-offer analytics on success. The id parameter reaches only purchasesUseCase.
    fun fetchData(
        chapter: Chapter?,
        offerId: String,
        id: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            // Resetting to loading first lets observers show a spinner on every reload.
            _contentFlow.value = Result.loading()
            val context = getApplication<Application>().applicationContext
            val chapterPrice = getChapterPrice(chapter)
            val coins = profilePref.getCoins()

            // Only the two listed offer ids use the builder use case; every other offer goes
            // through purchasesUseCase with both offerId and id.
            val products = if (
                offerId == "modal_subscriptions_3" || offerId == "modal_subscriptions_5"
            ) {
                purchases2UseCase.getProducts(offerId)
            } else {
                purchasesUseCase.getProducts(offerId, id)
            }

            val starterCoinPack = if (!isFullScreenShop) {
                null
            } else {
                if (shouldShowStarterCoinPack(
                        offerId, context
                    )
                ) {
                    // The starter pack is taken from the loaded map under "starter.pack" and is
                    // null when that key is missing or the use case says not to show it.
                    products.data?.get("starter.pack")
                } else {
                    null
                }
            }

            configIdentifier = if (place != "modal") {
                shopConfigProvider.provideConfig().identifier
            } else {
                modalConfigProvider.provideConfig().identifier
            }

            // For "modal_subscriptions_5" the three weekly subscription ids are displayed,
            // otherwise the coin pack ids; productsIds keeps this order for the view.
            val productsList = if (offerId == "modal_subscriptions_5") {
                arrayListOf("week.sub", "week.sub.9", "week.sub.15")
            } else {
                arrayListOf<String>().apply {
                    if (isFullScreenShop) {
                        add("100.coins")
                        add("600.coins")
                        add("1000.coins")
                        add("1500.coins")
                        add("2000.coins")
                        add("2500.coins")
                    } else {
                        add("100.coins")
                        add("600.coins")
                        add("2500.coins")
                    }
                }
            }
            when (products.status) {
                Status.Success -> {
                    // A success with null data leaves contentState at loading, since nothing is
                    // assigned in that case.
                    products.data?.let { data ->
                        val firstProduct = fetchBillingProductToSendAnalyticEventUseCase(data)
                        firstProduct?.let {
                            mpPurchaseAnalytics.logPaidOfferShown(
                                "sc_mini_subscription_shop",
                                MPOfferInput(
                                    it.toMPPurchaseProduct(),
                                    emptyMap(),
                                    offerId
                                )
                            )
                        }
                        // The filter serves only the detailed analytics event; the lambda
                        // parameter shadows the outer products, and the full unfiltered map is
                        // what reaches productsMap below.
                        data.filter {
                            it.key in productsList
                        }.let { products ->
                            val productsForAnalytics =
                                products.entries.map {
                                    MPOfferInput(
                                        it.value.toMPPurchaseProduct(),
                                        null,
                                        offerId
                                    )
                                }
                            mpPurchaseAnalytics.logFbPaidOfferShownDetails(
                                "sc_big_coins_shop",
                                productsForAnalytics
                            )
                        }

                        _contentFlow.value =
                            Result.success(
                                PurchaseViewData(
                                    offeringId = offerId,
                                    productsMap = products.data,
                                    starterPack = starterCoinPack,
                                    productsIds = productsList
                                )
                            )
                    }
                }

                Status.Error -> {
                    // The error text comes from resources, not from the use case result.
                    _contentFlow.value = Result.error(context.getString(R.string.something_went_wrong))
                }

                // A loading status from the use case keeps the screen in its loading state.
                Status.Loading -> _contentFlow.value = Result.loading()
            }
        }
    }


    // Logs revenue and purchase analytics for a credited pack and adds coins to the profile. For
    // example, purchaseItemSuccess("week.sub.9") calls this with "600.coins" and 690, which maps
    // to "week.sub.9", event "subscribe", and 690 coins added.
    private suspend fun incrementCoins(
        id: String,
        coins: Int,
        price: Double? = null,
        selectedProduct: Product,
    ) {
        // Revenue is recorded only when a price is passed; purchaseItemSuccess always passes one,
        // so its calls always reach this branch.
        if (price != null) {
            profileManager.incrementRevenue(id)
            billingAnalytics.logRevenueUserProperty()
        }

        // Coin pack granted with the subscription -> subscription product id
        val paywallItemName = when (id) {
            "600.coins" -> "week.sub.9"
            "300.coins" -> "week.sub"
            "1000.coins" -> "week.sub.15"
            else -> "unknown"
        }

        val screenName = configIdentifier

        // Any pack id outside the three mapped ones gives empty event and product id strings,
        // which are still sent to analytics.
        val eventName = when (paywallItemName) {
            "week.sub" -> "subscribe"
            "week.sub.9" -> "subscribe"
            "week.sub.15" -> "subscribe"
            else -> ""
        }

        val source1 = when (paywallItemName) {
            "week.sub" -> "week.sub"
            "week.sub.9" -> "week.sub.9"
            "week.sub.15" -> "week.sub.15"
            else -> ""
        }

        val offer = MPOfferInput(
            selectedProduct.toMPPurchaseProduct(), emptyMap(), offerId
        )

        // The amount logged here is the coin count passed in, not the store price.
        mpPurchaseAnalytics.logPurchaseAndTrialEvent(
            screenId = "sc_mini_subscription_shop",
            offerInput = offer,
            amount = coins,
            productId = source1,
            type = eventName,
            configIdentifier = screenName,
            purchasePlace = if (isFullScreenShop) {
                "shop"
            } else {
                place
            },
            bookId = book?.bookId,
            bookName = book?.name,
            chapterNum = chapter?.position?.toLong()
        )

        billingAnalytics.logFirstPurchaseEvent(source1)

        // Coins are added after the purchase events are logged and before the reward event, so
        // purchaseItemSuccess reads the new total from profilePref afterwards.
        profileManager.incrementCoins(coins)

        mpPurchaseAnalytics.logRewardClaimed(
            id = source1,
            rewardType = MPRewardType.PURCHASE,
            amount = coins,
            bookId = book?.bookId,
            bookName = book?.name,
            chapterNumber = chapter?.position?.toLong()
        )
    }


    // Runs after RevenueCat reports success. The id is recorded in purchasedPacks first, so it is
    // kept even if no credit mapping matches.
    private suspend fun purchaseItemSuccess(id: String, price: Double, selectedProduct: Product) {
        billingAnalytics.purchasedPacks.add(id)
        // Each weekly subscription maps to a coin pack id and count, for example "week.sub.15" to
        // "1000.coins" and 1200 coins; an unlisted id credits nothing, but the balance refresh and
        // subscribed state still follow.
        when (id) {
            "week.sub" -> incrementCoins("300.coins", 300, price, selectedProduct)
            "week.sub.9" -> incrementCoins("600.coins", 690, price, selectedProduct)
            "week.sub.15" -> incrementCoins("1000.coins", 1200, price, selectedProduct)
        }

        // The balance is read back from preferences after crediting and pushed to balance
        // observers, then a BALANCE_UPDATE event is sent.
        balanceFlowHolder.updateBalance(CoinBalance(profilePref.getCoins()))
        purchaseUpdateUseCase.sendPurchaseUpdateEvent(PurchaseUpdate.BALANCE_UPDATE)

        // The seen counter is advanced six times for each successful purchase.
        showSubscriptionShopV2UseCase.incrementSubscriptionShopSeenCounter()
        showSubscriptionShopV2UseCase.incrementSubscriptionShopSeenCounter()
        showSubscriptionShopV2UseCase.incrementSubscriptionShopSeenCounter()
        showSubscriptionShopV2UseCase.incrementSubscriptionShopSeenCounter()
        showSubscriptionShopV2UseCase.incrementSubscriptionShopSeenCounter()
        showSubscriptionShopV2UseCase.incrementSubscriptionShopSeenCounter()

        // Leaves 300 ms between the balance update and posting the subscribed state.
        delay(300)

        _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(subscribed = true, unlockAfterPurchase = true)))
    }


    // Turns a RevenueCat error into a not-subscribed state; a cancellation carries an empty
    // message, and any other code carries the localized not-charged text.
    private fun postPurchaseError(error: PurchasesError) {
        val message = when (error.code) {
            PurchasesErrorCode.PurchaseCancelledError -> ""
            else -> getApplication<Application>().applicationContext.getString(R.string.error_you_have_not_been_charged)
        }

        _subscriptionFlow.postValue(
            Result.success(
                SubscriptionStateViewData(
                    subscribed = false, unlockAfterPurchase = true, errorMessage = message

                )
            )
        )
    }

}
