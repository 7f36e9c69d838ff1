/*
 * Turns the store packages fetched for a given gender into a map of display-ready Product entries,
 * keyed by package identifier. getProducts asks BillingRepo for the packages and matches each
 * identifier against a fixed table of coin amounts and discount percentages. Each match goes to
 * toProduct, which copies the store's formatted price, identifier and currency code into a
 * Product. Some discounts depend on the isLevelOne string, so the same package can show a
 * different percentage to different callers. The finished map is returned only when the fetch
 * status is Success; Loading and Error pass through without it.
 */
package gm.passion.app.domain.usecases.purchases

import com.revenuecat.purchases.Package
import gm.passion.app.data.Result
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.models.Status
import gm.passion.app.util.extensions.getPriceAmount
import gm.passion.app.util.extensions.calcPriceWithoutDiscount

/**
 * Holds no mutable state of its own, so each getProducts call builds a fresh map, and repeated
 * calls do not share or accumulate entries.
 */
class PurchasesUseCase(
    private val billingRepo: BillingRepo
) {
    /**
     * `priceLocalized` takes the store's own formatted string, while `price` comes from the
     * store amount. The two are never reconciled here, and `currency` is passed in separately.
     */
    private fun toProduct(
        coins: Int,
        discount: Int,
        pkg: Package,
        price: Double,
        priceWithoutDiscount: Double?,
        currency: String
    ): Product {
        // Keeps the whole Package alongside its identifier, so the Product carries everything the
        // store returned for it. priceNoDiscount stays null whenever the caller passes null, which
        // the zero-discount coin packs do.
        return Product(
            coinsAmount = coins,
            priceLocalized = pkg.product.price.formatted,
            productId = pkg.identifier,
            product = pkg,
            discount = discount,
            priceNoDiscount = priceWithoutDiscount,
            price = price,
            symbol = currency
        )
    }

    /**
     * Returns a Result that wraps a map from identifier to Product. isLevelOne is compared only
     * against the string literals "1", "9" and "18"; any other value falls to the default discount
     * of each tiered branch.
     */
    suspend fun getProducts(gender: String, isLevelOne: String): Result<Map<String, Product>> {
        // Keyed by package identifier, not by coin count. Packs with the same coin amount, such as
        // the five subscription packages that all give 700, therefore still get separate entries.
        val coinsToProductMap = mutableMapOf<String, Product>()

        // The map is built from resource.data before the status is checked. A Loading or Error
        // resource that carries data still goes through the loop, but its products are dropped by
        // the final when.
        val resource = BillingRepo.fetchProducts(gender)
        // When data is null the loop is skipped, and a Success status then yields an empty map.
        // Identifiers not listed below are skipped without error. If two packages share an
        // identifier, the later one overwrites the earlier entry.
        resource.data?.forEach { pkg ->
            when (pkg.packageObj.identifier) {
                "3month.sub.10" -> {
                    // All five subscription identifiers use the same values: 700 coins and a 65
                    // percent discount. The undiscounted price is derived from the store amount by
                    // calcPriceWithoutDiscount.
                    val discount = 65
                    // Each branch writes its entry under the package identifier. getPriceAmount
                    // supplies the current price, and the store's currency code is what ends up in
                    // Product.symbol.
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        700,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "week.sub" -> {
                    val discount = 65
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        700,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "week.sub.9" -> {
                    val discount = 65
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        700,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "week.sub.10" -> {
                    val discount = 65
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        700,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "week.sub.15" -> {
                    // This is the same 700-coin, 65 percent entry as the other subscription
                    // branches, so a change to one of them has to be repeated in all five to keep
                    // them alike.
                    val discount = 65
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        700,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "100.coins" -> {
                    // The 100, 200 and 300 coin packs carry a zero discount and pass null as the
                    // undiscounted price. Product.priceNoDiscount is therefore null for them,
                    // rather than equal to the price.
                    val coins = 100
                    val discount = 0
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        null,
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "200.coins" -> {
                    val coins = 200
                    val discount = 0
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        null,
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "300.coins" -> {
                    val coins = 300
                    val discount = 0
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        null,
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "500.coins" -> {
                    // From 500 coins on, each pack sets a non-zero discount and computes an
                    // undiscounted price, so priceNoDiscount is non-null for every remaining pack.
                    val coins = 500
                    val discount = 20
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "600.coins" -> {
                    val coins = 600
                    // Only the exact string "1" selects 3; every other value, for example "9" or
                    // "18", selects 15.
                    val discount = if (isLevelOne == "1") {
                        3
                    } else {
                        15
                    }
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(3),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "1000.coins" -> {
                    val coins = 1000
                    // The checks run in order: "1" gives 39, "9" gives 20, and any other value,
                    // such as "18", gives 25.
                    val discount = if (isLevelOne == "1") {
                        39
                    } else if (isLevelOne == "9") {
                        20
                    } else {
                        25
                    }
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(39),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "1500.coins" -> {
                    val coins = 1500
                    // "1" gives 41 and anything else gives 35.
                    val discount = if (isLevelOne == "1") {
                        41
                    } else {
                        35
                    }
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(41),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "2000.coins" -> {
                    val coins = 2000
                    // "1" gives 42 and every other value gives 40, the same two-way split as the
                    // 600 and 1500 coin packs.
                    val discount = if (isLevelOne == "1") {
                        42
                    } else {
                        40
                    }
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(42),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "2500.coins" -> {
                    val coins = 2500
                    // This is the only branch that lists "18". For 2500 coins, "1" gives 44, "9"
                    // and "18" both give 25, and any other value gives 50. Because the when
                    // expression has an else, it always yields a value.
                    val discount = when (isLevelOne) {
                        "1" -> {
                            44
                        }

                        "9" -> {
                            25
                        }

                        "18" -> {
                            25
                        }

                        else -> {
                            50
                        }
                    }
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(44),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "3000.coins" -> {
                    val coins = 3000
                    // From 3000 coins upward the discount is fixed regardless of isLevelOne: 30,
                    // 40 and 50 percent for 3000, 5000 and 10000 coins.
                    val discount = 30
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "5000.coins" -> {
                    val coins = 5000
                    val discount = 40
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "10000.coins" -> {
                    val coins = 10000
                    val discount = 50
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }

                "starter.pack" -> {
                    // The starter pack grants 600 coins, the same count as the 600.coins pack,
                    // with a fixed 50 percent discount. The two still get separate map entries
                    // because the key is the identifier.
                    val coins = 600
                    val discount = 50
                    coinsToProductMap[pkg.packageObj.identifier] = toProduct(
                        coins,
                        discount,
                        pkg.packageObj,
                        pkg.packageObj.product.getPriceAmount(),
                        pkg.packageObj.product.getPriceAmount().calcPriceWithoutDiscount(
                            discount
                        ),
                        pkg.packageObj.product.price.currencyCode
                    )
                }
            }
        }
        // The read-only Map type is only a view of the same mutable instance; no copy is made.
        val data: Map<String, Product> = coinsToProductMap
        // As an expression, this when must cover every Status value. Adding a value to Status
        // therefore requires a new branch here before the code compiles.
        return when (resource.status) {
            Status.Success -> {
                Result.success(data)
            }

            Status.Loading -> {
                // Loading returns no data, even if the loop above produced entries.
                Result.loading()
            }

            Status.Error -> {
                // Only the repository's exception is passed on, and the map built above is
                // discarded.
                Result.error(resource.exception)
            }

        }
    }
}
