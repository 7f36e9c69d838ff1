/*
 * Constant premiumType strings that mark a book as non-premium or premium.
 */
package gm.passion.app.models

object BookPremiumType {
    const val TYPE_NON_PREMIUM: String = "NON_PREMIUM"
    const val TYPE_PREMIUM: String = "PREMIUM"
}
