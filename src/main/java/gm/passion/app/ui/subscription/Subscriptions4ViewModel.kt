/*
 * Runs a subscription paywall screen: it loads the remote subscription config, picks the matching
 * RevenueCat package, builds the benefit rows plus a Product for the UI and drives the purchase
 * through Purchases.purchaseWith. Output leaves through three channels: contentState (starts as
 * loading, then success), subscriptionState (the purchase outcome, posted as a single event) and
 * showOldSubscriptionScreen (a flag that starts as loading). The caller sets place, source, book,
 * chapter and weakFragment before fetching or buying, because the analytics calls read them at
 * call time. fetchContent must publish a product before purchaseItem(activity) can do anything.
 * Run fetchScreenSettingsInfo early, since every analytics helper treats a still-loading flag as
 * false.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.calcPriceWithoutDiscount

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toMPPurchaseProduct
import gm.passion.app.util.extensions.getPriceAmount

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.purchaseWith

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import gm.passion.app.util.extensions.e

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
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.billing.GetSubscriptionPricingInfoUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.Subscription4ViewData
import gm.passion.app.models.SubscriptionRow4
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.ShowAltSubscriptionTermsUseCase
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.util.SingleLiveEvent

import java.lang.ref.WeakReference

import gm.passion.app.di.IODispatcher
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model for the subscription screen; its application context is used for
 * resources whenever no live fragment context is available.
 */
