/*
 * Loads the subscription package shown on the locked-chapter unlock overlay and runs its purchase.
 * fetchContent reads the overlay's subscription config, fetches products for its offering id,
 * picks a package and publishes it on _contentFlow. It also stores offering and configIdentifier
 * for later analytics. purchaseItem reads that published state back, so it does nothing until
 * fetchContent has produced a product, and then starts a RevenueCat purchase. Results go out
 * through the one-shot _subscriptionFlow, and the caller-set book and chapter are attached to
 * analytics and coin grants.
 */
package gm.passion.app.ui.read.unlock

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.getPriceAmount

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.purchaseWith

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.usecases.subscription.GetUnlockOverlaySubscriptionConfigUseCase
import gm.passion.app.util.SingleLiveEvent

import gm.passion.app.util.extensions.toMPPurchaseProduct

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UnlockOverlaySubViewModel
    /**
     * The base view model takes an Application, so context is reduced to its application context.
     * configPref, analytics, reduceProfileTimestampByHalf and readingFlowHolder are not declared
     * with val, so they are not kept as properties.
     */
    constructor(
        context: Context,
        private val ioDispatcher: CoroutineDispatcher,
        private val remoteConfigProvider: RemoteConfigProvider,
        configPref: ConfigSharedPref,
        private val billingRepo: BillingRepo,
        private val billingAnalytics: BillingAnalytics,
        analytics: NavigationAnalytics,
        private val subscriptionUseCase: SubscriptionUseCase,
        private val subscriptionCoinsAssignUseCase: SubscriptionCoinsAssignUseCase,
        reduceProfileTimestampByHalf: ReduceProfileTimestampByHalfUseCase,
        private val getUnlockOverlaySubscriptionConfigUseCase: GetUnlockOverlaySubscriptionConfigUseCase,
        readingFlowHolder: ReadingFlowHolder,
        val mpPurchaseAnalytics: MPPurchaseAnalytics,
        private val errorsFlowUseCase: ErrorsFlowUseCase,
        private val mpAnalyticsHelper: MPAnalyticsHelper,
    ) : BaseAndroidViewModel(context.applicationContext as Application) {
        // Because of the SupervisorJob, a failing child coroutine does not cancel its siblings.
        // Uncaught throwables are passed to e.
        var scope: CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> e(throwable) })

        // Starts in loading. fetchContent moves it to success, with a null product when no package
        // is found. An exception during the fetch leaves it in loading.
        val _contentFlow: MutableStateFlow<Result<UnlockOverlaySubUiState>> = MutableStateFlow(Result.loading())
        // Refers to the same MutableStateFlow as _contentFlow. purchaseItem reads the product from
        // it.
        val contentState = _contentFlow

        // Carries one of three results: an error with an empty message on cancellation, an error
        // with the localized Error_Occurred text on other failures, or success with
        // SubscriptionStateViewData(true, true) after a completed purchase.
        val _subscriptionFlow = SingleLiveEvent<Result<SubscriptionStateViewData>>()
        val subscriptionState = _subscriptionFlow
        // Set by the caller. If either stays null, analytics and coin grants receive null ids,
        // names and position.
        var chapter: Chapter? = null
        var book: Book? = null

        // Offering id from the last fetch that found a package. Analytics substitute an empty
        // string while it is null.
        var offering: String? = null
        // Overwritten with the config identifier as soon as a fetch obtains the config, before
        // products are requested. It stays "default_err" if no fetch gets that far.
        private var configIdentifier: String="default_err"
        // Place label passed to the click and failure analytics events.
        private val place = "reading_locked"

        // Resets the state to loading, then resolves a package. Example: with config offeringId
        // "X" and products whose offering ids are "Y" and "X", the "X" entry is picked. If none
        // matches, the package with identifier $rc_monthly is tried. If that is also absent, the
        // state becomes success with a null product and identifier "err".
        fun fetchContent() {
            viewModelScope.launch {
                try {
                    _contentFlow.value = Result.loading()
                    val subscriptionConfig = getUnlockOverlaySubscriptionConfigUseCase.configProvider.provideConfig()
                    val offeringId=subscriptionConfig.offeringId
                    configIdentifier=subscriptionConfig.identifier
                    // resource.data may be null. In that case both lookups yield null and the else
                    // branch below runs.
                    val resource = BillingRepo.fetchOnlyProductsByOfferId(offeringId)
                    val onBoardingConfig = remoteConfigProvider.provideOnBoardingConfig()
                    // Falls back to the monthly package when the configured offering is missing
                    val selectedPackage =
                        resource.data?.find {
                            it.offeringId == subscriptionConfig.offeringId
                        }
                            ?: run {
                                // The missing offering is logged as an exception without being
                                // thrown, so the fallback lookup still runs.
                                e(IllegalStateException("This subscription does not exist"))
                                resource.data?.find { it.packageObj.identifier == "\$rc_monthly" }
                            }
                    if (selectedPackage != null) {
                        onBoardingConfig.flow.id
                        selectedPackage.packageObj.product.id
                        // offering is stored only when a package was found, even when that package
                        // is the monthly fallback.
                        offering=subscriptionConfig.offeringId
                        // The Product is built from several parts. Its first argument is -1,
                        // followed by the formatted price text. It also takes the package
                        // identifier as productId, the whole package for purchasing, a numeric
                        // price from getPriceAmount, and the currency code as symbol.
                        val uiState = UnlockOverlaySubUiState(
                            Product(
                                -1,
                                selectedPackage.packageObj.product.price.formatted,
                                productId = selectedPackage.packageObj.identifier,
                                product = selectedPackage.packageObj,
                                price = selectedPackage.packageObj.product.getPriceAmount(),
                                symbol = selectedPackage.packageObj.product.price.currencyCode,
                            ),
                            subscriptionConfig.identifier
                        )
                        _contentFlow.value = Result.success(uiState)
                    } else {
                        // Success with a null product ends the loading state. purchaseItem returns
                        // early when it sees this state.
                        _contentFlow.value = Result.success(UnlockOverlaySubUiState(null, "err"))
                    }
                } catch (e: Exception) {
                    // Errors are only logged, and _contentFlow stays at loading.
                    e(e)
                }
            }
        }

        // Called from the purchase success callback in purchaseItem, after the purchase is marked
        // active. It sends the purchase/trial event with book and chapter context, logs a
        // first-purchase event, and sets the user property tier2_sub_active to "1".
        private fun logPurchaseClicked(
            product: Product,
            productId: String,
            configIdentifier: String,
        ) {
            // The value is 33 when the product has a free trial and 500 otherwise. purchaseItem
            // makes the same choice for its own events.
            val selectedProductIndex = if (product.checkIsFreeTrialAvailable()) 33 else 500
            mpPurchaseAnalytics.logPurchaseAndTrialEvent(
                "sc_lock_overlay_subscription",
                MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offering ?: ""),
                selectedProductIndex,
                productId,
                "subscribe",
                configIdentifier,
                place,
                book?.bookId,
                book?.name,
                chapter?.position,
            )
            billingAnalytics.logFirstPurchaseEvent(productId)
            mpAnalyticsHelper.logUserProperty("tier2_sub_active","1")
        }

        // Adds a purchase-action error to the shared error list through ErrorsFlowUseCase. It is
        // used for failures other than cancellation.
        private fun openPurchaseFailedDialog() {
            viewModelScope.safeLaunch {
                with(errorsFlowUseCase) {
                    ErrorDataClass(
                        "Purchase flow failed",
                        "sc_lock_overlay_subscription",
                        ErrorMessageType.PURCHASE_ACTION,
                    ).updateErrorMessageList()
                }
            }
        }

        // Runs on ioDispatcher and exits without any event if no product or package has been
        // loaded, or if activity is null. Otherwise it logs the press and hands the package to
        // RevenueCat. Both callbacks launch new coroutines on viewModelScope to post results.
        fun purchaseItem(
            activity: FragmentActivity?,
        ) {
            viewModelScope.safeLaunch(ioDispatcher) {
                // Reads what fetchContent last published. While loading, data is not an
                // UnlockOverlaySubUiState, so nothing happens.
                val product = (contentState.value.data as? UnlockOverlaySubUiState)?.product ?: return@safeLaunch
                val pkg = product.product ?: return@safeLaunch

                if (activity == null) return@safeLaunch

                val hasTrial = product.checkIsFreeTrialAvailable()
                val selectedProductIndex = if (hasTrial) 33 else 500

                // The press is logged before the purchase flow opens, so it is recorded even if
                // the purchase later fails or is cancelled.
                pkg.product.let {
                    mpPurchaseAnalytics.logPurchasePressed(
                        "sc_lock_overlay_subscription",
                        MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offering ?: ""),
                        it.purchasingData.productId,
                        selectedProductIndex,
                    )
                }

                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(activity, pkg).build(),
                    onError = { purchaseError, _ ->
                        e(purchaseError.message)
                        mpPurchaseAnalytics.logPurchaseFailedEvent(
                            "sc_lock_overlay_subscription",
                            MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offering ?: ""),
                            if (hasTrial) 33 else 500,
                            pkg.product.id,
                            place,
                            book?.bookId,
                            book?.name,
                            chapter?.position,
                            purchaseError.message,
                        )
                        viewModelScope.launch {
                            try {
                                // Cancellation posts an error with an empty message and opens no
                                // dialog. Every other error code posts the localized text and also
                                // reports to the error list.
                                if (purchaseError.code == PurchasesErrorCode.PurchaseCancelledError) {
                                    _subscriptionFlow.postValue(Result.error(""))
                                } else {
                                    _subscriptionFlow.postValue(
                                        Result.error(
                                            getApplication<Application>().applicationContext
                                                .getString(R.string.Error_Occurred),
                                        ),
                                    )
                                    openPurchaseFailedDialog()
                                }
                            } catch (exception: Exception) {
                                e(exception)
                            }
                        }
                    },
                    onSuccess = { _, customerInfo ->
                        viewModelScope.launch {
                            try {
                                // Steps run in a fixed order: mark the purchase active, log
                                // analytics, schedule coin assignment, then grant first coins.
                                // With a free trial, assignFirstCoins gets "PaidSubscription".
                                // Otherwise assignFirstCoinsWithBonus gets 500 with the book and
                                // chapter.
                                subscriptionUseCase.setPurchaseAsActive()
                                logPurchaseClicked(product, pkg.product.id, configIdentifier)
                                subscriptionCoinsAssignUseCase.scheduleCoinsAssign()
                                if (product.checkIsFreeTrialAvailable()) {
                                    subscriptionCoinsAssignUseCase.assignFirstCoins(book, chapter, "PaidSubscription")
                                } else {
                                    subscriptionCoinsAssignUseCase.assignFirstCoinsWithBonus(500, book, chapter)
                                }
                                // Waits 300 ms before posting success. If any earlier step throws,
                                // success is never posted and the exception is only logged.
                                delay(300)
                                _subscriptionFlow.postValue(
                                    Result.success(
                                        SubscriptionStateViewData(
                                            true,
                                            true,
                                        ),
                                    ),
                                )
                            } catch (exception: Exception) {
                                e(exception)
                            }
                        }
                    },
                )
            }
        }
    }
