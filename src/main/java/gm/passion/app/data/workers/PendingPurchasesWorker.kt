/*
 * Reconciles failed pending in-app purchases against the store's non-subscription transactions,
 * then prunes stale records. doWork waits, fetches the store transactions and the saved failed
 * records, and checks each record for a matching purchase. For each match it deletes the record,
 * logs two analytics events from its JSON payloads, credits coins and sets a preference flag.
 * Records whose start is over a week old are collected and removed in one batch delete at the end.
 */
package gm.passion.app.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gm.passion.app.util.extensions.e
import gm.passion.app.MainApp
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.shared.core.purchases.models.pending.MPRewardClaimedPendingData
import gm.passion.app.shared.core.purchases.models.pending.MPTrialAndPurchasePendingData
import java.time.Instant
import java.time.LocalDateTime
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json

@HiltWorker
class PendingPurchasesWorker
@AssistedInject
constructor(
    @Assisted
    private val context: Context,
    @Assisted
    params: WorkerParameters,
    private val profileManager: ProfileManager,
    private val billingRepo: BillingRepo,
    private val profileSharedPref: ProfileConfigSharedPref,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            // Suspends for 10 s (10000 ms) before any reads, without blocking a thread.
            delay(10000)
            // Holds the start timestamps of records past the seven-day limit, deleted together
            // after the loop.
            val failedPendingTransactionsToReRemove = arrayListOf<Long>()
            // When the result's data is null, the filter below yields null for every record, so
            // nothing counts as matched.
            val notFulfilled = BillingRepo.fetchNonSubscriptionTransactionList()
            val transactions = notFulfilled.data
            val failedPendingStoreTransactions =
                profileManager.getFailedPendingStoreTransactions()
            // If loading the failed records fails, getOrNull gives null and the loop is skipped;
            // the batch delete still runs with an empty list.
            failedPendingStoreTransactions.getOrNull()?.forEach { failedPendingPurchaseTransaction ->
                val transactionsToRemove = transactions?.filter {
                    // A store transaction matches when its purchase time, in epoch seconds, lies
                    // in the record's inclusive [start, end] window and its product id is equal.
                    // With start 1000 and end 1600, a purchase at 1600 matches and one at 1601
                    // does not.
                    val transactionTimeStamp = it.purchaseDate.toInstant().epochSecond
                    transactionTimeStamp >= failedPendingPurchaseTransaction.startTransactionDateTimeStamp && transactionTimeStamp <=
                        failedPendingPurchaseTransaction.endTransactionDateTimeStamp && it.productIdentifier == failedPendingPurchaseTransaction.purchaseProductId
                }

                if (!transactionsToRemove.isNullOrEmpty()) {
                    // The record is keyed by its start timestamp.
                    val deleteResult =
                        profileManager.deleteFailedPendingStoreTransaction(failedPendingPurchaseTransaction.startTransactionDateTimeStamp)
                    // Coins and events are applied only after the delete succeeds. If the delete
                    // fails, the record is kept and nothing is credited.
                    if (deleteResult.isSuccess) {
                        failedPendingPurchaseTransaction.trialAndPurchaseEventData.logTrialAndPurchaseEvent()
                        profileManager.incrementCoins(failedPendingPurchaseTransaction.assignCoinsAmount)
                        failedPendingPurchaseTransaction.rewardClaimedEventData.logRewardClaimed()
                        val sharedPref =
                            profileSharedPref.sharedPref
                        sharedPref.edit()
                            .putBoolean("key_should_show_pending_transaction_complete_modal", true)
                            .apply()
                    }
                }
                // The age check runs whether or not the record matched, so a record deleted above
                // can also be added to the batch list.
                val failedTransactionDateTime =
                    Instant.ofEpochSecond(failedPendingPurchaseTransaction.startTransactionDateTimeStamp)
                val localTimeStamp: LocalDateTime = LocalDateTime.ofInstant(
                    failedTransactionDateTime,
                    TimeZone.getDefault().toZoneId()
                )
                // Failed pending transactions older than a week are removed
                if (LocalDateTime.now().isAfter(localTimeStamp.plusDays(7))) {
                    failedPendingTransactionsToReRemove.add(failedPendingPurchaseTransaction.startTransactionDateTimeStamp)
                }
            }
            // Runs on every successful pass, including with an empty list.
            profileManager.batchDeleteFailedPendingStoreTransactions(failedPendingTransactionsToReRemove)
            return Result.success()
        } catch (e: Exception) {
            // Any exception stops the whole pass. Result.failure tells WorkManager not to retry
            // this run.
            e.e()
            return Result.failure()
        }
    }

    // Parses the receiver as JSON for MPTrialAndPurchasePendingData. A parse error is logged and
    // no event is sent.
    fun String.logTrialAndPurchaseEvent() {
        val trialAndPurchasePendingData: MPTrialAndPurchasePendingData? =
            try {
                Json.decodeFromString<MPTrialAndPurchasePendingData>(this)
            } catch (e: Exception) {
                e.e()
                null
            }
        if (trialAndPurchasePendingData != null) {
            val app = context.applicationContext as MainApp
            val contentEngagementData = app.purchaseAnalytics.get()
            val contentProperties = mutableMapOf<String, Any?>()
            contentProperties["id"] = trialAndPurchasePendingData.offerId
            contentProperties["screen_id"] = trialAndPurchasePendingData.screenId
            contentProperties["name"] = trialAndPurchasePendingData.name
            contentProperties["product_type"] = trialAndPurchasePendingData.productType
            contentProperties["uuid"] = trialAndPurchasePendingData.uuid
            contentProperties["amount"] = trialAndPurchasePendingData.amount
            contentProperties["type"] = trialAndPurchasePendingData.type
            contentProperties["product_id"] = trialAndPurchasePendingData.productId
            contentProperties["identifier"] = trialAndPurchasePendingData.configIdentifier
            // The optional book and chapter keys are left out of the map when their values are
            // null, rather than stored as nulls.
            if (trialAndPurchasePendingData.bookId != null) {
                contentProperties["book_id"] = trialAndPurchasePendingData.bookId
            }
            if (trialAndPurchasePendingData.bookName != null) {
                contentProperties["book_name"] = trialAndPurchasePendingData.bookName
            }
            if (trialAndPurchasePendingData.chapterPosition != null) {
                contentProperties["chapter_num"] = trialAndPurchasePendingData.chapterPosition!!
            }
            // Every event logged by this method gets the place "shop".
            contentProperties["place"] = "shop"
            contentEngagementData.analyticsHelper.logEvent("trial_and_purchase", contentProperties)
        }
    }

    // Same pattern as logTrialAndPurchaseEvent, for the reward payload. Unparseable JSON is logged
    // and skipped.
    fun String.logRewardClaimed() {
        val rewardClaimedEventData = try {
            Json.decodeFromString<MPRewardClaimedPendingData>(this)
        } catch (e: Exception) {
            e.e()
            null
        }
        if (rewardClaimedEventData != null) {
            val app = context.applicationContext as MainApp
            val contentEngagementData = app.purchaseAnalytics.get()
            val contentProperties = mutableMapOf<String, Any?>()
            contentProperties["id"] = rewardClaimedEventData.id
            contentProperties["amount"] = rewardClaimedEventData.amount
            contentProperties["type"] = rewardClaimedEventData.type
            // Every reward event logged here is tagged with the unit "coin".
            contentProperties["unit"] = "coin"
            if (rewardClaimedEventData.bookId != null) {
                contentProperties["book_id"] = rewardClaimedEventData.bookId
            }
            if (rewardClaimedEventData.bookName != null) {
                contentProperties["book_name"] = rewardClaimedEventData.bookName
            }
            if (rewardClaimedEventData.chapterPosition != null) {
                contentProperties["chapter_num"] = rewardClaimedEventData.chapterPosition!!
            }
            // The value key is added only when the payload carries a value.
            if (rewardClaimedEventData.value != null) {
                contentProperties["value"] = rewardClaimedEventData.value!!
            }
            contentEngagementData.analyticsHelper.logEvent("reward_claimed", contentProperties)
        }
    }
}
