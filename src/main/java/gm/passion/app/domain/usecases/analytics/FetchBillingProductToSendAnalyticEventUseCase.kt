/*
 * Returns the first product in the map's iteration order for analytics, or null when the map is
 * empty, after passing the caught exception to e.
 */
package gm.passion.app.domain.usecases.analytics

import gm.passion.app.util.extensions.e

import gm.passion.app.data_models_billing.models.Product

import java.util.NoSuchElementException

class FetchBillingProductToSendAnalyticEventUseCase {

    operator fun invoke(mapOfProducts: Map<String, Product>): Product? {
        return try {
            // uses the first product to send analytic
            mapOfProducts.entries.first().value
        } catch (e: NoSuchElementException) {
            e(e)
            null
        }
    }
}
