package gm.passion.app.ui.purchases

import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.ProductType
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.core.purchases.models.MPRewardType
import kotlinx.coroutines.launch

/**
 * Stores a cancelled coin purchase with its start and end timestamps and two analytics payloads
 * built here. Runs in its own coroutine, so the caller does not wait for it.
 */
fun PurchasesViewModel2.saveFailedPendingPurchaseTransaction(purchaseProductId: String,
                                                                     selectedProduct: Product,
                                                                     startPurchaseTimeStamp: Long,
                                                                     endPurchaseTimeStamp: Long) {
    viewModelScope.launch {
        // The amount is looked up again from the shop id rather than passed in.
        val amount = getAmountById(purchaseProductId)
        savePendingFailedTransactionUseCase.invoke(
                startPurchaseTimeStamp = startPurchaseTimeStamp,
                endPurchaseTimeStamp = endPurchaseTimeStamp,
                amount = amount,
                productId = selectedProduct.product?.product?.purchasingData?.productId
                        ?: purchaseProductId,
                productType = if (selectedProduct.product?.product?.type == ProductType.SUBS) gm.passion.app.models.ProductType.SUB else gm.passion.app.models.ProductType.INAPP,
                purchaseProductData = mpPurchaseAnalytics.getTrialAndPurchasePendingData(
                        monetizingPointId = "sc_big_coins_shop",
                        purchaseOffer = MPOfferInput(
                                mpPurchaseProduct = selectedProduct.toMPPurchaseProduct(),
                                configurationData = mapOf(),
                                offerId = offerId
                        ),
                        packageOfCoinsId = purchaseProductId,
                        coinsAmount = amount,
                        productId = selectedProduct.product?.identifier ?: purchaseProductId,
                        productType = getProductTypeById(purchaseProductId),
                        configIdentifier = configIdentifier,
                        bookId = book?.bookId,
                        bookName = book?.name,
                        chapterNumber = chapter?.position
                ),
                rewardTransactionData = mpPurchaseAnalytics.getRewardClaimedData(
                        packageId = selectedProduct.product?.identifier ?: purchaseProductId,
                        coinsAmount = amount,
                        bookId = book?.bookId,
                        bookName = book?.name,
                        chapterNumber = chapter?.position,
                        rewardType = (MPRewardType.PURCHASE).key,
                        rewardId = (MPRewardType.PURCHASE).key
                ),
        )
    }
}
