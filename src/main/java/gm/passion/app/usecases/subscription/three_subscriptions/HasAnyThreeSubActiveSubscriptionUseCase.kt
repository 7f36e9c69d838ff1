/*
 * Combines the three tier checks into one answer, running them in the order 299, 599, 999.
 * Short-circuit evaluation stops at the first check that returns true, so later tiers are not
 * queried.
 */
package gm.passion.app.usecases.subscription.three_subscriptions

import gm.passion.app.util.extensions.e

/**
 * Checks if the user has ANY active subscription from the three subscription tiers:
 * - 299 tier
 * - 599 tier
 * - 999 tier
 */
class HasAnyThreeSubActiveSubscriptionUseCase(
    private val hasActiveThreeSub299SubscriptionUseCase: HasActiveThreeSub299SubscriptionUseCase,
    private val hasActiveThreeSub599SubscriptionUseCase: HasActiveThreeSub599SubscriptionUseCase,
    private val hasActiveThreeSub999SubscriptionUseCase: HasActiveThreeSub999SubscriptionUseCase
) {
    suspend operator fun invoke(): Boolean {
        return try {
            hasActiveThreeSub299SubscriptionUseCase() ||
                    hasActiveThreeSub599SubscriptionUseCase() ||
                    hasActiveThreeSub999SubscriptionUseCase()
        } catch (e: Exception) {
            // An exception from any check goes to e, and the whole result becomes false, even if
            // an untried tier would be active.
            e(e)
            false
        }
    }
}
