/*
 * Stand-in data for the store's catalogue, which lives in the Play Console and the RevenueCat
 * dashboard and can't be had here: the products the Play Store's billing service stand-in
 * (PlayBillingService) sells and the offerings the purchases SDK's stand-in (BillingBackend)
 * lists, under the offering and package identifiers the app's shops and paywalls ask for. Prices
 * are plain and fixed, in US dollars.
 */
package gm.passion.billing

object StoreCatalogue {

    /**
     * A store product: a one-time coin pack ("inapp"), or a subscription ("subs") with its one
     * base plan, renewed every [period] (ISO 8601) at its price.
     */
    class Product(
        val id: String,
        val title: String,
        val priceMicros: Long,
        val basePlanId: String? = null,
        val period: String? = null,
    ) {
        val type get() = if (basePlanId == null) "inapp" else "subs"
        val formattedPrice get() = "$" + "%d.%02d".format(priceMicros / 1_000_000, priceMicros % 1_000_000 / 10_000)
    }

    /** A package of an offering: its identifier and the product it sells. */
    class Package(val id: String, val product: Product)

    class Offering(val id: String, val packages: List<Package>)

    private fun coins(amount: Int, priceMicros: Long) = Product("coins_$amount", "$amount coins", priceMicros)

    val products = listOf(
        coins(100, 990_000), coins(200, 1_990_000), coins(600, 4_990_000), coins(1000, 9_990_000),
        coins(1500, 14_990_000), coins(2000, 19_990_000), coins(2500, 24_990_000), coins(3000, 29_990_000),
        coins(5000, 49_990_000), coins(10000, 99_990_000),
        Product("week.sub", "Weekly subscription", 4_990_000, "p1w", "P1W"),
        Product("week.sub.9", "Weekly subscription", 8_990_000, "default", "P1W"),
        Product("week.sub.10", "Weekly subscription", 9_990_000, "default", "P1W"),
        Product("week.sub.15", "Weekly subscription", 14_990_000, "default", "P1W"),
        Product("3month.sub.10", "Three-month subscription", 29_990_000, "p3m", "P3M"),
    )

    fun product(id: String) = products.firstOrNull { it.id == id }

    private fun pack(id: String, productId: String) = Package(id, product(productId)!!)

    /** The coin packs, under the package identifiers the shops list ("1000.coins"). */
    private val coinPacks = products.filter { it.type == "inapp" }.map { Package(it.id.removePrefix("coins_") + ".coins", it) }

    /**
     * The current offering holds the coin packs (every shop adds the current offering's packages
     * to the one it asks for); "$rc_weekly" is the offering the app's configs name by default
     * (paywall, big shop, shop modal); the two subscription modals list their weekly plans.
     */
    val offerings = listOf(
        Offering("coins offering", coinPacks),
        Offering("\$rc_weekly", listOf(pack("\$rc_weekly", "week.sub"))),
        Offering("modal_subscriptions_5", listOf(pack("week.sub", "week.sub"), pack("week.sub.9", "week.sub.9"), pack("week.sub.15", "week.sub.15"))),
        Offering("modal_subscriptions_3", listOf(pack("week.sub.10", "week.sub.10"), pack("week.sub.9", "week.sub.9"), pack("3month.sub.10", "3month.sub.10"))),
    )

    const val CURRENT = "coins offering"
}
