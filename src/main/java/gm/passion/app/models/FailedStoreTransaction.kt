/*
 * Groups a store transaction's start and end timestamps, coins to assign, user, product, product
 * type and two event-data strings.
 */
package gm.passion.app.models

data class FailedStoreTransaction(
    val startTransactionDateTimeStamp: Long,
    val endTransactionDateTimeStamp: Long,
    val assignCoinsAmount: Int,
    val userId: String,
    val purchaseProductId: String,
    val productType: ProductType,
    val trialAndPurchaseEventData: String,
    val rewardClaimedEventData:String
)
