package gm.passion.app.domain.usecases.billing.pending

import com.revenuecat.purchases.Purchases
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.ProductType
import gm.passion.app.shared.core.purchases.models.pending.MPRewardClaimedPendingData
import gm.passion.app.shared.core.purchases.models.pending.MPTrialAndPurchasePendingData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Persists a failed store transaction, serializing both request payloads to JSON strings.
 */
class SavePendingFailedTransactionUseCase(
    private val profileManager: ProfileManager
) {
    suspend operator fun invoke(
        timestampRequest: Long,
        timestampResponse: Long,
        errorCode: Int,
        productTypeTag: String,
        productType: ProductType,
        trialAndPurchaseData: MPTrialAndPurchasePendingData,
        rewardClaimedData: MPRewardClaimedPendingData,
    ) {
        // The user id comes from the shared Purchases instance, so Purchases must be configured
        // first. productType stores the enum constant's name, so renaming a ProductType
        // constant changes the stored key.
        profileManager.saveFailedPendingStoreTransaction(
            dateStart = timestampRequest,
            dateEnd = timestampResponse,
            assignCoins = errorCode,
            userId = Purchases.sharedInstance.appUserID,
            purchaseProductId = productTypeTag,
            productType = productType.name,
            trialAndPurchaseEventData = Json.encodeToString(trialAndPurchaseData),
            rewardClaimedEventData = Json.encodeToString(rewardClaimedData),
        )
    }
}
