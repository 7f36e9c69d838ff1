package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.e


import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.SubscriptionStateViewData

import kotlinx.coroutines.delay

suspend  fun Subscriptions21ViewModel.`purchaseWithCoins`(selectedProduct: Product) {
    try {
        // Set purchase as active

        subscriptionUseCase.setPurchaseAsActive()

        // Log purchase.clicked
        var sku: String = selectedProduct.product!!.product.sku
        logPurchaseClicked(sku, configIdentifier)

        // Enqueue coin assignment job
        subscriptionCoinsAssignUseCase.scheduleCoinsAssign()

        // Assign first coins with subscription transaction type
        subscriptionCoinsAssignUseCase.assignFirstCoins(
            book,
            chapter,
            "PremiumSubscription" // transactionType
        )

        delay(300)

        // Post subscribed state
        _subscriptionFlow.postValue(Result.success(SubscriptionStateViewData(subscribed = true)))
    } catch ( exception: Exception) {
        e(exception)
    }
}
