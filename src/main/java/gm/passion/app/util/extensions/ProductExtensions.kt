package gm.passion.app.util.extensions

import gm.passion.app.util.extensions.toMPPurchaseProduct

import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.shared.core.purchases.models.MPPackageProduct
import gm.passion.app.shared.core.purchases.models.MPPurchaseProduct

/** The shop product as the shared purchase analytics take it; the store type is "INAPP" or "SUBS". */
fun Product.toMPPurchaseProduct(): MPPurchaseProduct = MPPurchaseProduct(
    coinsAmount, priceLocalized, productId,
    MPPackageProduct(product?.identifier, product?.product?.id, product?.product?.type?.name, checkIsFreeTrialAvailable()),
    discount, priceNoDiscount, price, symbol,
)
