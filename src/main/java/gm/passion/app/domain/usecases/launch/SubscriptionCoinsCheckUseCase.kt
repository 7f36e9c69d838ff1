/*
 * Grants subscription coins at launch. checkCoins first refreshes premium state. If the monthly
 * subscription is active and a last-increment time is stored, it adds 700 coins once the reward
 * period has passed, saves the new time and logs the reward. It then calls the separate coin
 * assignment step. Exceptions inside the block are logged rather than thrown.
 */
package gm.passion.app.domain.usecases.launch

import gm.passion.app.util.extensions.e
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

class SubscriptionCoinsCheckUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val billingRepo: BillingRepo,
    private val profileConfig: ProfileConfigSharedPref,
    private val configPref: ConfigSharedPref,
    private val profileManager: ProfileManager,
    analytics: BillingAnalytics,
    private val subscriptionCoinsAssignUseCase: SubscriptionCoinsAssignUseCase,
    private val redeemPremiumUseCase: RedeemPremiumUseCase,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics
) {
    private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> e(throwable) })

    suspend fun checkCoins() {
        withContext(ioDispatcher) {
            try {
                try {
                    // A failure here is logged on its own, so the subscription check still runs.
                    redeemPremiumUseCase.checkIfUserHasPremium()
                } catch (exception: Exception) {
                    e(exception)
                }
                val subRes = billingRepo.isSubscriptionActive("month.sub:p1m")
                // A null result and a false result both count as inactive and skip the reward.
                if (subRes.data == true) {
                    var lastSubcriptionTime: LocalDateTime? = null
                    try {
                        // Only a stored, parseable timestamp can lead to a grant. A missing key or
                        // unparseable text leaves the time null, and no coins are added.
                        val stored = profileConfig.sharedPref.getString("key_last_coins_increment", null)
                        if (stored != null) {
                            lastSubcriptionTime = LocalDateTime.parse(stored)
                        }
                    } catch (exception: Exception) {
                        e(exception)
                    }
                    if (lastSubcriptionTime != null) {
                        val currTime = LocalDateTime.now()
                        // When enabled, the reward period is one day instead of one month
                        val toggleSubPeriod = configPref.sharedPref.getBoolean("KEY_TOGGLE_SUBS_PERIOD", false)
                        // The comparison is strict. With the daily toggle, a time stored 23 hours
                        // ago gives a deadline still after now, so there is no grant, while a time
                        // stored 25 hours ago grants.
                        val isTimeToIncrement =
                            if (toggleSubPeriod) lastSubcriptionTime.plusDays(1)
                                .isBefore(currTime)
                            else lastSubcriptionTime.plusMonths(1)
                                .isBefore(currTime)
                        if (isTimeToIncrement) {
                            profileManager.incrementCoins(700)
                            // The saved time is now, not the old time plus the period. However
                            // many periods have passed, a single call adds 700 coins only once.
                            profileConfig.saveLastSubscriptionCoinsIncrement(LocalDateTime.now())
                            mpPurchaseAnalytics.logRewardClaimed(
                                "PremiumSubscription",
                                MPRewardType.PURCHASE,
                                700
                            )
                        }
                    }
                }
                // Runs whether or not the subscription is active, but is skipped if an earlier
                // step in this block threw past its own handling.
                subscriptionCoinsAssignUseCase.assignCoins()
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

}