@HiltViewModel
class Subscriptions4ViewModel @Inject constructor(
    @ApplicationContext context: Context,
    @IODispatcher internal val ioDispatcher: CoroutineDispatcher,
    private val remoteConfigProvider: RemoteConfigProvider,
    internal val configPref: ConfigSharedPref,
    private val billingRepo: BillingRepo,
    private val billingAnalytics: BillingAnalytics,
    analytics: NavigationAnalytics,
    private val subscriptionUseCase: SubscriptionUseCase,
    internal val screensAnalytics: ScreensAnalytics,
    private val subscriptionCoinsAssignUseCase: SubscriptionCoinsAssignUseCase,
    private val reduceProfileTimestampByHalf: ReduceProfileTimestampByHalfUseCase,
    private val getPlaceBySourceUseCase: GetPlaceBySourceUseCase,
    private val subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider,
    private val readingFlowHolder: ReadingFlowHolder,
    val mpPurchaseAnalytics: MPPurchaseAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    val getSubscriptionPricingInfoUseCase: GetSubscriptionPricingInfoUseCase,
    private val errorsFlowUseCase: ErrorsFlowUseCase,
    private val showAltSubscriptionTermsUseCase: ShowAltSubscriptionTermsUseCase,
    private val incrementPremiumSubscriptionCrossSaleCountersAfterPurchase: IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase,
    private val mpAnalyticsHelper: MPAnalyticsHelper,

    ) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * A SupervisorJob lets one failed child leave its siblings running, and the handler sends any
     * uncaught throwable to e().
     */
    val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> e(throwable) })

    /**
     * Holds loading until fetchContent succeeds; if fetchContent throws, the catch only logs, so
     * the value stays loading.
     */
    private val _contentFlow = MutableStateFlow(Result.loading<Subscription4ViewData>())
    val contentState: StateFlow<Result<Subscription4ViewData>> = _contentFlow

    /**
     * Purchase outcomes posted with postValue: success(true) after a purchase, error("") on a user
     * cancel, or error with the localized unknown-error text on any other failure.
     */
    private val _subscriptionFlow = SingleLiveEvent<Result<SubscriptionStateViewData>>()
    val subscriptionState: LiveData<Result<SubscriptionStateViewData>> = _subscriptionFlow

    /**
     * Holds loading until fetchScreenSettingsInfo sets it; every reader falls back to false while
     * data is null.
     */
    private val _showOldSubscriptionScreen = MutableStateFlow(Result.loading<Boolean>())
    val showOldSubscriptionScreen: StateFlow<Result<Boolean>> =
        _showOldSubscriptionScreen.asStateFlow()

    /**
     * A weak reference, so the view model never keeps a destroyed fragment alive; it is read only
     * to borrow the fragment's context.
     */
    var weakFragment: WeakReference<Fragment>? = null
    var place: String? = null
    var book: Book? = null
    var chapter: Chapter? = null
    /**
     * Set only once a package has been selected in fetchContent; the analytics payloads use ""
     * while it is null.
     */
    private var offering: String? = null
    /**
     * The default stays only until fetchContent reads the config identifier, and that happens
     * before any product lookup.
     */
    var configIdentifier: String = "default_err"
    /**
     * -1 means no source; any other value makes getPlaceBySourceUseCase override place in the
     * purchase analytics.
     */
    var source : Int = -1
    var type: String? = null

    /**
     * Builds the screen content in one coroutine: config, then products, then the package choice,
     * then the rows, then a Product and the analytics, and finally a success value; any exception
     * is only logged.
     */
    fun fetchContent() {
        viewModelScope.launch {
            try {

                _contentFlow.value = (Result.loading())
                // The cast throws if the provider returns another config type; the catch below
                // swallows that, so contentState keeps its loading value.
                val config = subscriptionOnboardingConfigProvider.provideConfig() as FirebaseSubscriptionConfig

                val offeringId = config.offeringId
                // Stored on the view model so the purchase callbacks can later report which config
                // was shown.
                configIdentifier = config.identifier

                var contextToUse: Context = getApplication<Application>().applicationContext

                // fetchProducts is called on the BillingRepo type itself, not on the injected
                // billingRepo instance.
                val products = BillingRepo.fetchProducts(offeringId)
                val onBoardingConfig = remoteConfigProvider.provideOnBoardingConfig()
                // The first package whose offeringId equals the config's wins; data being null
                // also gives null here.
                var selectedPackage =
                    products.data?.find { it.offeringId == config.offeringId }

                if (selectedPackage == null) {
                    //fallback to monthly if our product is not found
                    e(IllegalStateException("This subscription does not exist"))
                    // Logs the missing package, then takes the first package whose identifier is
                    // "$rc_monthly"; if none exists, selectedPackage stays null.
                    selectedPackage =
                        products.data?.firstOrNull { it.packageObj.identifier == "\$rc_monthly" }

                }

                // Prefer the hosting fragment's context while it is still available.
                weakFragment?.get()?.context?.let {
                    contextToUse = it
                }

                // Six benefit rows in a fixed display order; each drawable and string is resolved
                // from contextToUse, so they follow the fragment's configuration when a fragment
                // is attached.
                val subscriptionList = arrayListOf<SubscriptionRow4>()
                subscriptionList.add(
                    SubscriptionRow4(
                        ContextCompat.getDrawable(
                            contextToUse,
                            R.drawable.ic_infinite_chapters_2
                        ),
                        contextToUse.getString(
                            R.string.string_infinite_chapters_free
                        )
                    )
                )

                subscriptionList.add(
                    SubscriptionRow4(
                        ContextCompat.getDrawable(
                            contextToUse,
                            R.drawable.ic_coins
                        ),
                        contextToUse.getString(
                            R.string.new_feats_2
                        )
                    )
                )

                subscriptionList.add(
                    SubscriptionRow4(
                        ContextCompat.getDrawable(
                            contextToUse,
                            R.drawable.ic_remove_ads
                        ),
                        contextToUse.getString(
                            R.string.remove_ads
                        )
                    )
                )
                subscriptionList.add(
                    SubscriptionRow4(
                        ContextCompat.getDrawable(
                            contextToUse,
                            R.drawable.crown
                        ),
                        contextToUse.getString(
                            R.string.new_feats_5
                        )
                    )
                )

                subscriptionList.add(
                    SubscriptionRow4(
                        ContextCompat.getDrawable(
                            contextToUse,
                            R.drawable.support_icon
                        ),
                        contextToUse.getString(
                            R.string.new_feats_6
                        )
                    )
                )

                subscriptionList.add(
                    SubscriptionRow4(
                        ContextCompat.getDrawable(
                            contextToUse,
                            R.drawable.ic_access
                        ),
                        contextToUse.getString(
                            R.string.new_feats_7
                        )
                    )
                )
                // Only a found package yields a purchasable Product; otherwise the run branch
                // below publishes the rows with no product.
                selectedPackage?.let { pack ->

                    val onboardingFlowId = onBoardingConfig.flow.id
                    val productSku = pack.packageObj.product.sku

                    // offering is set before the two log calls below, so their payloads carry the
                    // config's offering id rather than "".
                    offering = config.offeringId

                    // The same 50 goes into the Product and into calcPriceWithoutDiscount, which
                    // is applied to the package's numeric price; the formatted price, the numeric
                    // price and the currency code come from the same store product.
                    val prod = Product(
                        -1,
                        pack.packageObj.product.price.formatted,
                        pack.packageObj.identifier,
                        pack.packageObj,
                        50,
                        pack.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(50),
                        pack.packageObj.product.getPriceAmount(),
                        pack.packageObj.product.price.currencyCode
                    )

                    // Both "offer shown" events fire before the content is published, and they
                    // read the old-screen flag as it is at this moment.
                    logOfferShown(prod)
                    logFbPaidOfferShownDetails(offering ?: "", prod)

                    // Pricing info is derived from the raw store product and not from the Product
                    // built above.
                    val subscriptionPricingInfoData =
                        getSubscriptionPricingInfoUseCase(pack.packageObj.product)

                    _contentFlow.value =
                        (Result.success(
                            Subscription4ViewData(
                                subscriptionList,
                                prod,
                                config.identifier,
                                subscriptionPricingInfoData
                            )
                        ))
                } ?: run {
                    // A success value with a null product and the identifier "err" still lets the
                    // screen show the benefit rows; purchaseItem(activity) then returns at once.
                    _contentFlow.value =
                        (Result.success(Subscription4ViewData(subscriptionList, null, "err", null)))
                }

            } catch (ex: Exception) {
                e(ex)
            }
        }
    }

    /**
     * Sets the old-screen flag once from the use case; afterwards the analytics helpers read the
     * real value instead of the false fallback.
     */
    fun fetchScreenSettingsInfo() {
        viewModelScope.launch {
            val showOldScreen = showAltSubscriptionTermsUseCase.invoke()
            _showOldSubscriptionScreen.value =
                Result.success(showOldScreen)
        }
    }

    /**
     * Returns silently when there is no published product, no package on it, or no activity; the
     * content must be loaded first.
     */
    fun purchaseItem(activity: FragmentActivity?) {
        viewModelScope.launch {
            try {

                val product = _contentFlow.value.data?.product ?: return@launch
                product.product ?: return@launch
                activity ?: return@launch

                logPurchaseTry(product)

                // purchaseWith takes an error callback first and a success callback second; both
                // come from the SDK and neither is a suspend function.
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(activity, product.product!!).build(),
                    { purchasesError, _ ->
                        e(purchasesError.message)
                        // The failure handler first logs an analytics event with the SDK message
                        // as its action, then posts a result to the UI.
                        val sku = product.product!!.product.sku
                        val error = purchasesError.message
                        // Place resolution, for example: place null and source -1 gives "profile";
                        // place "reader" and source 3 gives getPlaceBySourceUseCase(3).
                        var place = this@Subscriptions4ViewModel.place ?: "profile"
                        val showOldScreen = showOldSubscriptionScreen.value.data ?: false
                        if (source != -1) {
                            place = getPlaceBySourceUseCase(source)
                        }
                        mpPurchaseAnalytics
                            .logPurchaseFailedEvent(
                                screenId = "sc_read_book_subscription4",
                                MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offering ?: ""),
                                amount = 33,
                                productId = sku,
                                type = place,
                                bookId = book?.bookId,
                                bookName = book?.name,
                                chapterNum = chapter?.position?.toLong(),
                                action = error,
                                place = null,
                                showOldScreen,
                            )
                        // A new coroutine is needed because the SDK callback cannot suspend.
                        viewModelScope.launch {
                            try {
                                when (purchasesError.code) {
                                    // A user cancel posts an error with empty text and opens no
                                    // dialog, so the UI can tell it apart from a real failure.
                                    PurchasesErrorCode.PurchaseCancelledError -> {
                                        _subscriptionFlow.postValue(
                                            Result.error<SubscriptionStateViewData>("")
                                        )
                                    }
                                    else -> {
                                        // An error occurred with this purchase.
                                        _subscriptionFlow.postValue(
                                            Result.error<SubscriptionStateViewData>(
                                                getApplication<Application>().applicationContext.getString(
                                                    R.string.error_unknown
                                                )
                                            )
                                        )

                                        // Runs only for non-cancel errors, after the error result
                                        // has been posted.
                                        openPurchaseFailedDialog()
                                    }
                                }
                            } catch (ex: Exception) {
                                e(ex)
                            }
                        }
                    },
                    { _, _ ->
                        run {
                            // On success, everything runs in a fresh coroutine, in this order:
                            // mark active, log, schedule coins, grant the first coins, raise the
                            // cross-sale counters, record the pack, then notify the UI.
                            viewModelScope.launch {

                                try {
                                    // The purchase is marked active before any coins are assigned
                                    // or analytics are logged.
                                    subscriptionUseCase.setPurchaseAsActive()

                                    logPurchaseClicked(
                                        product,
                                        product.product!!.product.sku,
                                        configIdentifier
                                    )
                                    // Schedules recurring coin assignment and then grants the
                                    // first coins, tied to the current book and chapter.
                                    subscriptionCoinsAssignUseCase.scheduleCoinsAssign()
                                    subscriptionCoinsAssignUseCase.assignFirstCoins(
                                        book, chapter,
                                        "PremiumSubscription"
                                    )
                                    // Fire-and-forget: it launches its own coroutine, so a failure
                                    // there does not stop the steps below.
                                    incrementSubscriptionCounterAfterPurchase()

                                    // A fixed pack name is appended to the analytics set, whatever
                                    // sku was actually bought.
                                    billingAnalytics.purchasedPacks.add("week.sub.6")

                                    // A short pause after the background work starts, before the
                                    // UI is told that the purchase succeeded.
                                    delay(300)
                                    _subscriptionFlow.postValue(
                                        Result.success(
                                            SubscriptionStateViewData(
                                                true
                                            )
                                        )
                                    )
                                } catch (ex: Exception) {
                                    e(ex)
                                }

                            }
                        }
                    }
                )

            } catch (ex: Exception) {
                e(ex)
            }
        }
    }

    /**
     * Takes the success path without calling the purchase SDK: it marks the purchase active,
     * schedules coins, waits, logs, raises the counters, then posts success(true). It never calls
     * assignFirstCoins.
     */
    fun purchaseItem() {
        viewModelScope.launch {
            try {
                subscriptionUseCase.setPurchaseAsActive()

                // Read after setPurchaseAsActive; a null product skips only the logging, and
                // success is still posted.
                val product = _contentFlow.value.data?.product

                subscriptionCoinsAssignUseCase.scheduleCoinsAssign()

                delay(1000)

                product?.also {
                    // The sku falls back to "" when the product or its package is missing, so
                    // logPurchaseClicked always gets a non-null string.
                    val sku = product.product?.product?.sku ?: ""

                    logPurchaseClicked(product, sku, configIdentifier)
                }
                incrementSubscriptionCounterAfterPurchase()

                delay(300)
                _subscriptionFlow.postValue(
                    Result.success(
                        SubscriptionStateViewData(
                            true
                        )
                    )
                )
            } catch (ex: Exception) {
                e(ex)
            }
        }
    }

    /**
     * Halves the stored profile timer for the given book, then flags the reading flow, in that
     * order and in one coroutine.
     */
    fun reduceTimerByHalf(bookId: String) {
        viewModelScope.launch {
            reduceProfileTimestampByHalf.profileManager.reduceTimerByHalf(bookId)
            readingFlowHolder.setTimerReduced()
        }
    }

    /**
     * Runs the counter use case in its own coroutine through safeLaunch, so callers never wait for
     * it.
     */
    private fun incrementSubscriptionCounterAfterPurchase() {
        viewModelScope.safeLaunch {
            incrementPremiumSubscriptionCrossSaleCountersAfterPurchase()
        }
    }

    /**
     * Queues a purchase-action error entry tagged with this screen's id, through the errors flow
     * use case's updateErrorMessageList.
     */
    private fun openPurchaseFailedDialog() {
        viewModelScope.safeLaunch {
            with(errorsFlowUseCase) {
                ErrorDataClass(
                    "Purchase flow failed",
                    "sc_read_book_subscription4",
                    type = ErrorMessageType.PURCHASE_ACTION
                ).updateErrorMessageList()
            }

        }
    }

    /**
     * Sends a list holding one offer input with null extras, unlike the other helpers, which pass
     * emptyMap().
     */
    private fun logFbPaidOfferShownDetails(offering: String, product: Product) {
        val showOldSubscriptionScreen =
            showOldSubscriptionScreen.value.data ?: false
        mpPurchaseAnalytics.logFbPaidOfferShownDetails("sc_read_book_subscription4", listOf(
            MPOfferInput(product.toMPPurchaseProduct(), null, offering)),
            33,
            showOldSubscriptionScreen
        )
    }

    /**
     * Reads the offering property rather than a parameter, so it must run after fetchContent has
     * set offering.
     */
    private fun logOfferShown(product: Product) {
        val showOldSubscriptionScreen =
            showOldSubscriptionScreen.value.data ?: false
        mpPurchaseAnalytics.logPaidOfferShown(
            "sc_read_book_subscription4",
            offerInput = MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offering ?: ""),
            showOldSubscriptionScreen
        )
    }

    /**
     * Logs the purchase-and-trial event with the type "subscribe", then the first-purchase event
     * for the sku, and finally sets the user property "tier1_sub_active" to "1".
     */
    private fun logPurchaseClicked(product: Product, sku: String, configIdentifier: String) {
        // Same place rule as the failure handler: a non-default source always wins over place, and
        // "profile" applies only when both are unset.
        var place = this.place ?: "profile"
        if (source != -1) {
            place = getPlaceBySourceUseCase(source)
        }
        val showOldScreen = showOldSubscriptionScreen.value.data ?: false
        mpPurchaseAnalytics
            .logPurchaseAndTrialEvent(
                screenId = "sc_read_book_subscription4",
                MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offering ?: ""),
                amount = 33,
                productId = sku,
                type = "subscribe",
                configIdentifier = configIdentifier,
                purchasePlace = place,
                bookId = book?.bookId,
                bookName = book?.name,
                chapterNum = chapter?.position?.toLong(),
                place = null,
                showOldScreen,
            )
        billingAnalytics.logFirstPurchaseEvent(sku)

        mpAnalyticsHelper.logUserProperty(
            "tier1_sub_active",
            "1"
        )
    }

    /**
     * Logs the press only when the product has a package, and uses the purchasing-data product id
     * instead of the sku that the other events report.
     */
    private fun logPurchaseTry(product: Product) {
        val showOldScreen = showOldSubscriptionScreen.value.data ?: false
        if (product.product != null) {
            mpPurchaseAnalytics.logPurchasePressed(
                "sc_read_book_subscription4",
                offerInput = MPOfferInput(product.toMPPurchaseProduct(), emptyMap(), offering ?: ""),
                product.product!!.product.purchasingData.productId,
                33,
                place = null,
                showOldScreen
            )
        }
    }

}
