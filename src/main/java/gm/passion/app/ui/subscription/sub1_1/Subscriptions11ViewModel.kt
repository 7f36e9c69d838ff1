/*
 * Runs a subscription paywall screen. fetchContent reads a remote subscription config, picks the
 * matching RevenueCat package (or the monthly one) and publishes it with pricing info in
 * contentState. purchaseItem(activity) buys that package and reports the result once through
 * subscriptionState. All work runs on ioDispatcher in a private supervisor scope whose handler
 * passes uncaught errors to e(). Purchases read the product from the latest content state, so
 * fetchContent must have produced a product first, and book, chapter, place and configIdentifier
 * must be set before a purchase for analytics to carry them.
 */
package gm.passion.app.ui.subscription.sub1_1

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import gm.passion.app.util.extensions.e
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.billing.GetSubscriptionPricingInfoUseCase
import gm.passion.app.domain.usecases.billing.IncrementSub4CancelCounterUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.usecases.subscription.GetReduceTimerSubscriptionConfigUseCase
import gm.passion.app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class Subscriptions11ViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    private val remoteConfigProvider: RemoteConfigProvider,
    internal val configPref: ConfigSharedPref,
    private val billingRepo: BillingRepo,
    private val billingAnalytics: BillingAnalytics,
    analytics: NavigationAnalytics,
    private val subscriptionUseCase: SubscriptionUseCase,
    internal val screensAnalytics: ScreensAnalytics,
    private val subscriptionCoinsAssignUseCase: SubscriptionCoinsAssignUseCase,
    private val incrementSub4CancelCounterUseCase: IncrementSub4CancelCounterUseCase,
    private val reduceProfileTimestampByHalf: ReduceProfileTimestampByHalfUseCase,
    private val getReduceTimerSubscriptionConfigUseCase: GetReduceTimerSubscriptionConfigUseCase,
    private val readingFlowHolder: ReadingFlowHolder,
    private val getSubscriptionPricingInfoUseCase: GetSubscriptionPricingInfoUseCase,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and the handler
     * catches any throwable that a launch body does not catch itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.e() })

    /**
     * Starts as loading, and fetchContent emits loading again before each fetch. No error value is
     * ever emitted, so a failed fetch leaves the state at loading.
     */
    private val _contentFlow = MutableStateFlow(Result.loading<Subscription11UiState>())
    val contentState = _contentFlow.asStateFlow()

    /**
     * Posts success(true) after a purchase. On a user cancel it posts an error with an empty
     * message; on any other purchase error it posts the localized paywall_error text.
     */
    private val _subscriptionFlow = SingleLiveEvent<Result<SubscriptionStateViewData>>()
    val subscriptionState = _subscriptionFlow

    var book: Book? = null
    var chapter: Chapter? = null
    /**
     * Holds "default_err" until fetchContent replaces it with the config's identifier, and is sent
     * to analytics as configIdentifier.
     */
    var configIdentifier = "default_err"
    /**
     * When this is null, analytics receives "profile".
     */
    var place: String? = null

    fun fetchContent() {
        scope.launch(ioDispatcher) {
            try {
                _contentFlow.emit(Result.loading())
                // If the provider returns any other config type, this cast throws. The catch below
                // only logs it, and the state stays at loading.
                val config = getReduceTimerSubscriptionConfigUseCase.configProvider.provideConfig() as FirebaseSubscriptionConfig

                val offeringId = config.offeringId
                configIdentifier = config.identifier

                // data may be null, in which case both searches below yield null and the fallback
                // state is emitted.
                val responseWrappers = BillingRepo.fetchProducts(offeringId)
                val onboardingConfig = remoteConfigProvider.provideOnBoardingConfig()
                val monthlyProductIdentifier = onboardingConfig.flow.id

                var wrapper =
                    responseWrappers.data?.find { it.offeringId == config.offeringId }
                // The exception is created and passed to e() but never thrown, so execution
                // continues to the fallback search.
                if (wrapper == null) {
                    IllegalStateException("This subscription does not exist").e()
                    // Fall back to the monthly package
                    wrapper = responseWrappers.data?.find { it.packageObj.identifier == "\$rc_monthly" }
                }
                wrapper?.let {
                    val offeringIdentifier = it.packageObj.product.sku
                    val offeringId = config.offeringId
                    val identifier = config.identifier
                    val product = it.packageObj

                    // Pricing is derived from the store product inside whichever package was
                    // chosen, including the fallback one.
                    val pricingInfo = getSubscriptionPricingInfoUseCase(product.product)


                    val contentState = Subscription11UiState(
                        identifier = identifier,
                        product = it.packageObj,
                        productPricingInfoViewData = pricingInfo
                    )
                    _contentFlow.emit(Result.success(contentState))
                } ?: run {
                    _contentFlow.emit(
                        Result.success(
                            Subscription11UiState(
                                identifier = "err",
                                product = null,
                                productPricingInfoViewData = null
                            )
                        )
                    )
                }


            } catch (e: Exception) {
                // Any failure after the loading emit is only logged, so the UI keeps showing
                // loading.
                e.e()
            }
        }
    }

    fun logCloseEventWithSideEffects() {
        scope.launch(ioDispatcher) {
            // Only the cancel counter is incremented here; nothing is sent to analytics.
            incrementSub4CancelCounterUseCase.incrementSub4CancelCounter()
        }
    }

    fun purchaseItem(activity: FragmentActivity?) {
        scope.launch(ioDispatcher) {
            try {
                // When the product or the activity is null, this returns without posting to
                // subscriptionState, so the observer receives no event.
                val product = _contentFlow.value.data?.product ?: return@launch
                activity ?: return@launch

                // The RevenueCat callbacks are not suspending, so each one launches a new
                // coroutine to run the suspend handlers.
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(activity, product).build(),
                    onError = { error, _ ->
                        scope.launch(ioDispatcher) { onPurchaseError(error) }
                    },
                    onSuccess = { _, _ ->
                        scope.launch(ioDispatcher) { onPurchaseSuccess(product) }
                    }
                )
            } catch (e: Exception) {
                e.e()
            }
        }
    }

    /**
     * Takes no activity and makes no store call: it marks the purchase active, schedules coins,
     * logs with the sku (or "" if there is none) and posts success after about 1.3 s. Unlike
     * onPurchaseSuccess, it never calls assignFirstCoins.
     */
    fun purchaseItem() {
        scope.launch(ioDispatcher) {
            try {
                subscriptionUseCase.setPurchaseAsActive()
                val product = _contentFlow.value.data?.product
                subscriptionCoinsAssignUseCase.scheduleCoinsAssign()
                delay(1000)
                product?.let {
                    logPurchaseClicked(product.product.sku ?: "", configIdentifier)
                }
                delay(300)
                _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(true)))
            } catch (e: Exception) {
                e.e()
            }
        }
    }

    private suspend fun onPurchaseError(error: PurchasesError) {
        try {
            // A cancel gets an empty message, which lets the observer tell a user cancel apart
            // from a real failure.
            if (error.code == PurchasesErrorCode.PurchaseCancelledError) {
                _subscriptionFlow.postValue(Result.error(""))
            } else {
                _subscriptionFlow.postValue(
                    Result.error(
                        getApplication<Application>().applicationContext.getString(
                            R.string.paywall_error
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.e()
        }
    }

    /**
     * Steps run in a fixed order: mark active, log, schedule coins, grant first coins for the
     * current book and chapter, then post success. If any step throws, the later steps and the
     * success post are skipped.
     */
    private suspend fun onPurchaseSuccess(selectedProduct: Package) {
        try {
            subscriptionUseCase.setPurchaseAsActive()
            logPurchaseClicked(selectedProduct.product.sku, configIdentifier)
            subscriptionCoinsAssignUseCase.scheduleCoinsAssign()
            subscriptionCoinsAssignUseCase.assignFirstCoins(book, chapter, "PremiumSubscription")


            delay(300)
            _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(true)))
        } catch (e: Exception) {
            e.e()
        }
    }

    /**
     * Callers pass configIdentifier as offeringIdentifier. Every call also logs a first-purchase
     * event for the same sku.
     */
    private fun logPurchaseClicked(sku: String, offeringIdentifier: String) {
        billingAnalytics.logPurchaseClicked(
            book = book,
            chapter = chapter,
            productId = sku,
            configIdentifier = offeringIdentifier,
            place = place ?: "profile"
        )

        billingAnalytics.logFirstPurchaseEvent(sku)
    }

    /**
     * The reader is flagged as having a reduced timer only after the reduction returns. If the
     * reduction throws, the scope's handler logs the error and the flag is not set.
     */
    fun reduceTimerByHalf(bookId: String) {
        scope.launch(ioDispatcher) {
            reduceProfileTimestampByHalf.profileManager.reduceTimerByHalf(bookId)
            readingFlowHolder.setTimerReduced()
        }
    }


}
