/*
 * Backs a subscription paywall screen. fetchContent reads the onboarding subscription config and
 * loads the store products for its offering. It picks a weekly package, or a monthly one as a
 * fallback, plus an optional annual package, and publishes them with a fixed list of benefit rows
 * through contentState. book, chapter, place and source are mutable state that logPurchaseClicked
 * reads to attribute purchase analytics. configIdentifier holds a placeholder until fetchContent
 * has read the real config.
 */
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
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.models.Subscription21ViewData
import gm.passion.app.models.SubscriptionRow4
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.util.SingleLiveEvent


import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import gm.passion.app.util.extensions.getPriceAmount
import kotlinx.coroutines.launch

import gm.passion.app.util.extensions.calcPriceWithoutDiscount

/**
 * The base class receives context.applicationContext, so an Activity passed here is never handed
 * on to it.
 */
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
     * A scope separate from viewModelScope. With SupervisorJob, one failing child does not cancel
     * its siblings, and the handler routes uncaught throwables to the e extension instead of
     * crashing.
     */
    internal val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.e() })

    /**
     * Starts at loading and is reset to loading on each fetchContent call; only a successful run
     * of fetchContent replaces it with success.
     */
    internal val _contentFlow = MutableStateFlow<Result<Subscription21ViewData>>(Result.loading())
    /**
     * Exposes the same MutableStateFlow instance, not a read-only copy.
     */
    val contentState = _contentFlow

    internal val _subscriptionFlow = SingleLiveEvent<Result<SubscriptionStateViewData>>()
    val subscriptionState = _subscriptionFlow

    /**
     * Replaced by the config's identifier once fetchContent has cast and read the config; until
     * then it keeps this placeholder.
     */
    var configIdentifier: String = "default_err"

    /**
     * -1 means no source was given; any other value makes logPurchaseClicked derive the place from
     * it.
     */
    var source: Int = -1
    var type: String? = null

    var book: Book? = null

    var chapter: Chapter? = null

    var place: String? = null

    /**
     * Resolves the analytics place and then logs two events. A set source always wins: with place
     * null and source -1 the place is "profile", while with source 3 it is whatever
     * getPlaceBySourceUseCase(3) returns, whatever place holds. The identifier argument is
     * forwarded unchanged to logPurchaseClicked.
     */
    internal fun logPurchaseClicked(sku: String, identifier: String) {
        var place = place ?: "profile"
        if (source != -1) {
            place = getPlaceBySourceUseCase(source)
        }
        billingAnalytics.logPurchaseClicked(book, chapter, sku, identifier, place)
        billingAnalytics.logFirstPurchaseEvent(sku)
    }

    // The flag is true when the annual plan was chosen, false for the weekly one; the purchase
    // goes through the store.
    fun purchaseItem(
        activity: FragmentActivity,
        isSale: Boolean,
    ) {
        // Runs in viewModelScope, so the purchase coroutine is cancelled when the view model is
        // cleared, but on the injected dispatcher rather than the main thread.
        viewModelScope.launch(ioDispatcher) {
            purchaseItem(isSale, activity)
        }
    }

    fun fetchContent() {
        // Uses viewModelScope's default main dispatcher, so the suspending calls below must not
        // block it.
        viewModelScope.launch {
            try {
                _contentFlow.value = Result.loading()
                // The unchecked cast throws ClassCastException for any other config type; the
                // catch below logs it.
                val onBoardingConfig = subscriptionOnboardingConfigProvider.provideConfig() as FirebaseSubscriptionConfig
                configIdentifier = onBoardingConfig.identifier
                val context = getApplication<Application>().applicationContext
                // Called on the BillingRepo type itself, not on the injected billingRepo instance.
                val productsResult = BillingRepo.fetchProducts(onBoardingConfig.offeringId)
                val sub2config = remoteConfigProvider.provideOnBoardingConfig()
                // Both lookups require the package to belong to the config's offering as well as
                // to have the expected identifier; a null data list yields null for both.
                val packageItem = productsResult.data?.find {
                    it.offeringId == onBoardingConfig.offeringId &&
                            it.packageObj.identifier == "\$rc_weekly"
                }
                val annualPackage = productsResult.data?.find {
                    it.offeringId == onBoardingConfig.offeringId &&
                            it.packageObj.identifier == "\$rc_annual"
                }
                // Unlike the weekly product below, the annual product carries no discount or
                // pre-discount price.
                val annualProduct = if (annualPackage != null) Product(
                    coinsAmount = -1,
                    priceLocalized = annualPackage.packageObj.product.price.formatted,
                    productId = annualPackage.packageObj.identifier,
                    product = annualPackage.packageObj,
                    price = annualPackage.packageObj.product.getPriceAmount(),
                    symbol = annualPackage.packageObj.product.price.currencyCode
                ) else null
                val annualPricingInfo = annualPackage?.packageObj?.product?.let {
                    getSubscriptionPricingInfoUseCase(it)
                }
                val selectedPackage: PackageWrapper?
                if (packageItem == null) {
                    // The exception is only logged, never thrown, so execution goes on to the
                    // fallback.
                    IllegalStateException("This subscription does not exist").e()
                    // Fall back to any monthly package when no weekly one is offered
                    selectedPackage = productsResult.data?.firstOrNull {
                        it.packageObj.identifier == "\$rc_monthly"
                    }
                } else {
                    selectedPackage = packageItem
                }
                // Six rows in a fixed display order, each pairing a drawable with a string;
                // getDrawable may return null for a row's icon.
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
                // Both branches emit success, so the UI tells the outcomes apart by weeklyProduct
                // being null and id being "err", not by an error result.
                if (selectedPackage != null) {
                    val place = sub2config.flow.id
                    val identifier = selectedPackage.packageObj.product.sku
                    val offeringId = onBoardingConfig.offeringId
                    val pricingInfo = getSubscriptionPricingInfoUseCase(selectedPackage.packageObj.product)
                    // The discount is fixed at 50 here rather than taken from the config, and
                    // priceNoDiscount is derived from the current store price with that same 50.
                    val product = Product(
                        coinsAmount = -1,
                        priceLocalized = selectedPackage.packageObj.product.price.formatted,
                        productId = selectedPackage.packageObj.identifier,
                        product = selectedPackage.packageObj,
                        discount = 50,
                        priceNoDiscount = selectedPackage.packageObj.product.getPriceAmount()
                            .calcPriceWithoutDiscount(50),
                        price = selectedPackage.packageObj.product.getPriceAmount(),
                        symbol = selectedPackage.packageObj.product.price.currencyCode
                    )
                    // The weekly package, or the monthly fallback, is passed as weeklyProduct.
                    // The annual product and its pricing info may be null.
                    _contentFlow.value = Result.success(
                        Subscription21ViewData(
                            list = propositions,
                            annualProduct = annualProduct,
                            weeklyProduct = product,
                            id = onBoardingConfig.identifier,
                            annualProductPricingInfoViewData = annualPricingInfo,
                            weeklyProductPricingInfoViewData = pricingInfo
                        )
                    )
                } else {
                    // Even when the annual package exists, it is dropped in this branch because
                    // annualProduct is not passed.
                    _contentFlow.value = Result.success(
                        Subscription21ViewData(
                            list = propositions,
                            weeklyProduct = null,
                            id = "err"
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception from the config read, product fetch or row building is only
                // logged, leaving contentState at the loading value set at the start.
                e.e()
            }
        }
    }

}
