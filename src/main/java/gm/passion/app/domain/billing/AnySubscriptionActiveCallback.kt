/*
 * Turns a CustomerInfo into a yes/no answer about an active subscription and resumes a waiting
 * coroutine with it as a success Resource. The repository only supplies the stored premium flag.
 * invoke resumes the continuation, so it may run only once for a given continuation.
 */
package gm.passion.app.domain.billing

import com.revenuecat.purchases.CustomerInfo
import gm.passion.app.util.extensions.e
import gm.passion.app.models.Resource
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import java.time.Instant

class AnySubscriptionActiveCallback(
    private val continuation: CancellableContinuation<Resource<Boolean>>,
    private val repo: BillingRepo
) : Function1<CustomerInfo, Unit> {
    override fun invoke(info: CustomerInfo) {
        val activeSubscriptionSkuList = info.activeSubscriptions

        // Check if there is any active subscriptions
        val byActiveSubscriptions = if (activeSubscriptionSkuList.isNotEmpty()) {

            val isActivePurchaseWithTrial =
                activeSubscriptionSkuList.any {
                    it == "week.sub.11:default"
                }

            // For example, active ids [week.sub.11:default] give false, while
            // [week.sub.11:default, month.sub:p1m] give true without looking at the expiration
            // date.
            if (isActivePurchaseWithTrial) {
                // A lone trial subscription does not count as active
                activeSubscriptionSkuList.size != 1
            } else {
                // Otherwise rely on the latest expiration date
                val manualTrialExpiredCheck = try {
                    // A null latest expiration date counts as not active, and any exception while
                    // converting or comparing is logged and also yields false.
                    val latestExpirationDate = info.latestExpirationDate?.toInstant()?.isAfter(
                        Instant.now()
                    ) ?: false
                    latestExpirationDate
                } catch (exception: Exception) {
                    e(exception)
                    false
                }
                manualTrialExpiredCheck
            }
        } else {
            false
        }

        // A true KEY_HAS_PREMIUM flag turns any false result into true, even when the active list
        // is empty.
        continuation.resume(
            Resource.success(
                byActiveSubscriptions
                        || repo.prefs.sharedPref.getBoolean("KEY_HAS_PREMIUM", false)
            )
        )
    }
}
