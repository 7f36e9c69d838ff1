/*
 * Builds parameter maps for purchase-flow analytics events and sends them through AnalyticsHelper.
 * Most methods first look up offer details from PurchaseSessionManager, using the screen id, the
 * selected package, the offer id and the renewal flag. They then add the fields the caller passed
 * and log the event under a fixed name. The trial, failure, pressed and paid-offer-details events
 * use provideOfferV2, while the shown and try events use provideOffer. logOfferClosed logs
 * nothing: it records how a screen was closed in the manager's last triggered session and trims or
 * clears that session.
 */
package gm.passion.app.data.analytics.purchase

import androidx.annotation.WorkerThread
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.OfferInput
import gm.passion.app.models.RewardType
import gm.passion.app.purchases_analytics.models.PurchaseSession
import gm.passion.app.purchases_analytics.models.PurchaseSessionScreenState
import gm.passion.app.purchases_analytics.purchases.PurchaseSessionManager
import gm.passion.app.shared.core.analytics.AnalyticsHelper

class PurchaseAnalytics(
    private val purchaseSessionManager: PurchaseSessionManager,
    profileConfigSharedPref: ProfileConfigSharedPref,
    private val analytics: AnalyticsHelper,
) {

    @WorkerThread
    fun logPurchaseAndTrialEvent(
        screenId: String,
        offerInput: OfferInput,
        amount: Int,
        productId: String,
        type: String,
        configIdentifier: String,
        place: String? = null,
        book: Book? = null,
        chapter: Chapter? = null,
        name: String? = null,
        isRenewal: Boolean = false
    ) {
        // The offer supplies id, screen id, product type and uuid; a non-null name argument
        // overrides the offer's own name.
        val offer = purchaseSessionManager.provideOfferV2(screenId, offerInput.selectedPackage, offerInput.offerId, isRenewal)
        // Map values are non-null Any, so nullable fields such as uuid are defaulted to an empty
        // string rather than left out.
        val map = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to (name ?: offer.name),
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: ""),
            "amount" to amount,
            "type" to type,
            "product_id" to productId,
            "identifier" to configIdentifier,
        )

        // Book and chapter keys are added only when those objects are passed. A book with a null
        // id or name still gets both keys, holding empty strings.
        if (book != null) {
            map["book_id"] = book.bookId ?: ""
            map["book_name"] = book.name ?: ""
        }
        if (chapter != null)
            map["chapter_num"] = chapter.position

        // The place key is simply absent when no place is given, unlike uuid, which is always
        // present.
        if (place != null)
            map["place"] = place

        analytics.logEvent("trial_and_purchase", map)
    }

    @WorkerThread
    fun logPurchaseFailedEvent(
        screenId: String,
        offerInput: OfferInput,
        amount: Int,
        productId: String,
        type: String,
        configIdentifier: String,
        place: String? = null,
        book: Book? = null,
        chapter: Chapter? = null,
        action: String,
        name: String? = null,
        isRenewal: Boolean = false
    ) {
        // Same lookup and keys as the trial/purchase event, plus the caller's "action" string.
        val offer = purchaseSessionManager.provideOfferV2(screenId, offerInput.selectedPackage, offerInput.offerId, isRenewal)
        val map = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to (name ?: offer.name),
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: ""),
            "amount" to amount,
            "type" to type,
            "product_id" to productId,
            "identifier" to configIdentifier,
            "action" to action
        )

        if (book != null) {
            map["book_id"] = book.bookId ?: ""
            map["book_name"] = book.name ?: ""
        }
        if (chapter != null)
            map["chapter_num"] = chapter.position

        if (place != null)
            map["place"] = place

        analytics.logEvent("purchase_failed", map)
    }

    @WorkerThread
    fun logPurchasePressed(
        screenId: String,
        offerInput: OfferInput,
        productId: String,
        amount: Int,
        name: String? = null,
        isRenewal: Boolean = false
    ) {
        // Unlike the trial and failure events, this map has no type, identifier, book, chapter or
        // place keys.
        val offer = purchaseSessionManager.provideOfferV2(screenId, offerInput.selectedPackage, offerInput.offerId, isRenewal)
        val map = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to (name ?: offer.name),
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: ""),
            "product_id" to productId,
            "amount" to amount
        )
        analytics.logEvent("purchase_pressed", map)
    }

    @WorkerThread
    fun logRewardClaimed(
        id: String,
        rewardType: RewardType,
        amount: Int,
        book: Book? = null,
        chapter: Chapter? = null,
    ) {
        // Only RewardType.PURCHASE is logged as "purchase"; every other reward type is logged as
        // "free".
        val tp = if (rewardType == RewardType.PURCHASE) "purchase" else "free"
        // Reward events do not look up an offer: the caller's id is used directly, and the unit is
        // always "coin".
        val map = mutableMapOf<String, Any>(
            "id" to id,
            "amount" to amount,
            "type" to tp,
            "unit" to "coin",
        )
        if (book != null) {
            map["book_id"] = book.bookId ?: ""
            map["book_name"] = book.name ?: ""
        }
        if (chapter != null)
            map["chapter_num"] = chapter.position
        analytics.logEvent("reward_claimed", map)
    }

    fun logFbPaidOfferShownDetails(
        screenId: String,
        offerInput: List<OfferInput>,
        discount: Int? = null,
        isRenewal: Boolean = false
    ) {
        // Logs one event per OfferInput, so an empty list logs nothing. The Firebase provider from
        // the helper is passed to logToRequiredAnalyticsProviders.
        offerInput.forEach {
            val offer = purchaseSessionManager.provideOfferV2(screenId, it.selectedPackage, it.offerId, isRenewal)
            val map = mutableMapOf<String, Any>(
                "id" to offer.offeringId,
                "screen_id" to offer.screenId,
                "name" to ((if (offer.productType == "iap") it.selectedPackage.productId else null) ?: offer.name),
                "product_type" to offer.productType,
                "uuid" to (offer.uuid ?: ""),
                "product_id" to (it.selectedPackage.product?.product?.purchasingData?.productId ?: ""),
                "amount" to (discount ?: it.selectedPackage.coinsAmount)
            )
            analytics.logToRequiredAnalyticsProviders("paid_offer_shown_details", map, analytics.firebaseProvider)
        }
    }

    @WorkerThread
    fun logOfferShown(
        screenId: String,
        offerInput: OfferInput,
        isRenewal: Boolean
    ) {
        // Uses provideOffer rather than provideOfferV2, and the name always comes from the offer.
        val offer = purchaseSessionManager.provideOffer(screenId, offerInput.selectedPackage, offerInput.offerId, isRenewal)
        val map = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to offer.name,
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: "")
        )
        analytics.logEvent("offer_shown", map)
    }

    fun logFreeOfferShown(
        coinsAmount: Int,
        screenId: String,
        type: String,
        text: String,
    ) {
        // Free offers need no offer lookup. They share the "offer_shown" event name with paid
        // offers and are told apart by product_type "free".
        val map = mutableMapOf<String, Any>(
            "product_type" to "free",
            "type" to type,
            "screen_id" to screenId,
            "text" to text,
            "amount" to coinsAmount
        )
        analytics.logEvent("offer_shown", map)
    }
    @WorkerThread
    fun logPaidOfferShown(
        screenId: String,
        offerInput: OfferInput,
        isRenewal: Boolean
    ) {
        val offer = purchaseSessionManager.provideOffer(screenId, offerInput.selectedPackage, offerInput.offerId, isRenewal)
        val map = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to offer.name,
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: "")
        )
        analytics.logEvent("paid_offer_shown", map)
    }

    @WorkerThread
    fun logPurchaseTryEvent(
        screenId: String,
        offerInput: OfferInput,
        type: String,
        productId: String,
        isRenewal: Boolean
    ) {
        val offer = purchaseSessionManager.provideOffer(screenId, offerInput.selectedPackage, offerInput.offerId, isRenewal)
        val map = mutableMapOf<String, Any>(
            "id" to offer.offeringId,
            "screen_id" to offer.screenId,
            "name" to offer.name,
            "product_type" to offer.productType,
            "uuid" to (offer.uuid ?: ""),
            "type" to type,
            "product_id" to productId
        )
        analytics.logEvent("purchase_try", map)
    }

    fun logOfferClosed(screenId: String, closeState: PurchaseSessionScreenState) {
        // With no triggered session, a throwaway default session is used, so any change below
        // never reaches the manager.
        val session = purchaseSessionManager.lastTriggeredPurchase ?: PurchaseSession("default", mutableListOf())
        // The copy is shallow: it holds the same screen objects, so setting closed below also
        // changes the entry in session.screenList.
        val screenList = session.screenList.toMutableList()
        screenList.firstOrNull { it.screenId == screenId }?.closed = closeState
        val lastScreen = session.screenList.lastOrNull()
        // Cleanup only happens when the closed screen is the last one in the session; otherwise
        // only its close state is recorded.
        if (screenId == lastScreen?.screenId) {
            // The second-to-last screen. With a single screen, getOrNull returns null and control
            // goes to the else branch.
            val previousScreen = session.screenList.getOrNull(session.screenList.size - 2)
            // If the earlier screen was dismissed, the whole session is dropped instead of just
            // this screen.
            if (previousScreen?.closed == PurchaseSessionScreenState.DISMISSED) {
                purchaseSessionManager.lastTriggeredPurchase = null
            } else {
                // Removes every entry with this screen id, not only the last one.
                screenList.removeIf {
                    it.screenId == screenId
                }
                session.screenList = screenList
                // For example, a session with one screen loses that screen here, becomes empty,
                // and the manager's session is cleared.
                if (session.screenList.isEmpty())
                    purchaseSessionManager.lastTriggeredPurchase = null
            }
        }
    }
}
