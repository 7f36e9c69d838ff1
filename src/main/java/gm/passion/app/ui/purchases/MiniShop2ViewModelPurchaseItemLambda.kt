/*
 * Acts as the failure callback for a mini shop purchase and is built with the product and the
 * purchase start time. When it is called, it stamps the end time, logs the error, and sends a
 * purchase-failed analytics event. It then passes the error to handlePurchaseError.
 */
package gm.passion.app.ui.purchases

import com.revenuecat.purchases.PurchasesError

import gm.passion.app.util.extensions.e

import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.util.extensions.toMPPurchaseProduct
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.util.extensions.safeLaunch

import java.time.LocalDateTime
import java.time.OffsetDateTime

internal class MiniShop2ViewModelPurchaseItemLambda(
    private val model: MiniShop2ViewModel,
    private val id: String,
    private val selectedProduct: Product,
    private val startPurchaseTimeStamp: Long,
) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(
        error: PurchasesError,
        userCancelled: Boolean,
    ) {
        // Converts local time to epoch seconds with the current zone offset, which gives the
        // present Unix time in seconds.
        val endPurchaseTimeStamp = LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset)
        e(error.message)
        val amount = model.getAmountById(id)
        val psid = error.message
        // A null product or identifier makes productId fall back to the given id.
        val p = selectedProduct.product?.identifier
        model.mpPurchaseAnalytics.logPurchaseFailedEvent(
            screenId = "sc_mini_coins_shop",
            offerInput = MPOfferInput(
                selectedProduct.toMPPurchaseProduct(),
                mapOf(),
                model.offerId,
            ),
            amount = amount,
            productId = p ?: id,
            type = model.place,
            bookId = model.book?.bookId,
            bookName = model.book?.name,
            chapterNum = model.chapter?.position?.toLong(),
            action = psid,
            place = id,

        )
        // The analytics event is sent before the handoff, so it is logged even for cancelled
        // purchases.
        model.scope.safeLaunch {
            model.handlePurchaseError(error, startPurchaseTimeStamp, endPurchaseTimeStamp, id, selectedProduct)
        }
    }
}
