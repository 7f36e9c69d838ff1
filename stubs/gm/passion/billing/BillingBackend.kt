/*
 * Stand-in for the billing service the app's purchases SDK (RevenueCat) talks to, which can't be
 * had here: a small HTTP server on 127.0.0.1 that answers the SDK's customer-info, offerings and
 * receipt requests. The offerings are the store catalogue's (StoreCatalogue). It answers unpaid:
 * a customer has no subscription, entitlement or purchase until the store (the Play Store's
 * billing service stand-in, [store]) holds a paid purchase whose receipt the SDK posts, or a
 * test's own call (grantSubscription, recordPurchase) records one.
 * The SDK reaches it through its own setting, Purchases.proxyURL (see url).
 */
package gm.passion.billing

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.Period
import java.time.ZoneOffset

class BillingBackend {

    private companion object {
        // The SDK keeps the proxy URL it was first configured with for the whole process, so every
        // stand-in in a process listens on the port the first one got; starting one stops the
        // one that listened there before.
        @Volatile
        var port = 0
        var current: BillingBackend? = null
    }

    private class Subscription(val productId: String, val purchased: Instant, val expires: Instant, val planId: String? = null)

    private val subscriptions = mutableMapOf<String, MutableList<Subscription>>()
    private val purchases = mutableMapOf<String, MutableList<Pair<String, Instant>>>()
    private val firstSeen = mutableMapOf<String, Instant>()
    private val receipts = mutableSetOf<String>()
    private lateinit var http: HttpServer

    /** The store whose purchases a posted receipt names (a receipt of any other is refused). */
    var store: PlayBillingService? = null

    /** The value for Purchases.proxyURL. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun start(): BillingBackend {
        synchronized(BillingBackend::class) {
            current?.takeIf { it !== this }?.stop()
            current = this
        }
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        port = http.address.port
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** For a test only: records a subscription to productId for the customer, until expires. */
    @Synchronized
    fun grantSubscription(appUserId: String, productId: String, expires: Instant) {
        subscriptions.getOrPut(appUserId) { mutableListOf() }.add(Subscription(productId, Instant.now(), expires))
    }

    /** For a test only: records a one-time purchase of productId by the customer, made at purchased. */
    @Synchronized
    fun recordPurchase(appUserId: String, productId: String, purchased: Instant) {
        purchases.getOrPut(appUserId) { mutableListOf() }.add(productId to purchased)
    }

    private fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        // v1/subscribers/{id}[/offerings]
        if (parts.size >= 3 && parts[0] == "v1" && parts[1] == "subscribers") {
            when (parts.getOrNull(3)) {
                null -> return exchange.json(200, customerInfo(parts[2]))
                "offerings" -> return exchange.json(200, offerings())
            }
        }
        if (parts == listOf("v1", "receipts") && exchange.requestMethod == "POST") {
            val receipt = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            val appUserId = receipt.get("app_user_id").asString
            if (!recordReceipt(appUserId, receipt.get("fetch_token").asString)) {
                return exchange.json(400, JsonObject().apply {
                    addProperty("code", 7103)
                    addProperty("message", "The store holds no paid purchase for this receipt.")
                })
            }
            return exchange.json(200, customerInfo(appUserId))
        }
        exchange.json(404, JsonObject().apply {
            addProperty("code", 7259)
            addProperty("message", "Not served by the billing stand-in.")
        })
    }

    /** Records the store's paid purchase of [token] for the customer; false when there is none. */
    @Synchronized
    private fun recordReceipt(appUserId: String, token: String): Boolean {
        val purchase = store?.purchase(token)?.takeIf { !it.pending } ?: return false
        val product = purchase.product
        val bought = Instant.ofEpochMilli(purchase.time)
        // A receipt posted again (the SDK syncs the store's purchases) is recorded once.
        if (!receipts.add(token)) return true
        if (product.basePlanId == null) {
            recordPurchase(appUserId, product.id, bought)
        } else {
            val expires = bought.atZone(ZoneOffset.UTC).plus(Period.parse(product.period)).toInstant()
            subscriptions.getOrPut(appUserId) { mutableListOf() }.add(Subscription(product.id, bought, expires, product.basePlanId))
        }
        return true
    }

    private fun offerings() = JsonObject().apply {
        addProperty("current_offering_id", StoreCatalogue.CURRENT)
        add("offerings", JsonArray().apply {
            StoreCatalogue.offerings.forEach { offering ->
                add(JsonObject().apply {
                    addProperty("identifier", offering.id)
                    addProperty("description", offering.id)
                    add("metadata", JsonObject())
                    add("packages", JsonArray().apply {
                        offering.packages.forEach { pack ->
                            add(JsonObject().apply {
                                addProperty("identifier", pack.id)
                                addProperty("platform_product_identifier", pack.product.id)
                                pack.product.basePlanId?.let { addProperty("platform_product_plan_identifier", it) }
                            })
                        }
                    })
                })
            }
        })
    }

    @Synchronized
    private fun customerInfo(appUserId: String): JsonObject {
        val now = Instant.now()
        val seen = firstSeen.getOrPut(appUserId) { now }
        val subs = JsonObject()
        subscriptions[appUserId].orEmpty().forEach { sub ->
            subs.add(sub.productId, JsonObject().apply {
                addProperty("purchase_date", sub.purchased.toString())
                addProperty("original_purchase_date", sub.purchased.toString())
                addProperty("expires_date", sub.expires.toString())
                sub.planId?.let { addProperty("product_plan_identifier", it) }
                addProperty("store", "play_store")
                addProperty("is_sandbox", true)
                addProperty("period_type", "normal")
                addProperty("unsubscribe_detected_at", null as String?)
                addProperty("billing_issues_detected_at", null as String?)
            })
        }
        return JsonObject().apply {
            addProperty("request_date", now.toString())
            addProperty("request_date_ms", now.toEpochMilli())
            add("subscriber", JsonObject().apply {
                addProperty("original_app_user_id", appUserId)
                addProperty("first_seen", seen.toString())
                addProperty("original_application_version", null as String?)
                addProperty("original_purchase_date", null as String?)
                addProperty("management_url", null as String?)
                add("entitlements", JsonObject())
                add("subscriptions", subs)
                add("non_subscriptions", JsonObject().apply {
                    purchases[appUserId].orEmpty().groupBy({ it.first }, { it.second }).forEach { (productId, dates) ->
                        add(productId, com.google.gson.JsonArray().apply {
                            dates.forEachIndexed { index, date ->
                                add(JsonObject().apply {
                                    addProperty("id", "$productId-$index")
                                    addProperty("purchase_date", date.toString())
                                    addProperty("store", "play_store")
                                    addProperty("is_sandbox", true)
                                })
                            }
                        })
                    }
                })
                add("other_purchases", JsonObject())
            })
        }
    }

    private fun HttpExchange.json(status: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }
}
