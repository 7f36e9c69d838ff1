/*
 * Builds analytics event parameter maps for purchase and reward flows and sends them through
 * MPAnalyticsHelper, while also keeping the stack of open purchase screens in
 * MPPurchaseSessionManager. Most purchase events get the offer's identity (offering id, screen id,
 * name, product type, uuid) from provideOfferV2, and a non-null place replaces the offer name.
 * logPaidOfferShown builds that identity itself from a fixed table keyed by screen id, and reads
 * or starts the session uuid through triggerPurchaseFlow. logOfferClosed marks screens as closed
 * and then either pops a screen or clears the session. The two get methods return pending-data
 * objects with the same fields instead of logging them at once.
 */
package gm.passion.app.shared.purchase.analytics

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.purchases.MPPurchaseSessionManager
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.core.purchases.models.MPPurchaseScreenOffer
import gm.passion.app.shared.core.purchases.models.MPPurchaseSession
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.core.purchases.models.pending.MPRewardClaimedPendingData
import gm.passion.app.shared.core.purchases.models.pending.MPTrialAndPurchasePendingData

/**
 * logPaidOfferShown and logOfferClosed both read and write
 * purchaseSessionManager.lastTriggeredPurchase, so the session state they see depends on the order
 * of calls across screens.
 */
class MPPurchaseAnalytics(
    val analyticsHelper: MPAnalyticsHelper,
    private val purchaseSessionManager: MPPurchaseSessionManager
) {
    fun logRewardClaimed(
        id: String,
        rewardType: MPRewardType,
        amount: Int,
        bookId: String? = null,
        bookName: String? = null,
        chapterNumber: Long? = null,
        value: String? = null
    ) {
        // Only MPRewardType.PURCHASE is reported as "purchase". Every other reward type is
        // reported as "free".
        val type = if (rewardType == MPRewardType.PURCHASE) {
            "purchase"
        } else {
            "free"
        }
        // The map is typed Any so it can hold both Int and Long values. The unit is always "coin".
        val params = mutableMapOf<String, Any>(
            "id" to id,
            "amount" to amount,
            "type" to type,
            "unit" to "coin"
        )
        // Optional keys are added only when they are non-null, because the map cannot hold null
        // values.
        bookId?.let { params["book_id"] = it }
        bookName?.let { params["book_name"] = it }
        chapterNumber?.let { params["chapter_num"] = it }

        value?.let { params["value"] = value }

        analyticsHelper.logEvent("reward_claimed", params)
    }

    fun logOfferClosed(
        screenId: String,
        closeState: MPPurchaseSessionScreenState
    ) {
        // If no purchase was triggered, a throwaway "default" session with an empty screen list is
        // used. No screen can be last in it, so the call changes nothing in the manager.
        val session = purchaseSessionManager.lastTriggeredPurchase ?: MPPurchaseSession(
            "default",
            emptyList()
        )
        // toMutableList copies the list but not its elements. Setting closed on the first screen
        // with a matching id therefore also changes that object inside session.screenList.
        val screenSessionList = session.screenList.toMutableList().apply {
            val data = find { screenSession -> screenSession.screenId == screenId }
            data?.closed = closeState
        }
        // Only closing the top-most screen affects the session: either the whole session ends
        // (previous screen was dismissed) or this screen is popped from it.
        val sessionLastScreenId = session.screenList.lastOrNull()?.screenId
        if (screenId == sessionLastScreenId) {
            // Example: with screens [A, B], closing B checks A. If A is DISMISSED, the whole
            // session is dropped. With only one screen, index -1 gives null, so the else branch
            // runs, the list becomes empty and the session is cleared.
            val screenSessionBeforeLast = session.screenList.getOrNull(session.screenList.size - 2)
            if (screenSessionBeforeLast?.closed == MPPurchaseSessionScreenState.DISMISSED) {
                purchaseSessionManager.lastTriggeredPurchase = null
            } else {
                // Every entry with this screen id is removed, not just the last one.
                screenSessionList.removeAll {
                    it.screenId == screenId
                }
                // The reduced copy replaces the session's list, so a later close checks the new
                // top screen.
                session.screenList = screenSessionList
                if (screenSessionList.isEmpty()) {
                    purchaseSessionManager.lastTriggeredPurchase = null
                }
            }
        }
    }

    /**
     * The product type is fixed as "free". No offer lookup or session state is used.
     */
    fun logFreeOfferShown(
        amount: Int, screenId: String, type: String, text: String
    ) {
        val params = mutableMapOf<String, Any>(
            "product_type" to "free",
            "type" to type,
            "screen_id" to screenId,
            "text" to text,
            "amount" to amount
        )
        analyticsHelper.logEvent("offer_shown", params)
    }

    fun logPurchasePressed(
        screenId: String,
        offerInput: MPOfferInput,
        productId: String,
        coinAmount: Int,
        place: String? = null,
        isInPlan: Boolean = false,
        successButtonCTA: String? = null
    ) {
        // isInPlan is passed as isOldPremium and successButtonCTA as customScreenId, so both can
        // change the offer that is resolved.
        val offer = purchaseSessionManager.provideOfferV2(
            screenId = screenId, selectedProduct = offerInput.selectedPackage,
            offerId = offerInput.offerId, isOldPremium = isInPlan, customScreenId = successButtonCTA
        )

        // A non-null place replaces the offer's own name in the "name" field.
        val offerName = place ?: offer.name

        // A null offer uuid is logged as an empty string, because the map holds only non-null
        // values.
        val params = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to (offerName),
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: ""),
            "product_id" to productId,
            "amount" to coinAmount
        )
        analyticsHelper.logEvent("purchase_pressed", params)
    }

    fun logPurchaseFailedEvent(
        screenId: String,
        offerInput: MPOfferInput,
        amount: Int,
        productId: String,
        type: String? = null,
        bookId: String? = null,
        bookName: String? = null,
        chapterNum: Long? = null,
        action: String,
        place: String? = null,
        isInPlan: Boolean = false,
        successButtonCTA: String? = null
    ) {
        val offer = purchaseSessionManager.provideOfferV2(
            screenId = screenId, selectedProduct = offerInput.selectedPackage,
            offerId = offerInput.offerId, isOldPremium = isInPlan, customScreenId = successButtonCTA
        )
        // place replaces only the name here. The event's "place" key comes from the type parameter
        // further down.
        val offerName = place ?: offer.name

        val params = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to (offerName),
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: ""),
            "amount" to amount,
            "product_id" to productId,
            "action" to action
        )
        bookId?.let { params["book_id"] = it }
        bookName?.let { params["book_name"] = it }
        chapterNum?.let { params["chapter_num"] = it }
        // The type argument is written under the "place" key, not under "type".
        type?.let {
            params["place"] = it
        }
        analyticsHelper.logEvent("purchase_failed", params)
    }

    fun logPurchaseAndTrialEvent(
        screenId: String,
        offerInput: MPOfferInput,
        amount: Int,
        productId: String,
        type: String,
        configIdentifier: String,
        purchasePlace: String? = null,
        bookId: String? = null,
        bookName: String? = null,
        chapterNum: Long? = null,
        place: String? = null,
        isInPlan: Boolean = false,
        successButtonCTA: String? = null
    ) {
        val offer = purchaseSessionManager.provideOfferV2(
            screenId = screenId, selectedProduct = offerInput.selectedPackage,
            offerId = offerInput.offerId, isOldPremium = isInPlan, customScreenId = successButtonCTA
        )
        // place replaces the name, while purchasePlace fills the "place" key.
        val offerName = place ?: offer.name
        val params = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to (offerName),
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: ""),
            "amount" to amount,
            "type" to type,
            "product_id" to productId,
            "identifier" to configIdentifier
        )
        bookId?.let { params["book_id"] = it }
        bookName?.let { params["book_name"] = it }
        chapterNum?.let { params["chapter_num"] = it }
        purchasePlace?.let { params["place"] = it }
        analyticsHelper.logEvent("trial_and_purchase", params)
    }

    fun logPaidOfferShown(
        screenId: String, offerInput: MPOfferInput, isInPlan: Boolean = false, source: String? = null
    ) {
        val selectedPackage = offerInput.selectedPackage
        val offerId = offerInput.offerId
        val data = MPPurchaseScreenOffer()
        
        // If the current session already has a uuid, triggerPurchaseFlow is still called and its
        // result ignored, and the existing uuid is kept. Otherwise the uuid comes from the session
        // that triggerPurchaseFlow returns, which may be null and is then logged as "".
        val lastTriggeredPurchase = purchaseSessionManager.lastTriggeredPurchase
        val lastTriggeredUuid = lastTriggeredPurchase?.uuid
        if (lastTriggeredUuid != null) {
            purchaseSessionManager.triggerPurchaseFlow(screenId)
            data.uuid = lastTriggeredUuid
        } else {
            val lastDefaultPurchaseTriggered = purchaseSessionManager.triggerPurchaseFlow(screenId)
            data.uuid = lastDefaultPurchaseTriggered?.uuid
        }

        // The product type check ignores case: "INAPP" or "inapp" gives "iap", while null or any
        // other value gives "sub".
        data.productType =
            if (selectedPackage.product.packageProductType?.lowercase() == "inapp") {
                "iap"
            } else {
                "sub"
            }

        data.offeringId = offerId

        // For a screen id not listed here, name and screenId keep whatever MPPurchaseScreenOffer()
        // starts with, and productType keeps the value derived above.
        when (screenId) {
            "sc_mini_chapters_shop" -> {
                // The name lists the coin pack amounts for the offering id. An unknown offering id
                // falls back to the last set.
                data.name = when (data.offeringId) {
                    "modal_coins_14" -> "300 600 3000"
                    "modal_coins_15" -> "200 600 3000"
                    "modal_coins_16" -> "200 600 3000"
                    else -> "200 600 2500"
                }

                data.screenId = "ordinaryMiniShop"
            }

            "sc_mini_subscription_shop" -> {
                // Forced to "sub" whatever the package's own product type is.
                data.productType = "sub"
                data.name = "premium_sub"
                data.screenId = "subsciptionsMiniShop"
            }

            "sc_read_book_subscription4" -> {
                data.name = "premium_sub"
                data.screenId = if (isInPlan) {
                    "oldPremiumSubscription"
                } else {
                    "ordinaryPremiumSubscription"
                }
            }

            "sc_lock_overlay_subscription" -> {
                data.productType = "sub"
                // Only an explicit true counts as a free trial. Both null and false are logged as
                // a resubscription.
                if (selectedPackage.product.isFreeTrial == true) {
                    data.name = "paid_sub"
                    data.screenId = "ordinaryPaidSubscription"
                } else {
                    data.name = "paid_resub"
                    data.screenId = "ordinaryPaidReSubscription"
                }
            }

            "sc_non_paid_subscription" -> {
                data.name = "unpaid_sub"
                data.screenId = "ordinaryUnpaidSubscription"
            }

            "sc_big_coins_shop" -> {
                data.name = when (data.offeringId) {
                    "coins_offering_6" -> "200 600 1000 1500 2000 2500"
                    "coins_offering_9" -> "200 600 1000 2500 3000 5000 10000"
                    "coins_offering_11" -> "300 600 1000 2500 3000 5000 10000"
                    "coins_offering_12" -> "200 600 1000 2500 3000 5000 10000"
                    else -> "200 600 1000 1500 2000 2500"
                }
                data.screenId = "ordinaryBigShop"
            }

            "sc_mini_coins_shop" -> {
                data.name = "200 600 1000 1500 2000 2500"
                data.screenId = "ordinaryMiniShop"
            }

            "sc_three_sub_mini_shop" -> {
                data.productType = "sub"
                data.name = "3sub_300 / 3sub_1000 / 3sub_600"
                // Only this branch lets the caller's source replace the screen id.
                data.screenId = source ?: "3SubMiniShop"
            }
        }
        analyticsHelper.logEvent(
            "paid_offer_shown", mutableMapOf<String, Any>(
                "id" to data.offeringId,
                "screen_id" to data.screenId,
                "name" to data.name,
                "product_type" to data.productType,
                "uuid" to (data.uuid ?: ""),
            )
        )
    }

    /**
     * Sends one Firebase-only event for each offer input, so an empty list logs nothing.
     * customScreenId is always null here.
     */
    fun logFbPaidOfferShownDetails(screenId: String, offerInput: List<MPOfferInput>, coinAmountOverride: Int? = null,isInPlan: Boolean = false) {
        offerInput.forEach {
            val offer = purchaseSessionManager.provideOfferV2(
                screenId = screenId, selectedProduct = it.selectedPackage,
                offerId = it.offerId, isOldPremium = isInPlan, customScreenId = null
            )
            // A missing package product id is logged as an empty string.
            val productId = it.selectedPackage.product.packageProductId.orEmpty()
            // For "iap" offers the name is the package's productId, falling back to offer.name
            // when that is null. For any other product type it is always offer.name.
            val offerName = (if (offer.productType == "iap") {
                it.selectedPackage.productId
            } else {
                null
            }) ?: offer.name
            // A non-null coinAmountOverride replaces the coin amount of every package in the list.
            val price = coinAmountOverride ?: it.selectedPackage.coinsAmount
            analyticsHelper.logEventOnlyFirebase("paid_offer_shown_details", mutableMapOf<String, Any>(
                "id" to offer.offeringId,
                "screen_id" to offer.screenId,
                "name" to offerName,
                "product_type" to offer.productType,
                "uuid" to (offer.uuid ?: ""),
                "product_id" to productId,
                "amount" to price
            ))
        }
    }

    /**
     * Gathers the same fields as logPurchaseAndTrialEvent but returns them instead of logging. The
     * offer is always resolved with isOldPremium false and no customScreenId, and the final
     * argument is the fixed string "shop".
     */
    fun getTrialAndPurchasePendingData(
        screenId: String,
        offerInput: MPOfferInput,
        amount: Int,
        productId: String,
        type: String,
        configIdentifier: String,
        bookId: String? = null,
        bookName: String? = null,
        chapterNum: Long? = null,
        place: String? = null,
    ): MPTrialAndPurchasePendingData {
        val offer = purchaseSessionManager.provideOfferV2(
            screenId = screenId, selectedProduct = offerInput.selectedPackage, 
            offerId = offerInput.offerId, isOldPremium = false, customScreenId = null
        )
        return MPTrialAndPurchasePendingData(
            offer.offeringId,
            offer.screenId,
            place ?: offer.name,
            offer.productType,
            offer.uuid ?: "",
            amount,
            type,
            productId,
            configIdentifier,
            bookId,
            bookName,
            chapterNum,
            "shop"
        )
    }

    /**
     * Builds the same fields that logRewardClaimed sends for a PURCHASE reward: type "purchase",
     * unit "coin" and a null value. Nothing is logged here.
     */
    fun getRewardClaimedData(
        id: String,
        amount: Int,
        bookId: String? = null,
        bookName: String? = null,
        chapterNumber: Long? = null,
    ): MPRewardClaimedPendingData {
        return MPRewardClaimedPendingData(
            id,
            amount,
            "purchase",
            "coin",
            bookId,
            bookName,
            chapterNumber,
            null
        )
    }
}
