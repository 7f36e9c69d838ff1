package gm.passion.app.domain.usecases

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase

/**
 * Eligibility ends after three increments of the shared seen counter through incrementSeenCounter.
 */
class IsEligibleForUnlockOverlaySubscriptionUseCase(
    private val configSharedPref: ConfigSharedPref,
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val subscriptionUseCase: SubscriptionUseCase
) {

    suspend operator fun invoke(): Boolean {
        // A missing key reads as 0, so a new install starts eligible as far as the counter goes.
        val count =
            configSharedPref.sharedPref.getLong("KEY_UNLOCK_OVERLAY_SUB_COUNTER", 0)
        // If count is 3 or greater, no eligibility, return false
        if (count >= 3) {
            return false
        }
        // Eligible only after the first purchase and without an active weekly subscription
        return profileConfigSharedPref.sharedPref.getBoolean(
            "key_first_purchase_sent",
            false
        )
                && subscriptionUseCase.checkActiveSubscriptionById("week_sub_11").not()
                && subscriptionUseCase.checkActiveSubscriptionById("week_sub_14").not()
    }

    fun incrementSeenCounter() {
        // Same key that invoke reads; apply() writes asynchronously, so the new count is visible
        // in memory at once.
        val newCount =
            configSharedPref.sharedPref.getLong("KEY_UNLOCK_OVERLAY_SUB_COUNTER", 0) + 1
        // Save the updated count back to SharedPreferences
        configSharedPref.sharedPref.edit()
            .putLong("KEY_UNLOCK_OVERLAY_SUB_COUNTER", newCount)
            .apply()
    }
}
