/*
 * Runs a subscription offer screen. fetchContent reads the remotely provided subscription config,
 * finds the matching billing package (or the monthly one as a fallback) and publishes it as a
 * Product with a discount of 50 through contentState. purchaseItem starts a Purchases SDK purchase
 * for the product currently held in that state, so fetchContent must have succeeded first. Its
 * callbacks log analytics, assign coins and report the outcome through subscriptionState.
 * purchaseItemDelayed records a successful subscription without starting a purchase. The caller
 * sets book, chapter, place and source, which feed only purchase analytics and coin assignment.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.calcPriceWithoutDiscount

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toMPPurchaseProduct
import gm.passion.app.util.extensions.getPriceAmount

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.NonPaidSubscriptionConfigProvider
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.billing.GetSubscriptionPricingInfoUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.responses.FirebaseSubscriptionConfig

import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.NonPaidSubscriptionViewData
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.util.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import gm.passion.app.util.extensions.e

/**
 * Holds the fetched offer and the purchase outcome in two separate streams: content as a
 * StateFlow, purchase results as a SingleLiveEvent-backed LiveData.
 */
class NonPaidSubscriptionViewModel(
    context: Context,
    internal val ioDispatcher: CoroutineDispatcher,
    remoteConfigProvider: RemoteConfigProvider,
    internal val configPref: ConfigSharedPref,
    private val billingRepo: BillingRepo,
    private val billingAnalytics: BillingAnalytics,
    analytics: NavigationAnalytics,
    private val subscriptionUseCase: SubscriptionUseCase,
    internal val screensAnalytics: ScreensAnalytics,
    private val subscriptionCoinsAssignUseCase: SubscriptionCoinsAssignUseCase,
    reduceProfileTimestampByHalf: ReduceProfileTimestampByHalfUseCase,
    private val getPlaceBySourceUseCase: GetPlaceBySourceUseCase,
    readingFlowHolder: ReadingFlowHolder,
    private val nonPaidSubscriptionConfigProvider: NonPaidSubscriptionConfigProvider,
    internal val mpPurchaseAnalytics: MPPurchaseAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    private val getSubscriptionPricingInfoUseCase: GetSubscriptionPricingInfoUseCase,
    private val errorsFlowUseCase: ErrorsFlowUseCase,
    private val mpAnalyticsHelper: MPAnalyticsHelper,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    // Survives failures of individual children; errors go to the handler instead of cancelling the scope
    internal val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> e(throwable) })

    /**
     * Starts as loading and only leaves it when fetchContent reaches a result. If fetchContent
     * throws (for example, the config is not a FirebaseSubscriptionConfig), the error is only
     * logged and the state stays loading.
     */
    private val _contentFlow: MutableStateFlow<Result<NonPaidSubscriptionViewData?>> =
        MutableStateFlow(Result.loading())
    val contentState: StateFlow<Result<NonPaidSubscriptionViewData?>> = _contentFlow

    /**
     * Written only with postValue, because the purchase callbacks update it from coroutines in
     * `scope` rather than from the main thread.
     */
    private val _subscriptionFlow: MutableLiveData<Result<SubscriptionStateViewData?>> =
        SingleLiveEvent()
    val subscriptionState: LiveData<Result<SubscriptionStateViewData?>> =
        _subscriptionFlow

    /**
     * The public context fields (book, chapter, place and source) are read only when a purchase is
     * logged or coins are assigned, never by fetchContent.
     */
    var book: Book? = null
    var chapter: Chapter? = null
    var place: String? = null
    /**
     * -1 means "no source", in which case the place name falls back to `place` or "profile".
     */
    var source: Int = -1
    /**
     * Set only when a package is found. It is the configured offering id even when the monthly
     * fallback package was used.
     */
    private var offering: String? = null
    /**
     * Replaced by the config identifier on each fetchContent call that gets past the config cast.
     * Until then, purchase analytics would report this default.
     */
    private var configIdentifier: String = "default_err"

    /**
     * Results: loading while working, success(data) when a package is found, success(null) when
     * neither the configured offering nor the monthly package exists.
     */
    suspend fun fetchContent() {
        try {
            _contentFlow.value = Result.loading()

            val subConfig =
                nonPaidSubscriptionConfigProvider.provideConfig() as FirebaseSubscriptionConfig
            // The offering id is used both to request products and to pick the package out of the
            // returned list.
            val targetOfferingId: String = subConfig.offeringId
            configIdentifier = subConfig.identifier

            val packages = BillingRepo.fetchProducts(targetOfferingId)
            var dataItem = packages.data
                ?.find { it.offeringId == subConfig.offeringId }

            // The missing offering is logged as an error but not thrown, so the screen can still
            // show the fallback.
            if (dataItem == null) {
                e(IllegalStateException("This subscription does not exist"))
                // Fall back to the monthly package when the configured offering is missing
                dataItem = packages.data?.find { it.packageObj.identifier == "\$rc_monthly" }
            }

            if (dataItem != null) {
                val defaultProductSku = dataItem.packageObj.product.sku
                // The offering id is stored only now, so `offering` stays null (logged as an empty
                // string) while no package has been found.
                offering = targetOfferingId

                // coinsAmount -1 and the fixed discount of 50 are passed as given. Both price
                // fields come from the same package product, and the undiscounted price is derived
                // from it with the same 50.
                val product =
                    Product(
                        coinsAmount = -1,
                        priceLocalized = dataItem.packageObj.product.price.formatted,
                        productId = dataItem.packageObj.identifier,
                        product = dataItem.packageObj,
                        discount = 50,
                        priceNoDiscount = dataItem.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(50),
                        price = dataItem.packageObj.product.getPriceAmount(),
                        symbol = dataItem.packageObj.product.price.currencyCode
                    )

                // Both "offer shown" events fire before pricing info is computed, so they are
                // logged even if getSubscriptionPricingInfoUseCase then throws and the content
                // stays loading.
                mpPurchaseAnalytics.logPaidOfferShown(
                    screenId = "sc_non_paid_subscription",
                    offerInput = MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offering.orEmpty()),
                )

                mpPurchaseAnalytics.logFbPaidOfferShownDetails(
                    screenId = "sc_non_paid_subscription",
                    offerInput = listOf(MPOfferInput(product.toMPPurchaseProduct(), null, offering.orEmpty())),
                    coinAmountOverride = 50
                )

                val pricingInfo = getSubscriptionPricingInfoUseCase(dataItem.packageObj.product)

                _contentFlow.value = Result.success(
                    NonPaidSubscriptionViewData(
                        product = product,
                        productPricingInfoViewData = pricingInfo,
                    )
                )
            } else {
                _contentFlow.value = Result.success(null)
            }

        } catch (ex: Exception) {
            e(ex)
        }
    }

    /**
     * Pushes a purchase-action error for this screen into the shared error list. It is called only
     * for non-cancellation purchase failures.
     */
    private suspend fun openPurchaseFailedDialog() {
        val updateList = ErrorDataClass(
            message = "Purchase flow failed",
            screenId = "sc_non_paid_subscription",
            type = ErrorMessageType.PURCHASE_ACTION
        )
        with(errorsFlowUseCase) { updateList.updateErrorMessageList() }
    }

    /**
     * Does nothing unless contentState holds a product and an activity is given. Both callbacks
     * use the snapshot `n` taken here, not later content updates.
     */
    suspend fun purchaseItem(activity: FragmentActivity?) {
        try {
            val n = _contentFlow.value
            val product = n.data?.product?.product

            if (product != null) {
                activity ?: return
                val productVal = n.data?.product ?: return
                // The non-null check guards the `!!` on the package product used for productId.
                if (productVal.product != null) {
                    mpPurchaseAnalytics.logPurchasePressed(
                        screenId = "sc_non_paid_subscription",
                        offerInput = MPOfferInput(productVal.toMPPurchaseProduct(), emptyMap(), offering.orEmpty()),
                        productId = productVal.product!!.product.purchasingData.productId,
                        coinAmount = 50
                    )
                }
                
                // The SDK reports the result through exactly one of the two lambdas below. Each
                // lambda hands its work to `scope` so that suspend calls and delays can run there.
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(activity, product).build(),
                    onError = { err, _ ->
                        e(err.message)

                        val sku = product.product.sku
                        val productVal = n.data!!.product
                        val msg = err.message

                        var placeName = place ?: "profile"
                        if (source != -1) {
                            placeName = getPlaceBySourceUseCase(source)
                        }
                        mpPurchaseAnalytics.logPurchaseFailedEvent(
                            screenId = "sc_non_paid_subscription",
                            offerInput = MPOfferInput(productVal!!.toMPPurchaseProduct(), emptyMap(), offering.orEmpty()),
                            amount = 50,
                            productId = sku,
                            type = placeName,
                            bookId = book?.bookId,
                            bookName = book?.name,
                            chapterNum = chapter?.position?.toLong(),
                            action = msg
                        )

                        scope.safeLaunch {
                            try {
                                // A user cancellation posts an error with an empty message and
                                // opens no dialog. Every other failure posts the localized error
                                // text and also opens the failure dialog.
                                if (err.code == PurchasesErrorCode.PurchaseCancelledError) {
                                    _subscriptionFlow.postValue(Result.error(""))
                                } else {
                                    val m = getApplication<Application>().applicationContext
                                        .getString(R.string.prof_subscribed_error)
                                    _subscriptionFlow.postValue(Result.error(m))
                                    // The dialog is launched in viewModelScope, so it is cancelled
                                    // if the ViewModel is cleared, unlike the surrounding `scope`
                                    // work.
                                    viewModelScope.safeLaunch {
                                        openPurchaseFailedDialog()
                                    }
                                }
                            } catch (ex: Exception) {
                                e(ex)
                            }
                        }
                    },
                    onSuccess = { _, _ ->
                        scope.safeLaunch {
                            try {
                                // The purchase is marked active before any analytics or coin work.
                                // If a later step throws, the purchase stays active but no success
                                // is posted.
                                subscriptionUseCase.setPurchaseAsActive()
                                val sku = product.product.sku
                                val sourceTouchpoint = configIdentifier

                                val productRes = n.data!!.product
                                var placeName = place ?: "profile"
                                if (source != -1) {
                                    placeName = getPlaceBySourceUseCase(source)
                                }
                                mpPurchaseAnalytics.logPurchaseAndTrialEvent(
                                    screenId = "sc_non_paid_subscription",
                                    offerInput = MPOfferInput(productRes!!.toMPPurchaseProduct(), emptyMap(), offering.orEmpty()),
                                    amount = 50,
                                    productId = sku,
                                    type = "subscribe",
                                    configIdentifier = sourceTouchpoint,
                                    purchasePlace = placeName,
                                    bookId = book?.bookId,
                                    bookName = book?.name,
                                    chapterNum = chapter?.position?.toLong(),
                                )
                                billingAnalytics.logFirstPurchaseEvent(sku)
                                mpAnalyticsHelper.logUserProperty("tier4_sub_active", "1")

                                // Periodic coin assignment is scheduled first, then the first
                                // coins are tied to the current book and chapter.
                                subscriptionCoinsAssignUseCase.scheduleCoinsAssign()
                                subscriptionCoinsAssignUseCase.assignFirstNonPaidCoins(book, chapter)

                                // Success is posted 300 ms after the coin calls return.
                                delay(300)

                                val successResult = SubscriptionStateViewData(subscribed = true)
                                _subscriptionFlow.postValue(Result.success(successResult))
                            } catch (ex: Exception) {
                                e(ex)
                            }
                        }
                    }
                )
            }
        } catch (ex: Exception) {
            e(ex)
        }
    }

    /**
     * Records a completed subscription without calling the purchase SDK. It marks the purchase
     * active and schedules coins, but unlike purchaseItem's success path it does not call
     * assignFirstNonPaidCoins.
     */
    suspend fun purchaseItemDelayed() {

        try {
            subscriptionUseCase.setPurchaseAsActive()
            val n = _contentFlow.value
            val product = n.data?.product?.product

            subscriptionCoinsAssignUseCase.scheduleCoinsAssign()

            // Waits 1000 ms between scheduling coins and logging, and 300 ms more before posting
            // success.
            delay(1000)

            // Analytics are logged only when content holds a package product, but the success
            // result below is posted either way.
            product?.let {
                val sku = it.product.sku
                val sourceTouchpoint = configIdentifier

                // The `!!` cannot fail here, because `product` was read from the same `n.data`.
                val productRes = n.data!!.product
                var placeName = place ?: "profile"
                if (source != -1) {
                    placeName = getPlaceBySourceUseCase(source)
                }
                mpPurchaseAnalytics.logPurchaseAndTrialEvent(
                    screenId = "sc_non_paid_subscription",
                    offerInput = MPOfferInput(productRes!!.toMPPurchaseProduct(), emptyMap(), offering.orEmpty()),
                    amount = 50,
                    productId = sku,
                    type = "subscribe",
                    configIdentifier = sourceTouchpoint,
                    purchasePlace = placeName,
                    bookId = book?.bookId,
                    bookName = book?.name,
                    chapterNum = chapter?.position?.toLong(),
                )
                billingAnalytics.logFirstPurchaseEvent(sku)
                mpAnalyticsHelper.logUserProperty("tier4_sub_active", "1")
            }

            delay(300)

            val successResult = SubscriptionStateViewData(subscribed = true)
            // The same subscribed = true result as purchaseItem's success path, so observers can't
            // tell the two apart.
            _subscriptionFlow.postValue(Result.success(successResult))
        } catch (ex: Exception) {
            e(ex)
        }
    }


}
