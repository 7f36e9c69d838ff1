/*
 * Records a failed purchase for the mini coins shop by passing the purchase's start and end
 * timestamps, its product id and type, and two analytics payloads to the use case that saves
 * pending failed transactions. The store product attached to the selected product is preferred for
 * ids and type. The purchase product id is the fallback whenever that store data is absent.
 */
package gm.passion.app.ui.purchases

import com.revenuecat.purchases.ProductType

import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.util.extensions.toMPPurchaseProduct

internal suspend fun MiniShop2ViewModel.saveFailedPendingPurchaseTransaction(
    purchaseProductId: String,
    selectedProduct: Product,
    startPurchaseTimeStamp: Long,
    endPurchaseTimeStamp: Long,
) {
    // The amount found for the product id is sent as errorCode and as the amount in both analytics
    // payloads.
    val purchaseAmount = getAmountById(purchaseProductId)
    val storeProductType = selectedProduct.product?.product?.type
    // Only subscriptions map to SUB; everything else, including an unknown type, is treated as in-app
    val productType = when (storeProductType) {
        ProductType.SUBS -> gm.passion.app.models.ProductType.SUB
        else -> gm.passion.app.models.ProductType.INAPP
    }
    // Falls back to the purchase product id when the store product or its purchasing data is null,
    // and this value is sent as productTypeTag.
    val productId = selectedProduct.product?.product?.purchasingData?.productId ?: purchaseProductId
    // In both payloads, the id falls back to the purchase product id when the product has no
    // identifier. Book and chapter fields stay null when no book or chapter is set, and the
    // chapter position is widened to Long.
    savePendingFailedTransactionUseCase(
        timestampRequest = startPurchaseTimeStamp,
        timestampResponse = endPurchaseTimeStamp,
        errorCode = purchaseAmount,
        productTypeTag = productId,
        productType = productType,
        trialAndPurchaseData = mpPurchaseAnalytics.getTrialAndPurchasePendingData(
            screenId = "sc_mini_coins_shop",
            offerInput = MPOfferInput(selectedProduct.toMPPurchaseProduct(), emptyMap(), offerId),
            amount = purchaseAmount,
            productId = selectedProduct.product?.identifier ?: purchaseProductId,
            type = MiniShop2ViewModel.getProductTypeById(purchaseProductId),
            configIdentifier = configIdentifier,
            bookId = book?.bookId,
            bookName = book?.name,
            chapterNum = chapter?.position?.toLong(),
            place = purchaseProductId,
        ),
        rewardClaimedData = mpPurchaseAnalytics.getRewardClaimedData(
            id = selectedProduct.product?.identifier ?: purchaseProductId,
            amount = purchaseAmount,
            bookId = book?.bookId,
            bookName = book?.name,
            chapterNumber = chapter?.position?.toLong(),
        )
    )
}
