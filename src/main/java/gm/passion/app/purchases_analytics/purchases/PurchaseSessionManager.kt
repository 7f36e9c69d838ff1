/*
 * Builds analytics descriptors for purchase screens and tracks one purchase session across the
 * screens a user opens. Both provide methods first make sure a session exists through
 * triggerPurchaseFlow and copy its uuid into a new PurchaseScreenOffer. They then set the product
 * type, offering id, name and screen id from the screen key, the offer id and the selected
 * product. provideOffer picks names by screen key, while provideOfferV2 picks names by offering id
 * or product identifier and lets two screen keys override them. The session is held in
 * lastTriggeredPurchase, which no method here sets back to null.
 */
package gm.passion.app.purchases_analytics.purchases

import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.purchases_analytics.models.PurchaseScreenOffer
import gm.passion.app.purchases_analytics.models.PurchaseSession
import gm.passion.app.purchases_analytics.models.PurchaseSessionScreen
import gm.passion.app.purchases_analytics.models.PurchaseSessionScreenState
import java.util.UUID

class PurchaseSessionManager {

    /**
     * Null until the first triggerPurchaseFlow call; after that every offer reuses this session's
     * uuid.
     */
    var lastTriggeredPurchase: PurchaseSession? = null

    fun provideOffer(
        screenId: String,
        selectedProduct: Product,
        offerId: String,
        isFromOldReaderActivity: Boolean,
    ): PurchaseScreenOffer {
        val offer = PurchaseScreenOffer()

        // If a session with a uuid exists, the screen is still registered and that uuid is used;
        // otherwise the call creates a session when none exists and its uuid, possibly null, is
        // taken.
        lastTriggeredPurchase?.uuid?.let { uuid ->
            triggerPurchaseFlow(screenId)
            offer.uuid = uuid
        } ?: run {
            offer.uuid = triggerPurchaseFlow(screenId)?.uuid
        }

        // A null anywhere in this chain, or any type name other than "inapp" in any case, counts
        // as a subscription.
        if (selectedProduct.product?.product?.type?.name?.lowercase() == "inapp") {
            offer.productType = "iap"
        } else {
            offer.productType = "sub"
        }
        offer.offeringId = offerId

        // Screen keys not listed here leave name and screenId unset; some branches force
        // productType to "sub" whatever the product type was.
        when (screenId) {
            "sc_read_book_subscription4" -> {
                offer.name = "premium_sub"
                offer.screenId =
                    if (isFromOldReaderActivity) "oldPremiumSubscription"
                    else "ordinaryPremiumSubscription"
            }
            "sc_mini_subscription_shop" -> {
                offer.productType = "sub"
                offer.name = "premium_sub"
                offer.screenId =
                    "subsciptionsMiniShop"
            }
            "sc_lock_overlay_subscription" -> {
                offer.productType = "sub"
                // With a free trial available the pair is "paid_sub" and
                // "ordinaryPaidSubscription"; without one it is the resubscription pair.
                if (selectedProduct.checkIsFreeTrialAvailable()) {
                    offer.name = "paid_sub"
                    offer.screenId =
                        "ordinaryPaidSubscription"
                } else {
                    offer.name = "paid_resub"
                    offer.screenId =
                        "ordinaryPaidReSubscription"
                }
            }
            "sc_non_paid_subscription" -> {
                offer.name = "unpaid_sub"
                offer.screenId =
                    "ordinaryUnpaidSubscription"
            }
            "sc_big_coins_shop" -> {
                // Offering ids not listed fall back to the same list as "coins_offering_6".
                when (offer.offeringId) {
                    "coins_offering_9" -> offer.name =
                        "200 600 1000 2500 3000 5000 10000"
                    "coins_offering_11" -> offer.name =
                        "300 600 1000 2500 3000 5000 10000"
                    "coins_offering_6" -> offer.name =
                        "200 600 1000 1500 2000 2500"
                    else -> offer.name =
                        "200 600 1000 1500 2000 2500"
                }
                offer.screenId = "ordinaryBigShop"
            }
            "sc_mini_coins_shop" -> {
                offer.name =
                    "200 600 1000 1500 2000 2500"
                offer.screenId = "ordinaryMiniShop"
            }
            "sc_mini_chapters_shop" -> {
                when (offer.offeringId) {
                    "modal_coins_6" -> offer.name = "200 600 2500"
                    "modal_coins_15" -> offer.name = "200 600 3000"
                    "modal_coins_14" -> offer.name = "300 600 3000"
                    else -> offer.name = "200 600 2500"
                }
                offer.screenId = "ordinaryMiniShop"
            }
        }

        return offer
    }

