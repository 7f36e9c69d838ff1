/*
 * Holds one purchase session in memory and turns a selected product into an MPPurchaseScreenOffer.
 * provideOfferV2 first records the screen through triggerPurchaseFlow, which creates the session
 * with a fresh uppercase UUID on first use and afterwards only prepends screens not yet in its
 * list. The offer takes that session UUID, then gets its product type, name and screen label from
 * fixed string tables keyed by product, offer id and screen id. Nothing in this class clears
 * lastTriggeredPurchase, so later calls keep reusing the same UUID.
 */
package gm.passion.app.shared.core.purchases

import gm.passion.app.shared.core.purchases.models.MPPurchaseProduct
import gm.passion.app.shared.core.purchases.models.MPPurchaseScreenOffer
import gm.passion.app.shared.core.purchases.models.MPPurchaseSession
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreen
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import java.util.UUID

/**
 * Хранит последний процесс покупки для передачи в новые триггеры.
 */
class MPPurchaseSessionManager {

    // Последний запущенный процесс покупки (UUID + текущая цепочка экранов)
    var lastTriggeredPurchase: MPPurchaseSession? = null

    /**
     * Работа с последней сессией покупки и конвертация к объекту offer'a.
     */
    fun provideOfferV2(
        screenId: String,
        selectedProduct: MPPurchaseProduct,
        offerId: String,
        isOldPremium: Boolean,
        customScreenId: String?,
    ): MPPurchaseScreenOffer {
        val offerObject = MPPurchaseScreenOffer()

        // Определяем UUID покупки (используем или создаём новый через triggerPurchaseFlow)
        lastTriggeredPurchase?.uuid?.let { uuid ->
            triggerPurchaseFlow(screenId)
            // The screen is still pushed onto the existing chain, and the captured UUID matches
            // the session's because triggerPurchaseFlow never replaces an existing session.
            offerObject.uuid = uuid
        } ?: run {
            // There is no session yet, so this call creates it and the offer takes its new UUID.
            val session = triggerPurchaseFlow(screenId)
            offerObject.uuid = session?.uuid
        }

        // The type check ignores case: inapp gives iap, and any other value, including null, gives
        // sub.
        val offer = selectedProduct.product

        // Продакт тайп
        offerObject.productType =
            if (offer.packageProductType?.lowercase() == "inapp") "iap" else "sub"

        // Обновляем id продукта и название подписки
        offerObject.offeringId = offerId
        // Subscription names come from the offer id, and unknown ids fall back to
        // PremiumSubscription; for iap, the name is set only when packageProductId is non-null.
        when (offerObject.productType) {
            "sub" -> {
                // Обрабатываем названия для подписок
                offerObject.name = when (offerId) {
                    "week_sub_6" -> "PremiumSubscription"
                    "week_sub_11" -> {
                        // A free trial of true gives PaidSubscription, and false or any other
                        // value gives PaidReSubscription.
                        when (offer.isFreeTrial) {
                            true -> "PaidSubscription"
                            else -> "PaidReSubscription"
                        }
                    }
                    "week_sub_14" -> "NotPayerSubscription"
                    else -> "PremiumSubscription"
                }
            }
            else -> {
                // Для остальных продуктов используем id продукта
                offer.packageProductId?.let { offerObject.name = it }
            }
        }

        // Добавляем идентификатор экрана
        when (screenId) {
            "sc_mini_coins_shop" -> {
                offerObject.screenId = "ordinaryMiniShop"
            }

            "sc_big_coins_shop" -> {
                offerObject.screenId = "ordinaryBigShop"
            }

            "sc_non_paid_subscription" -> {
                offerObject.screenId = "ordinaryUnpaidSubscription"
            }

            "sc_mini_chapters_shop" -> {
                offerObject.screenId = "ordinaryMiniShop"
            }

            "sc_three_sub_mini_shop" -> {
                // This forces sub after the name was already chosen above, so an inapp product
                // keeps its product id as its name; a non-null customScreenId wins over the
                // default label.
                offerObject.productType = "sub"
                offerObject.screenId = customScreenId
                    ?: "3SubMiniShop"
            }

            "sc_lock_overlay_subscription" -> {
                offerObject.productType = "sub"
                offerObject.screenId = when (offer.isFreeTrial) {
                    true -> "ordinaryPaidSubscription"
                    else -> "ordinaryPaidReSubscription"
                }
            }

            "sc_read_book_subscription4" -> {
                // isOldPremium affects only this screen's label.
                offerObject.screenId = when (isOldPremium) {
                    true -> "oldPremiumSubscription"
                    else -> "ordinaryPremiumSubscription"
                }
            }

            "sc_mini_subscription_shop" -> {
                offerObject.productType = "sub"
                // This screen also overrides the name, whatever the offer id produced.
                offerObject.name = "PremiumSubscription"
                offerObject.screenId = "subsciptionsMiniShop"
            }
        }

        return offerObject
    }


    /**
     * Триггерит покупку и обновляет цепочку экранов.
     */
    fun triggerPurchaseFlow(screenId: String): MPPurchaseSession? {
        // On the first call, the opening screen is built without an explicit state, unlike later
        // screens, which are marked ON_OPENED.
        if (lastTriggeredPurchase == null) {
            // 1) Старт нового процесса покупки: создаём UUID и первый шаг цепочки
            lastTriggeredPurchase = MPPurchaseSession(
                UUID.randomUUID().toString().uppercase(),
                listOf(MPPurchaseSessionScreen(screenId))
            )
        } else {
            // 2) Продолжение процесса: кладём новый экран в голову цепочки, если его там ещё нет.
            val triggerScreen = MPPurchaseSessionScreen(screenId, MPPurchaseSessionScreenState.ON_OPENED)
            val firebasePurchases = lastTriggeredPurchase
            val contains = firebasePurchases
                ?.screenList?.any { screen -> screen.screenId == triggerScreen.screenId }

            // A null contains counts as not found. Example: with the chain [A], triggering B gives
            // [B, A], and triggering A again leaves [B, A] unchanged.
            if (true != contains) {
                val list = firebasePurchases?.screenList
                val triggeredList = listOf(triggerScreen) + (list ?: listOf())
                lastTriggeredPurchase?.screenList = triggeredList
            }

        }

        // After either branch this value is non-null, even though the return type allows null.
        return lastTriggeredPurchase
    }

}
