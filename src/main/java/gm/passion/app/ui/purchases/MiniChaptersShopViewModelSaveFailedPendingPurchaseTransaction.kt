/*
 * Records a failed or pending mini-chapters purchase asynchronously in viewModelScope, so the
 * caller does not wait for it. It derives the coin amount and product type from the product id and
 * picks a store product id with a fallback. It then passes both timestamps and two analytics
 * payloads, for trial-and-purchase and reward-claimed, to savePendingFailedTransactionUseCase in
 * one call.
 */
package gm.passion.app.ui.purchases

import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.ProductType
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.util.extensions.toMPPurchaseProduct
import kotlinx.coroutines.launch

fun MiniChaptersShopViewModel.saveFailedPendingPurchaseTransaction(
    purchaseProductId: String, 
    selectedProduct: Product,
    startPurchaseTimeStamp: Long,
    endPurchaseTimeStamp: Long,
    ) {
    viewModelScope.launch {
        val price = MiniChaptersShopViewModel.getAmountById(purchaseProductId)
        // Only the RevenueCat SUBS type maps to the app's SUB; any other type, or a missing
        // product, is stored as INAPP.
        val selectedProductType = when (selectedProduct.product?.product?.type) {
            ProductType.SUBS -> gm.passion.app.models.ProductType.SUB
            else -> gm.passion.app.models.ProductType.INAPP
        }
        // Uses the store's purchasingData product id when the whole chain is present, and
        // otherwise falls back to purchaseProductId.
        val skuOrder = selectedProduct.product?.product?.purchasingData?.productId ?: purchaseProductId
        // Book and chapter are read when the coroutine runs, so both payloads describe the
        // screen's state at that moment. The chapter position is widened to Long and stays null
        // when there is no chapter.
        savePendingFailedTransactionUseCase(
            timestampRequest = startPurchaseTimeStamp,
            timestampResponse = endPurchaseTimeStamp,
            errorCode = price,
            productTypeTag = skuOrder,
            productType = selectedProductType,
            trialAndPurchaseData = mpPurchaseAnalytics.getTrialAndPurchasePendingData(
                    screenId = "sc_mini_chapters_shop",
                    offerInput = MPOfferInput(
                            selectedPackage = selectedProduct.toMPPurchaseProduct(),
                            inputParams = emptyMap(),
                            offerId = offerId
                    ),
                    amount = price,
                    productId = selectedProduct.product?.identifier ?: purchaseProductId,
                    type = MiniChaptersShopViewModel.getProductTypeById(purchaseProductId),

                    configIdentifier = configIdentifier,
                    bookId = book?.bookId,
                    bookName = book?.name,
                    chapterNum = chapter?.position?.toLong(),
                    place = purchaseProductId,
            ),
            rewardClaimedData = mpPurchaseAnalytics.getRewardClaimedData(
                    id = selectedProduct.product?.identifier ?: purchaseProductId,
                    amount = price,
                    bookId = book?.bookId,
                    bookName = book?.name,
                    chapterNumber = chapter?.position?.toLong(),
            ),
        )
    }
}
