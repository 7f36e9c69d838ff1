/*
 * Decides whether to offer the starter coin pack. It answers true only when no revenue is stored
 * in the profile preferences, the given offering contains a package identified as "starter.pack",
 * and the user is not an old user.
 */
package gm.passion.app.domain.usecases.purchases

import android.content.Context

import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.usecases.profile.IsOldUserUseCase

class ShouldShowStarterCoinPackUseCase(
    private val profileSharedPref: ProfileConfigSharedPref,
    private val billingRepo: BillingRepo,
    private val isOldUser: IsOldUserUseCase,
) {
    suspend operator fun invoke(offeringId: String, context: Context): Boolean {
        // Any stored revenue above zero marks the user as having paid. A missing key reads as 0.0
        // and counts as no revenue.
        val revenuet = profileSharedPref.sharedPref.getFloat("key_revenue", 0.0f) > 0.0
        val res = BillingRepo.fetchProducts(offeringId)
        // Null data from the fetch yields false, which hides the pack.
        val hasStarterProduct = res.data?.any {
            it.packageObj.identifier == "starter.pack"
        } == true
        val isOldUser = isOldUser(context)
        return !revenuet && hasStarterProduct && !isOldUser
    }
}
