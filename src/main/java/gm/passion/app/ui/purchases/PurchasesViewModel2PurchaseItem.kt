package gm.passion.app.ui.purchases

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import gm.passion.app.data.Result
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.models.responses.ShowState
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.shared.core.purchases.models.MPRewardType
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/**
 * Either sends the user to the subscription screen instead of buying, or starts a store purchase
 * of the product keyed by id. skipSubscriptionInvoke = true always goes straight to the purchase.
 */
fun PurchasesViewModel2.purchaseItem(skipSubscriptionInvoke: Boolean, id: String, activity: FragmentActivity?) {
    viewModelScope.launch {
        val firebaseSubscriptionConfig =
            subscriptionOnboardingConfigProvider.provideConfig() as FirebaseSubscriptionConfig
        val showSubscriptionOnEachPurchase = (subscriptionOnEachPackClickShowStateProvider.provideConfig() as ShowState).show
        // Cross-sale applies only when not skipped, no premium subscription is active and the use
        // case allows it. Otherwise control falls to the purchase branch below.
        if (!skipSubscriptionInvoke && !hasActivePremiumSubscriptionUseCase() && isShowCrossSalePremiumSubscriptionUseCase.invoke()) {
            // "100.coins" always opens the subscription screen, even when per-click display is
            // turned off.
            if (showSubscriptionOnEachPurchase || id == "100.coins") {
                val subscriptionScreenConfiguration =
                        subscriptionScreenProvider.provideScreen()
                val subscriptionFragmentId = subscriptionScreenConfiguration.fragmentId
                // The cross-sale date and shown counter are updated before navigation, so the
                // display is counted whether or not the user subscribes.
                holdCrossSaleUseCase.saveCrossSaleIncrementCounterDate()
                incrementPremiumSubscriptionCrossSaleShownCounterUseCase.invoke()
                _navigationFlow.postValue(Pair(subscriptionFragmentId, bundleOf("book" to book, "chapter" to chapter, "place" to "shop")))
            } else {
                // Cross-sale allowed but not shown: only the skip counter moves, and no purchase
                // starts for this click.
                eligibleForSubscriptionShopV2UseCase.incrementSubscriptionAfterShopSkipCounter()
                return@launch
            }
        } else {
                // The product comes from the loaded content. If content is not loaded or id is
                // unknown, nothing happens: no loading state and no callback.
                val purchaseProduct = _contentFlow.value.data?.productsMap?.get(id)
                if (purchaseProduct?.product != null) {
                    // A null activity also ends silently, because the billing flow needs a host
                    // activity.
                    activity?.run {
                        // Loading is set before the billing flow. Only success replaces it here;
                        // the error callback posts to _purchaseItemUserCancelled instead.
                        _coinsFlow.value = Result.loading()


                        // Local time converted with the current offset, so this equals epoch
                        // seconds.
                        val startPurchaseTimeStamp =
                            LocalDateTime.now()
                                .toEpochSecond(OffsetDateTime.now().offset)
                        // Resolved once and shared by the decline, success and reward events.
                        val amount = getAmountById(id)
                        if (purchaseProduct.product != null) {
                            mpPurchaseAnalytics.logPurchasePressed(
                                monetizingPointId = "sc_big_coins_shop",
                                purchaseOffer = MPOfferInput(
                                    mpPurchaseProduct = purchaseProduct.toMPPurchaseProduct(),
                                    configurationData = mapOf(),
                                    offerId = offerId
                                ),
                                packageOfCoinsId = purchaseProduct.product!!.product.purchasingData.productId,
                                coinsAmount = amount,
                                skuId = id
                            )
                        }
                        val price = purchaseProduct.price

                        // Callbacks run after the store flow ends, using the values captured
                        // above.
                        Purchases.sharedInstance.purchaseWith(
                            PurchaseParams.Builder(this, purchaseProduct.product!!).build(),
                            onError = { error, isUserCancelled ->
                                if (isUserCancelled) {
                                    val endPurchaseTimeStamp =
                                        LocalDateTime.now()
                                            .toEpochSecond(OffsetDateTime.now().offset)
                                    mpPurchaseAnalytics.logPurchaseTransactionDeclined(
                                        declinedTransactionData = DeclinedTransactionData(
                                            monetizingPointId = "sc_big_coins_shop",
                                            purchaseOffer = MPOfferInput(
                                                mpPurchaseProduct = purchaseProduct.toMPPurchaseProduct(),
                                                configurationData = mapOf(),
                                                offerId = offerId
                                            ),
                                            packageId = purchaseProduct.product?.identifier ?: id,
                                            type = purchaseProduct.product?.product?.type,
                                            coinsAmount = amount,
                                            packageOfCoinsId = id,
                                            bookId = book?.bookId,
                                            bookName = book?.name,
                                            chapterNumber = chapter?.position
                                        ),
                                        startTimeTransactionStamp = startPurchaseTimeStamp,
                                        endTimeTransactionStamp = endPurchaseTimeStamp,
                                        configId = configIdentifier
                                    )
                                    saveFailedPendingPurchaseTransaction(
                                        purchaseProductId = id,
                                        selectedProduct = purchaseProduct,
                                        startPurchaseTimeStamp = startPurchaseTimeStamp,
                                        endPurchaseTimeStamp = endPurchaseTimeStamp
                                    )
                                }
                                _purchaseItemUserCancelled.postValue(Pair(isUserCancelled,error))
                            },
                            onSuccess = { storeTransaction: StoreTransaction, customerInfo: CustomerInfo ->
                                viewModelScope.launch {
                                    val endPurchaseTimeStamp =
                                        LocalDateTime.now()
                                            .toEpochSecond(OffsetDateTime.now().offset)
                                    // Success is first reported through logPurchasePressed with
                                    // isSuccess = true, apart from logPurchaseSuccess below.
                                    mpPurchaseAnalytics.logPurchasePressed(
                                        monetizingPointId = "sc_big_coins_shop",
                                        purchaseOffer = MPOfferInput(
                                            mpPurchaseProduct = purchaseProduct.toMPPurchaseProduct(),
                                            configurationData = mapOf(),
                                            offerId = offerId
                                        ),
                                        packageOfCoinsId = purchaseProduct.product!!.product.purchasingData.productId,
                                        coinsAmount = amount,
                                        skuId = id,
                                        isSuccess = true
                                    )

                                    val offeringIdentifier = storeTransaction.offeringIdentifier
                                    // A local purchase record is added only when the transaction
                                    // has an offering identifier and at least one product id. The
                                    // first product id is used.
                                    if (offeringIdentifier != null && storeTransaction.productIds.isNotEmpty()) {
                                        val purchaseKey = "shop"
                                        addNewPurchaseUseCase.invoke(Purchase(
                                                    purchase_key = purchaseKey,
                                                    transactionTime = storeTransaction.purchaseTime,
                                                    amount = amount,
                                                    offeringIdentifier = offeringIdentifier,
                                                    productId = storeTransaction.productIds.first()
                                            ))
                                    }


                                    // A missing order id or product id is sent as an empty string.
                                    saveExternalTransactionIdForRevenueCatWebhookUseCase.invoke(
                                        externalTransactionId = storeTransaction.orderId?:"",
                                        rcAppUserId = null,
                                        storeTransaction.productIds.firstOrNull()?:"",
                                        storeTransactionId = null,
                                        rcEventId = null,
                                        rcEventType = null)

                                    val rewardType = (MPRewardType.PURCHASE).key
                                    mpPurchaseAnalytics.logRewardRequested(
                                        packageId = purchaseProduct.product?.identifier ?: id,
                                        bookId = book?.bookId,
                                        bookName = book?.name,
                                        chapterNumber = chapter?.position,
                                        coinsAmount = amount,
                                        rewardType = rewardType,
                                        rewardId = rewardType
                                    )
                                    // The balance is read before and after the top-up so the grant
                                    // event carries both values. This read must stay ahead of
                                    // topCoinsUseCase.
                                    val oldCoinBalance = profilePref.coins
                                    topCoinsUseCase.invoke(rewardType, amount)

                                    val newCoinBalance = profilePref.coins
                                    mpPurchaseAnalytics.logRewardGranted(
                                        packageId = purchaseProduct.product?.identifier ?: id,
                                        bookId = book?.bookId,
                                        bookName = book?.name,
                                        chapterNumber = chapter?.position,
                                        rewardType = rewardType,
                                        rewardId = rewardType,
                                        coinsAmount = amount,
                                        oldBalance = oldCoinBalance,
                                        newBalance = newCoinBalance,
                                        storeTransactionId = storeTransaction.orderId,
                                    )

                                    // Taken after the top-up, so it marks when the new balance
                                    // became available, later than endPurchaseTimeStamp.
                                    val newCoinBalanceTimeStamp =
                                        LocalDateTime.now()
                                            .toEpochSecond(OffsetDateTime.now().offset)
                                    mpPurchaseAnalytics.logPurchaseSuccess(
                                        monetizingPointId = "sc_big_coins_shop",
                                        shopInputData = MPOfferInput(
                                            mpPurchaseProduct = purchaseProduct.toMPPurchaseProduct(),
                                            configurationData = mapOf(),
                                            offerId = offerId
                                        ),
                                        packageOfCoinsId = purchaseProduct.product!!.product.purchasingData.productId,
                                        coinsAmount = amount,
                                        skuId = id,
                                        startTimeStamp = startPurchaseTimeStamp,
                                        endTimeStamp = endPurchaseTimeStamp,
                                        newBalanceTimeStamp = newCoinBalanceTimeStamp
                                    )
                                    // Publishes the balance read after the top-up, replacing the
                                    // loading state.
                                    _coinsFlow.value = Result.success<Int>(newCoinBalance)
                                    // price was captured before the purchase started.
                                    _purchaseItemUserCompleted.postValue(price)
                                }
                            }
                        )
                    }
                }
        }
    }
}
