/*
 * Wraps callback-based RevenueCat Purchases requests as suspend functions. Each function suspends
 * with suspendCancellableCoroutine, starts one request on the shared Purchases instance and
 * resumes from either its success or its error callback. Successful results come back as
 * Resource.success, and SDK errors are thrown into the caller as exceptions. The companion
 * functions need no instance, while isSubscriptionActive also reads the premium flag from prefs.
 * fetchProducts is the only function that maps network and store errors to their own exception
 * types.
 */
package gm.passion.app.domain.billing

import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Transaction
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.e
import gm.passion.app.models.PackageWrapper
import gm.passion.app.models.Resource
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * prefs is public, and AnySubscriptionActiveCallback reads the same KEY_HAS_PREMIUM flag through
 * it.
 */
class BillingRepo(val prefs: BillingConfigPref) {

    companion object {


        @JvmStatic
        suspend fun fetchNonSubscriptionTransactionList(): Resource<List<Transaction>> {
            // Errors are thrown as java.util.concurrent.CancellationException carrying the SDK
            // message. Kotlin coroutines treat that type as cancellation rather than as an
            // ordinary failure.
            return suspendCancellableCoroutine { continuation ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    CacheFetchPolicy.default(),
                    onError = {
                        d("BillingRepo: PurchasesError $it")
                        continuation.resumeWithException(CancellationException(it.message))
                    },
                    onSuccess = { info ->
                        val transactions = Resource.success(info.nonSubscriptionTransactions)
                        if (continuation.isActive) {
                            // Resumes only while the caller is still waiting, so a result that
                            // arrives after cancellation is dropped.
                            continuation.resume(transactions)
                        }
                    }
                )
            }
        }

        @JvmStatic
        suspend fun fetchOnlyProductsByOfferId(offeringId: String): Resource<List<PackageWrapper>> {
            // Returns only the packages of the offering named offeringId, each wrapped with that
            // offering's identifier. The list is empty when there is no current offering or when
            // that offering has no packages.
            return suspendCancellableCoroutine { continuation ->
                Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
                    override fun onReceived(offerings: Offerings) {
                        d("onReceived")
                        val wrappers = arrayListOf<PackageWrapper>()

                        // Add products from offerings with offeringId
                        offerings.current?.identifier?.let {
                            // This is a substring test. With a current identifier of promo_a and
                            // an offeringId of promo, the lookup is skipped and an empty list is
                            // returned.
                            if (!it.contains(offeringId)) {
                                // offerings.get gives null for an unknown id, which also leaves
                                // the list empty.
                                offerings.get(offeringId)?.let { offering ->
                                    offering.availablePackages?.takeIf { it.isNotEmpty() }
                                        ?.let { packages ->
                                            val wrapperList: List<PackageWrapper> =
                                                packages.map { pack ->
                                                    PackageWrapper(
                                                        pack,
                                                        offering.identifier
                                                    )
                                                }
                                            wrappers.addAll(wrapperList)
                                        }
                                }
                            }
                        }
                        val successResource = Resource.success(wrappers)
                        continuation.resume(successResource)
                    }

                    override fun onError(error: PurchasesError) {
                        e("BillingRepo: PurchasesError $error")
                        // Every error code becomes the same CancellationException here, unlike
                        // fetchProducts, which maps some codes to their own types.
                        continuation.resumeWithException(CancellationException(error.message))
                    }
                })
            }
        }



        @JvmStatic
        suspend fun fetchProducts(offeringId: String): Resource<List<PackageWrapper>> {
            // Lists the current offering's packages first, followed by the packages of offeringId.
            // For example, current main with packages A and B plus offering sale with C gives
            // [A(main), B(main), C(sale)]. Passing main as offeringId gives only [A, B].
            return suspendCancellableCoroutine { continuation ->
                Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
                    override fun onReceived(offerings: Offerings) {
                        d("onReceived")
                        val wrappers = arrayListOf<PackageWrapper>()

                        // Add products from current
                        offerings.current?.availablePackages?.takeIf { it.isNotEmpty() }
                            ?.let { packages ->
                                val wrapperList: List<PackageWrapper> =
                                    packages.map { pack ->
                                        PackageWrapper(
                                            pack,
                                            offerings.current?.identifier ?: ""
                                        )
                                    }
                                // These wrappers come first in the result, ahead of any packages
                                // added from offeringId.
                                wrappers.addAll(wrapperList)
                            }

                        // Add products from offerings with offeringId
                        offerings.current?.identifier?.let {
                            // Skipped when the current identifier contains offeringId, so asking
                            // for the current offering's own id does not list its packages twice.
                            // Skipped as well when there is no current offering, and then
                            // offeringId is never looked up.
                            if (!it.contains(offeringId)) {
                                offerings.get(offeringId)?.let { offering ->
                                    offering.availablePackages?.takeIf { it.isNotEmpty() }
                                        ?.let { packages ->
                                            val wrapperList: List<PackageWrapper> =
                                                packages.map { pack ->
                                                    PackageWrapper(
                                                        pack,
                                                        offering.identifier
                                                    )
                                                }
                                            wrappers.addAll(wrapperList)
                                        }
                                }
                            }
                        }
                        val successResource = Resource.success(wrappers)
                        // Resumes only while the caller is still waiting, so a result that arrives
                        // after cancellation is dropped.
                        if (continuation.isActive) {
                            continuation.resume(successResource)
                        }
                    }

                    override fun onError(error: PurchasesError) {
                        e("BillingRepo: PurchasesError $error")
                        val exception =
                            when (error.code) {
                                // Network and store problems get their own exception types, which
                                // lets callers tell them apart from the generic
                                // CancellationException used for all other codes.
                                PurchasesErrorCode.NetworkError -> {
                                    PurchaseNetworkException(error.message)
                                }

                                PurchasesErrorCode.StoreProblemError -> {
                                    PurchaseStoreException(error.message)
                                }

                                else -> {
                                    CancellationException(error.message)
                                }
                            }
                        // The same guard as on success keeps a late error from resuming a caller
                        // that was already cancelled.
                        if (continuation.isActive) {
                            continuation.resumeWithException(exception)
                        }
                    }
                })
            }
        }
    }

    /**
     * Answers whether sub is among the customer's active subscription ids. For the six listed ids
     * only the active list counts. Any other id is also reported active when KEY_HAS_PREMIUM is
     * set. For example, sub year.sub with the flag true gives true even with no active
     * subscriptions.
     */
    suspend fun isSubscriptionActive(sub: String): Resource<Boolean> {
        return suspendCancellableCoroutine { continuation ->
            // Check purchase state with entitlements API
            Purchases.sharedInstance.getCustomerInfoWith(
                CacheFetchPolicy.default(),
                onError = {
                    continuation.resumeWithException(CancellationException(it.message))
                },
                onSuccess = { info ->
                    // The monthly and weekly subscriptions count only while they are active
                    val isValidPurchaseStateApi = if (sub == "month.sub:p1m"
                        || sub == "week.sub.11:default"
                        || sub == "week.sub.14:default"
                        || sub == "week.sub.9:default"
                        || sub == "week.sub.15:default"
                        || sub == "week.sub:p1w"
                    ) {
                        info.activeSubscriptions.contains(sub)
                    } else {
                        info.activeSubscriptions.contains(sub)
                                || prefs.sharedPref.getBoolean("KEY_HAS_PREMIUM", false)
                    }
                    continuation.resume(Resource.success(isValidPurchaseStateApi))
                },
            )
        }
    }

}
