/*
 * Stand-in for the Play Store's billing service (the "com.android.vending" app's in-app billing
 * service, interface "com.android.vending.billing.IInAppBillingService"), which the Google Play
 * Billing library binds to and which can't be had here. A Binder answering the transactions the
 * library sends: billing supported, the products of the store's catalogue (StoreCatalogue), a buy
 * intent for a product, the purchases owned and made, consume and acknowledge.
 * It answers unpaid: the purchase screen that a buy intent opens ends without payment, unless a
 * test's own call (approveNextPurchase, makeNextPurchasePending) says otherwise for the next buy.
 */
package gm.passion.billing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.json.JSONArray
import org.json.JSONObject

class PlayBillingService(private val context: Context) : Binder() {

    companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val PACKAGE = "com.android.vending"

        // The library's response codes.
        private const val OK = 0
        private const val ERROR = 6
        private const val ITEM_NOT_OWNED = 8
    }

    private enum class Answer { UNPAID, PAID, PENDING }

    /** A purchase the store recorded: paid, or pending while its payment is outstanding. */
    class Purchase(val token: String, val product: StoreCatalogue.Product, val time: Long, var pending: Boolean) {
        var consumed = false
        var acknowledged = false
    }

    private val purchases = mutableListOf<Purchase>()
    private var next = Answer.UNPAID
    private var buying: StoreCatalogue.Product? = null

    /** For a test only: the next purchase is paid. */
    @Synchronized
    fun approveNextPurchase() {
        next = Answer.PAID
    }

    /** For a test only: the next purchase waits for its payment (pending). */
    @Synchronized
    fun makeNextPurchasePending() {
        next = Answer.PENDING
    }

    /** The purchase of [token], if the store made it. */
    @Synchronized
    fun purchase(token: String): Purchase? = purchases.firstOrNull { it.token == token }

    /**
     * The answer of the purchase screen that the last buy intent opened, as its activity result's
     * data: unpaid, unless a test's own call set the next purchase paid or pending.
     */
    @Synchronized
    fun finishPurchaseScreen(): Intent {
        val product = checkNotNull(buying) { "No purchase screen is open" }
        buying = null
        val answer = next
        next = Answer.UNPAID
        if (answer == Answer.UNPAID) {
            return Intent().putExtra("RESPONSE_CODE", ERROR).putExtra("DEBUG_MESSAGE", "The payment was not made.")
        }
        val purchase = Purchase("stand-in-token-${purchases.size + 1}-${product.id}", product, System.currentTimeMillis(), answer == Answer.PENDING)
        purchases += purchase
        return Intent().putExtra("RESPONSE_CODE", OK)
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(json(purchase)))
            .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf(""))
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in setOf(1, 10, 5, 8, 9, 11, 12, 901, 902)) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        val out = reply ?: return true
        out.writeNoException()
        data.readInt() // the API version
        data.readString() // the app's package
        when (code) {
            // isBillingSupported(type), isBillingSupportedExtraParams(type, extras)
            1, 10 -> out.writeInt(OK)
            // consumePurchase(token)
            5 -> out.writeInt(consume(data.readString()))
            // getSkuDetailsExtraParams(type, {ITEM_ID_LIST}, extras)
            901 -> {
                val type = data.readString()
                val ids = readBundle(data)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                val details = StoreCatalogue.products.filter { it.type == type && it.id in ids }.map { details(it) }
                writeBundle(out, result(OK).apply { putStringArrayList("DETAILS_LIST", ArrayList(details)) })
            }
            // getBuyIntentExtraParams(sku, type, developerPayload, extras)
            8 -> writeBundle(out, buyIntent(data.readString(), data.readString()))
            // getPurchaseHistory(type, continuationToken, extras), getPurchasesExtraParams(type, ...)
            9, 11 -> {
                val type = data.readString()
                val listed = synchronized(this) {
                    purchases.filter { it.product.type == type && (code == 9 || !it.consumed) }
                }
                writeBundle(out, result(OK).apply {
                    putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(listed.map { it.product.id }))
                    putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(listed.map { json(it) }))
                    putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(listed.map { "" }))
                })
            }
            // consumePurchaseExtraParams(token, extras)
            12 -> writeBundle(out, result(consume(data.readString())))
            // acknowledgePurchaseExtraParams(token, extras)
            902 -> {
                val purchase = purchase(data.readString().orEmpty())
                purchase?.acknowledged = true
                writeBundle(out, result(if (purchase == null) ITEM_NOT_OWNED else OK))
            }
        }
        return true
    }

    @Synchronized
    private fun consume(token: String?): Int {
        val purchase = purchases.firstOrNull { it.token == token && !it.consumed && !it.pending } ?: return ITEM_NOT_OWNED
        purchase.consumed = true
        return OK
    }

    /** The buy intent: it opens the store's purchase screen for [productId]. */
    @Synchronized
    private fun buyIntent(productId: String?, type: String?): Bundle {
        val product = StoreCatalogue.product(productId.orEmpty())?.takeIf { it.type == type }
            ?: return result(4).apply { putString("DEBUG_MESSAGE", "The item is not available.") }
        buying = product
        val screen = Intent("com.android.vending.billing.PURCHASE").setPackage(PACKAGE).putExtra("productId", product.id)
        return result(OK).apply {
            putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    private fun result(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    private fun json(purchase: Purchase) = JSONObject()
        .put("orderId", "GPA.stand-in.${purchase.token}")
        .put("packageName", context.packageName)
        .put("productId", purchase.product.id)
        .put("purchaseTime", purchase.time)
        .put("purchaseState", if (purchase.pending) 4 else 0)
        .put("purchaseToken", purchase.token)
        .put("quantity", 1)
        .put("acknowledged", purchase.acknowledged)
        .put("autoRenewing", purchase.product.type == "subs")
        .toString()

    private fun details(product: StoreCatalogue.Product): String {
        val json = JSONObject()
            .put("productId", product.id)
            .put("type", product.type)
            .put("title", product.title)
            .put("name", product.title)
            .put("description", product.title)
            .put("skuDetailsToken", "details-${product.id}")
        val price = JSONObject()
            .put("priceAmountMicros", product.priceMicros)
            .put("priceCurrencyCode", "USD")
            .put("formattedPrice", product.formattedPrice)
        if (product.basePlanId == null) {
            json.put("oneTimePurchaseOfferDetails", price.put("offerIdToken", "offer-${product.id}"))
        } else {
            val phase = price.put("billingPeriod", product.period).put("recurrenceMode", 1).put("billingCycleCount", 0)
            json.put("subscriptionOfferDetails", JSONArray().put(JSONObject()
                .put("basePlanId", product.basePlanId)
                .put("offerIdToken", "offer-${product.id}-${product.basePlanId}")
                .put("offerTags", JSONArray())
                .put("pricingPhases", JSONArray().put(phase))))
        }
        return json.toString()
    }

    /** A Parcelable as the library's proxy reads and writes them: a presence flag, then the value. */
    private fun readBundle(data: Parcel): Bundle? =
        if (data.readInt() == 0) null else Bundle.CREATOR.createFromParcel(data)

    private fun writeBundle(out: Parcel, bundle: Bundle) {
        out.writeInt(1)
        bundle.writeToParcel(out, 0)
    }
}
