/*
 * Wraps a RevenueCat Package together with an offering id string.
 */
package gm.passion.app.models

import com.revenuecat.purchases.Package

data class PackageWrapper(
        val packageObj: Package,
        val offeringId: String
)
