/*
 * Grants daily coins for active subscriptions and logs each grant to purchase analytics.
 * assignCoins reads the last grant timestamp from shared preferences, stores a new one through
 * scheduleCoinsAssign, and pays coins for each whole day between the two dates, per active
 * subscription type. It then hands off to the three-subscription benefits handler. The assignFirst
 * methods pay flat one-off amounts tied to an optional book and chapter. The preference key
 * written by scheduleCoinsAssign must stay in step with the one assignCoins parses.
 */
package gm.passion.app.domain.usecases

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.billing.HasActiveNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveTrialSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.ThreeSubscriptionBenefitsAssignHandler
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import gm.passion.app.util.NetworkUtils

import java.time.LocalDateTime
import java.time.Period

import kotlinx.coroutines.delay

class SubscriptionCoinsAssignUseCase (
    val config: ConfigSharedPref,
    val profileManager: ProfileManager,
    private val hasActiveTrialSubscriptionUseCase: HasActiveTrialSubscriptionUseCase,
    private val hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase,
    private val hasActiveNonPaidSubscriptionUseCase: HasActiveNonPaidSubscriptionUseCase,
    billingRepo: BillingRepo,
    private val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase,
    private val threeSubscriptionBenefitsAssignHandler: ThreeSubscriptionBenefitsAssignHandler,
    private val networkUtils: NetworkUtils,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics
) {
    /**
     * Guards assignCoins per instance. Once set, it is never reset here, so later calls on the
     * same object do nothing.
     */
    var isCoinsAssignFlowFinished = false;

    suspend fun assignCoins() {
        try {
            if (isCoinsAssignFlowFinished) return;
            // The flag is set before the network check, so a first call while offline still ends
            // the flow for this instance.
            isCoinsAssignFlowFinished = true
            if (networkUtils.isConnected()) {
                // An unparsable stored value is logged and treated as null, which skips the daily
                // grants for this run.
                val date = try {
                    config.sharedPref.getString("KEY_COINS_SUB_INCREMENT", null)?.let {
                        LocalDateTime.parse(it)
                    }
                } catch (e: Exception) {
                    e(e)
                    null
                }
                val dateFromStorage = date?.toLocalDate()

                // The old date is already held in dateFromStorage, so overwriting the stored
                // timestamp here does not affect this run's interval. A crash after this line
                // loses the unpaid days.
                scheduleCoinsAssign()
                // Without a stored date no daily coins are granted, but benefits are still handled
                if (dateFromStorage != null) {
                    val currentTime = getCurrentServerTimeWithUserTimeZoneUseCase()
                    val currentDateWithCurrentTimeZone = currentTime.toLocalDate()

                    // Takes only the days field of the Period. For example, stored 3 June and
                    // today 5 June gives 2.
                    val daysInterval =
                        Period.between(dateFromStorage, currentDateWithCurrentTimeZone).days
                    val notZeroDaysInterval = daysInterval > 0

                    // The three checks are independent, so a user who matches several gets each
                    // grant. With an interval of 2, premium adds 66 coins, week_sub_11 adds 66,
                    // and non-paid adds 100.
                    if (hasActivePremiumSubscriptionUseCase() && notZeroDaysInterval) {
                        delay(100)
                        profileManager.incrementCoins(daysInterval * 33)
                        // Log coins reward claimed
                        mpPurchaseAnalytics.logRewardClaimed(
                            "PremiumSubscription",
                            MPRewardType.PURCHASE,
                            daysInterval * 33
                        )
                    }
                    if (hasActiveTrialSubscriptionUseCase.subscriptionUseCase.checkActiveSubscriptionById("week_sub_11") && notZeroDaysInterval) {
                        delay(100)
                        profileManager.incrementCoins(daysInterval * 33)
                        // Log coins reward claimed
                        mpPurchaseAnalytics.logRewardClaimed(
                            "PaidSubscription",
                            MPRewardType.PURCHASE,
                            daysInterval * 33
                        )
                    }
                    if (hasActiveNonPaidSubscriptionUseCase() && notZeroDaysInterval) {
                        delay(100)
                        profileManager.incrementCoins(daysInterval * 50)
                        // Log coins reward claimed
                        mpPurchaseAnalytics.logRewardClaimed(
                            "NotPayerSubscription",
                            MPRewardType.PURCHASE,
                            daysInterval * 50
                        )
                    }
                }
                // Runs on every connected first call, whether or not a date was stored.
                threeSubscriptionBenefitsAssignHandler.handleSubscriptionsBenefits()
            }
        } catch (e: Exception) {
            // Any failure in the flow is only logged, and the finished flag stays set.
            e(e)
        }
    }


    /**
     * Pays a flat 33 coins. A null sourcesChapter is logged as an empty source label, and a null
     * book or chapter leaves those analytics fields null.
     */
    suspend fun assignFirstCoins(book: Book?, chapter: Chapter?, sourcesChapter: String?) {
        profileManager.incrementCoins(33)
        // Log coins reward claimed
        mpPurchaseAnalytics.logRewardClaimed(
            sourcesChapter.orEmpty(),
            MPRewardType.PURCHASE,
            33,
            book?.bookId,
            book?.name,
            chapter?.position
        )
    }

    /**
     * Pays whatever amount the caller passes, unchecked, and always logs it under the
     * PaidSubscription source.
     */
    suspend fun assignFirstCoinsWithBonus(amount: Int, book: Book?, chapter: Chapter?) {
        val coinsAmount = amount
        profileManager.incrementCoins(coinsAmount)
        // Log coins reward claimed
        mpPurchaseAnalytics.logRewardClaimed(
            "PaidSubscription",
            MPRewardType.PURCHASE,
            coinsAmount,
            book?.bookId,
            book?.name,
            chapter?.position
        )
    }

    /**
     * Pays a flat 50 coins under the NotPayerSubscription source, matching the per-day non-paid
     * rate in assignCoins.
     */
    suspend fun assignFirstNonPaidCoins(book: Book?, chapter: Chapter?) {
        val coinsAdditionFirst = 50
        val firstAmount = coinsAdditionFirst
        profileManager.incrementCoins(firstAmount)
        // Log coins reward claimed
        mpPurchaseAnalytics.logRewardClaimed(
            "NotPayerSubscription",
            MPRewardType.PURCHASE,
            firstAmount,
            book?.bookId,
            book?.name,
            chapter?.position
        )
    }

    /**
     * Stores the current server time as its toString form, which assignCoins reads back with
     * LocalDateTime.parse. apply writes asynchronously, so a read made right after this still sees
     * the new value through the in-memory preferences.
     */
    suspend fun scheduleCoinsAssign() {
        val currentServerTime =
            getCurrentServerTimeWithUserTimeZoneUseCase()
        config.sharedPref.edit().putString("KEY_COINS_SUB_INCREMENT", currentServerTime.toString()).apply()
    }
}
