/*
 * Answers whether the user has an active subscription, either among the packages of one offering
 * or for any subscription through RevenueCat customer info. The any-subscription result is cached
 * in a StateFlow plus a fetched flag, so hasActiveSubscription queries once and afterwards reads
 * the stored value, which setPurchaseAsActive can overwrite. Offline, both checks treat the
 * subscription as active.
 */
package gm.passion.app.domain.usecases.billing

import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

import gm.passion.app.util.extensions.d

import gm.passion.app.domain.billing.AnySubscriptionActiveCallback
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.models.Resource
import gm.passion.app.util.NetworkUtils

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionUseCase constructor(
    scope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    configProvider: SubscriptionOnboardingConfigProvider,
    private val billingRepo: BillingRepo,
    private val networkUtils: NetworkUtils
){

    private val _isSubscriptionActive = MutableStateFlow(false)
    val isSubscriptionActive = _isSubscriptionActive.asStateFlow()

    /**
     * Set only by checkAnyActiveSubscription; setPurchaseAsActive leaves it false, so a first
     * hasActiveSubscription call still queries and may replace true with false.
     */
    private var subscriptionStateFetched: Boolean = false

    suspend fun checkActiveSubscriptionById(productId: String): Boolean {
        var anyActive = false



        // Keeps only packages whose offeringId matches the given id, then checks each package's
        // product id; a null fetch result leaves anyActive false.
        BillingRepo.fetchProducts(productId).data
            ?.filter { it.offeringId == productId }
            ?.forEach {
                val productId = it.packageObj.product.id
                val active = if (networkUtils.isConnected()) {
                    (billingRepo.isSubscriptionActive(productId)).data ?: false


                } else {
                    // Offline, every matching package counts as active.
                    true
                }
                d("checkActiveSubscriptionById ${it.offeringId} active : $active")
                if (active) {
                    anyActive = true
                }
            }
        return anyActive
    }

    suspend fun checkAnyActiveSubscription(): Boolean {

        val result: Boolean
        result = if (networkUtils.isConnected()) {
            // Bridges the callback API into suspension; an error resumes with an exception that
            // propagates to the caller, leaving the cached state and flag unchanged.
            suspendCancellableCoroutine<Resource<Boolean>> { continuation ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    CacheFetchPolicy.default(),
                    onError = { error ->
                        continuation.resumeWithException(Exception(error.message))
                    },
                    onSuccess = AnySubscriptionActiveCallback(continuation, billingRepo)
                )
            }.data ?: false
        } else {
            true
        }

        _isSubscriptionActive.value = result
        subscriptionStateFetched = true

        return result
    }

    suspend fun hasActiveSubscription(): Boolean {
        return if (subscriptionStateFetched) {
            isSubscriptionActive.value
        } else {
            checkAnyActiveSubscription()
        }
    }

    fun setPurchaseAsActive() {
        _isSubscriptionActive.value = true
    }

}