    fun provideOfferV2(
        screenId: String,
        selectedProduct: Product,
        offerId: String,
        isFromOldReaderActivity: Boolean,
    ): PurchaseScreenOffer {
        val offer = PurchaseScreenOffer()

        lastTriggeredPurchase?.uuid?.let { uuid ->
            triggerPurchaseFlow(screenId)
            offer.uuid = uuid
        } ?: run {
            offer.uuid = triggerPurchaseFlow(screenId)?.uuid
        }

        if (selectedProduct.product?.product?.type?.name?.lowercase() == "inapp") {
            offer.productType = "iap"
        } else {
            offer.productType = "sub"
        }
        offer.offeringId = offerId

        // For subscriptions the offering id decides the name, and unknown ids default to
        // "PremiumSubscription"; for in-app products the product identifier is used, and the name
        // stays unset if it is null.
        if (offer.productType == "sub") {
            when (offer.offeringId) {
                "week_sub_6" -> offer.name = "PremiumSubscription"
                "week_sub_14" -> offer.name = "NotPayerSubscription"
                "week_sub_11" -> {
                    if (selectedProduct.checkIsFreeTrialAvailable()) {
                        offer.name = "PaidSubscription"
                    } else {
                        offer.name = "PaidReSubscription"
                    }
                }
                else -> offer.name = "PremiumSubscription"
            }
        } else {
            selectedProduct.product?.identifier?.let { identifier -> offer.name = identifier }
        }

        // Most keys set only screenId here; "sc_mini_subscription_shop" also overwrites the name
        // chosen above, and it and the lock overlay force productType to "sub".
        when (screenId) {
            "sc_read_book_subscription4" -> {
                offer.screenId =
                    if (isFromOldReaderActivity) "oldPremiumSubscription"
                    else "ordinaryPremiumSubscription"
            }
            "sc_mini_subscription_shop" -> {
                offer.productType = "sub"
                offer.name = "PremiumSubscription"
                offer.screenId = "subsciptionsMiniShop"
            }
            "sc_lock_overlay_subscription" -> {
                offer.productType = "sub"
                if (selectedProduct.checkIsFreeTrialAvailable()) {
                    offer.screenId = "ordinaryPaidSubscription"
                } else {
                    offer.screenId = "ordinaryPaidReSubscription"
                }
            }
            "sc_non_paid_subscription" -> {
                offer.screenId = "ordinaryUnpaidSubscription"
            }
            "sc_big_coins_shop" -> {
                offer.screenId = "ordinaryBigShop"
            }
            "sc_mini_coins_shop" -> {
                offer.screenId = "ordinaryMiniShop"
            }
            "sc_mini_chapters_shop" -> {
                offer.screenId = "ordinaryMiniShop"
            }
        }

        selectedProduct.product?.product?.id

        return offer
    }

    /**
     * The first call creates the session with this screen as its only entry. Later calls add the
     * screen only if its id is not yet listed, so opening the same screen again adds no duplicate.
     * The call returns the current session.
     */
    fun triggerPurchaseFlow(screenId: String): PurchaseSession? {
        if (lastTriggeredPurchase == null) {
            lastTriggeredPurchase = PurchaseSession(
                uuid = UUID.randomUUID().toString().uppercase(),
                screenList = mutableListOf(PurchaseSessionScreen(screenId))
            )
        } else {
            // Screens added later are marked ON_OPENED, while the first screen keeps
            // PurchaseSessionScreen's default state.
            val screen =
                PurchaseSessionScreen(screenId = screenId, closed = PurchaseSessionScreenState.ON_OPENED)

            // If the session's screenList is null, nothing is added.
            lastTriggeredPurchase?.screenList?.let { purchasesScreens ->
                val ids = purchasesScreens.map { screen -> screen.screenId }

                // New screens go to the front of the session's screen list
                if (!ids.contains(screen.screenId)) {
                    // A new list replaces the session's list instead of being edited in place. For
                    // example, [A, B] plus screen C gives [C, A, B], and opening A again leaves
                    // the list unchanged.
                    val list = mutableListOf(screen)
                    list += purchasesScreens
                    lastTriggeredPurchase?.screenList = list
                }
            }
        }

        return lastTriggeredPurchase
    }

}
