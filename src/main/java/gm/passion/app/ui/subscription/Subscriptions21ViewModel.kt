package gm.passion.app.ui.subscription

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.billing.GetSubscriptionPricingInfoUseCase
import gm.passion.app.domain.usecases.billing.IncrementSub4CancelCounterUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.PackageWrapper
import gm.passion.app.models.SubStatus
import gm.passion.app.models.Subscription21ViewData
import gm.passion.app.models.SubscriptionRow4
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.util.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import gm.passion.app.util.extensions.getPriceAmount
import kotlinx.coroutines.launch

import gm.passion.app.util.extensions.calcPriceWithoutDiscount

class Subscriptions21ViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteConfigProvider: RemoteConfigProvider,
    internal val configPref: ConfigSharedPref,
    private val billingRepo: BillingRepo,
    private val billingAnalytics: BillingAnalytics,
    analytics: NavigationAnalytics,
    val subscriptionUseCase: SubscriptionUseCase,
    val screensAnalytics: ScreensAnalytics,
    internal val subscriptionCoinsAssignUseCase: SubscriptionCoinsAssignUseCase,
    internal val incrementSub4CancelCounterUseCase: IncrementSub4CancelCounterUseCase,
    val reduceProfileTimestampByHalf: ReduceProfileTimestampByHalfUseCase,
    private val getPlaceBySourceUseCase: GetPlaceBySourceUseCase,
    val subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider,
    val readingFlowHolder: ReadingFlowHolder,
    private val getSubscriptionPricingInfoUseCase: GetSubscriptionPricingInfoUseCase
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * A failing child job here does not cancel its siblings, and any uncaught throwable is only
     * logged through e().
     */
    internal val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.e() })

    /**
     * Starts as loading so the screen shows progress until fetchContent publishes a result.
     */
    internal val _contentFlow = MutableStateFlow<Result<Subscription21ViewData>>(Result.loading())
    val contentState = _contentFlow

    internal val _subscriptionFlow = SingleLiveEvent<Result<*>>()
    val subscriptionState = _subscriptionFlow

    /**
     * Holds "default_err" until fetchContent stores the onboarding config identifier. purchaseItem
     * sends whatever value is current, so a purchase started before content loads uses the
     * placeholder.
     */
    var configIdentifier: String = "default_err"

    /**
     * -1 means no source was given. logPurchaseClicked then falls back to place, or to "profile"
     * when place is null.
     */
    var source: Int = -1

    var book: Book? = null

    var chapter: Chapter? = null

    var place: String? = null

    internal fun logPurchaseClicked(sku: String, identifier: String) {
        var place = place ?: "profile"
        // A set source always overrides an explicit place.
        if (source != -1) {
            place = getPlaceBySourceUseCase(source)
        }
        billingAnalytics.logPurchaseClicked(book, chapter, sku, identifier, place)
        billingAnalytics.logFirstPurchaseEvent(sku)
    }

    fun purchaseItem(
        activity: FragmentActivity,
        isSale: Boolean,
    ) {
        // The fake-purchase path skips billing entirely and only reads the current subscription
        // status.
        if (configPref.isFakePurchase) {
            viewModelScope.launch(ioDispatcher) {
                subscriptionState.postValue(Result.loading<SubStatus>())
                subscriptionUseCase.getSubStatus().subscribe(object : SingleObserver<SubStatus> {
                    override fun onSubscribe(d: Disposable) = Unit

                    override fun onSuccess(status: SubStatus) {
                        // Coins are assigned before success is posted, so observers see success
                        // only after that step has run.
                        viewModelScope.launch {
                            subscriptionCoinsAssignUseCase.addSubscriptionCoinsIfNeeded(status)
                            subscriptionState.postValue(Result.success(status))
                        }
                    }

                    override fun onError(e: Throwable) {
                        subscriptionState.postValue(Result.error(e))
                    }

                })
            }
        } else {
            viewModelScope.launch(ioDispatcher) {
                // Customer info is read once and passed to whichever package purchase runs.
                val customerInfo = billingRepo.getCustomerInfo()
                // isSale selects the Sale4 package, otherwise the Sale1 package. The same flag
                // later picks second-sale or first-sale analytics.
                if (isSale) {
                    subscriptionState.postValue(
                        billingRepo.purchaseSale4Package(
                            activity,
                            configIdentifier,
                            customerInfo = customerInfo
                        )
                    )
                } else {
                    subscriptionState.postValue(
                        billingRepo.purchaseSale1Package(
                            activity,
                            configIdentifier,
                            customerInfo = customerInfo
                        )
                    )
                }
                // The status is read again after the purchase result is posted, so observers can
                // receive two values for one purchase: the purchase result and then the status
                // result.
                billingRepo.getSubscriptionStatus().subscribe(object : SingleObserver<SubStatus> {
                    override fun onSubscribe(d: Disposable) = Unit

                    override fun onSuccess(status: SubStatus) {
                        viewModelScope.launch {
                            // Sale acceptance is logged only when this status read succeeds, never
                            // when it fails.
                            if (isSale) { billingAnalytics.acceptSecondSale() } else { billingAnalytics.acceptFirstSale() }
                            subscriptionCoinsAssignUseCase.addSubscriptionCoinsIfNeeded(status)
                            subscriptionState.postValue(Result.success(status))
                        }
                    }

                    override fun onError(e: Throwable) {
                        subscriptionState.postValue(Result.error(e))
                    }

                })
            }
        }
    }

    fun fetchContent() {
        viewModelScope.launch {
            try {
                _contentFlow.value = Result.loading()
                val onBoardingConfig = subscriptionOnboardingConfigProvider.provideConfig()
                // Set before products are fetched, so later purchases use this identifier even if
                // the rest of the loading fails.
                configIdentifier = onBoardingConfig.identifier
                val context = getApplication<Application>().applicationContext
                val productsResult = billingRepo.fetchProducts(onBoardingConfig.offeringId)
                val sub2config = remoteConfigProvider.provideOnBoardingConfig()
                // The weekly package must also belong to the configured offering.
                val packageItem = productsResult.data?.find {
                    it.offeringId == onBoardingConfig.offeringId &&
                            it.packageObj.identifier == "\$rc_weekly"
                }
                val annualPackage = productsResult.data?.find {
                    it.offeringId == onBoardingConfig.offeringId &&
                            it.packageObj.identifier == "\$rc_annual"
                }
                val annualProduct = if (annualPackage != null) Product(
                    id = -1,
                    title = annualPackage.packageObj.product.price.formatted,
                    sku = annualPackage.packageObj.identifier,
                    packageObj = annualPackage.packageObj,
                    priceAmount = annualPackage.packageObj.product.getPriceAmount(),
                    currencyCode = annualPackage.packageObj.product.price.currencyCode
                ) else null
                val annualPricingInfo = annualPackage?.packageObj?.product?.let {
                    getSubscriptionPricingInfoUseCase(it)
                }
                val selectedPackage: PackageWrapper?
                if (packageItem == null) {
                    // The exception is created only to be logged. Nothing is thrown and loading
                    // continues.
                    IllegalStateException("This subscription does not exist").e()
                    // Fall back to any monthly package when no weekly one is offered
                    selectedPackage = productsResult.data?.firstOrNull {
                        // Unlike the weekly lookup, this matches a monthly package from any
                        // offering in the results.
                        it.packageObj.identifier == "\$rc_monthly"
                    }
                } else {
                    selectedPackage = packageItem
                }
                // Six benefit rows, always in this order and shown whether or not a package was
                // found.
                val propositions = arrayListOf<SubscriptionRow4>()
                propositions += SubscriptionRow4(
                    ContextCompat.getDrawable(context, R.drawable.ic_benefit_books),
                    context.getString(R.string.subscription_propositions_books)
                )
                propositions += SubscriptionRow4(
                    ContextCompat.getDrawable(context, R.drawable.ic_benefit_new),
                    context.getString(R.string.subscription_propositions_update)
                )
                propositions += SubscriptionRow4(
                    ContextCompat.getDrawable(context, R.drawable.ic_chapters),
                    context.getString(R.string.subscription_benefit_chapters)
                )
                propositions += SubscriptionRow4(
                    ContextCompat.getDrawable(context, R.drawable.ic_coins_icon_),
                    context.getString(R.string.subscription_benefit_coins)
                )
                propositions += SubscriptionRow4(
                    ContextCompat.getDrawable(context, R.drawable.ic_stories),
                    context.getString(R.string.subscription_benefit_categories)
                )
                propositions += SubscriptionRow4(
                    ContextCompat.getDrawable(context, R.drawable.ic_sub_offers),
                    context.getString(R.string.benefit_sub_offers)
                )
                if (selectedPackage != null) {
                    val place = sub2config.flow.id
                    val identifier = selectedPackage.packageObj.product.sku
                    val offeringId = onBoardingConfig.offeringId
                    val pricingInfo = getSubscriptionPricingInfoUseCase(selectedPackage.packageObj.product)
                    // originalPrice is derived from the current price using the same 50 as
                    // discount, so both values must change together.
                    val product = Product(
                        id = -1,
                        title = selectedPackage.packageObj.product.price.formatted,
                        sku = selectedPackage.packageObj.identifier,
                        packageObj = selectedPackage.packageObj,
                        discount = 50,
                        originalPrice = selectedPackage.packageObj.product.getPriceAmount()
                            .calcPriceWithoutDiscount(50),
                        priceAmount = selectedPackage.packageObj.product.getPriceAmount(),
                        currencyCode = selectedPackage.packageObj.product.price.currencyCode
                    )
                    // The weekly package, or the monthly fallback, is passed as monthlyProduct.
                    // The annual product and its pricing info may be null.
                    _contentFlow.value = Result.success(
                        Subscription21ViewData(
                            propositions = propositions,
                            annualProduct = annualProduct,
                            monthlyProduct = product,
                            configIdentifier = onBoardingConfig.identifier,
                            annualPricingInfo = annualPricingInfo,
                            monthlyPricingInfo = pricingInfo
                        )
                    )
                } else {
                    // With no selectable package this is still a success result, but with a null
                    // product and the "err" identifier. Any annual package found is dropped.
                    _contentFlow.value = Result.success(
                        Subscription21ViewData(
                            propositions = propositions,
                            monthlyProduct = null,
                            configIdentifier = "err"
                        )
                    )
                }
            } catch (e: Exception) {
                // Failures are only logged, and contentState stays at loading.
                e.e()
            }
        }
    }

}
