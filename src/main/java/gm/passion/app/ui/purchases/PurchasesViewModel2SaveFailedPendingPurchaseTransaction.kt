/*
 * Records a failed or pending coin purchase. A coroutine builds the analytics payloads and passes
 * them, together with the attempt's timestamps, to the pending-failed transaction use case.
 */
package gm.passion.app.ui.purchases

import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.ProductType
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.util.extensions.toMPPurchaseProduct
import kotlinx.coroutines.launch

/**
 * The two timestamps are epoch seconds taken before and after the store flow. purchaseProductId is
 * the shop's pack id and serves as a fallback for each missing store field.
 */
fun PurchasesViewModel2.saveFailedPendingPurchaseTransaction(purchaseProductId: String,
                                                                     selectedProduct: Product,
                                                                     startPurchaseTimeStamp: Long,
                                                                     endPurchaseTimeStamp: Long) {
    viewModelScope.launch {
        // This one amount feeds errorCode as well as the amount fields of both analytics payloads.
        val amount = getAmountById(purchaseProductId)
        // Each store field falls back when it is null. For example, with no store product,
        // productTypeTag and both ids become purchaseProductId, and productType becomes INAPP,
        // because only a store type of SUBS maps to SUB. The book and chapter fields stay null
        // when no book or chapter is set.
        savePendingFailedTransactionUseCase.invoke(
                timestampRequest = startPurchaseTimeStamp,
                timestampResponse = endPurchaseTimeStamp,
                errorCode = amount,
                productTypeTag = selectedProduct.product?.product?.purchasingData?.productId
                        ?: purchaseProductId,
                productType = if (selectedProduct.product?.product?.type == ProductType.SUBS) gm.passion.app.models.ProductType.SUB else gm.passion.app.models.ProductType.INAPP,
                trialAndPurchaseData = mpPurchaseAnalytics.getTrialAndPurchasePendingData(
                        screenId = "sc_big_coins_shop",
                        offerInput = MPOfferInput(
                                selectedPackage = selectedProduct.toMPPurchaseProduct(),
                                inputParams = mapOf(),
                                offerId = offerId
                        ),
                        place = purchaseProductId,
                        amount = amount,
                        productId = selectedProduct.product?.identifier ?: purchaseProductId,
                        type = PurchasesViewModel2.getProductTypeById(purchaseProductId),
                        configIdentifier = configIdentifier,
                        bookId = book?.bookId,
                        bookName = book?.name,
                        chapterNum = chapter?.position?.toLong()
                ),
                rewardClaimedData = mpPurchaseAnalytics.getRewardClaimedData(
                        id = selectedProduct.product?.identifier ?: purchaseProductId,
                        amount = amount,
                        bookId = book?.bookId,
                        bookName = book?.name,
                        chapterNumber = chapter?.position?.toLong(),
                ),
        )
    }
}
