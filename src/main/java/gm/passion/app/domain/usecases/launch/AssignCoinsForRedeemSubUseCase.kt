/*
 * Checks premium status in the background. If the user has premium and no redeem email is stored,
 * it credits 2000 coins, records the time of the credit, copies the stored web premium email into
 * the shared profile and logs a successful redeem event. Otherwise it logs a failed redeem event.
 * invoke returns at once, and the work runs in a scope owned by this instance. That scope's
 * SupervisorJob keeps one failed launch from cancelling later ones, and its handler logs uncaught
 * errors.
 */
package gm.passion.app.domain.usecases.launch

import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager

import java.time.LocalDateTime

import gm.passion.app.util.extensions.e

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AssignCoinsForRedeemSubUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileConfig: ProfileConfigSharedPref,
    private val profileManager: ProfileManager,
    analytics: BillingAnalytics,
    private val redeemPremiumUseCase: RedeemPremiumUseCase,
    private val authAnalytics: AuthAnalytics,
    private val sharedProfileManager: MPProfileManager
) {

    private val scope = CoroutineScope(
        CoroutineExceptionHandler { _, throwable -> e(throwable) } + SupervisorJob()
    )

    operator fun invoke() {
        // This is a root launch in scope, so the exception handler applies to it, and the work
        // runs on ioDispatcher.
        scope.launch(ioDispatcher) {
            var hasPremium = false
            try {
                // A failed check is logged and counted as no premium, so the failure event below
                // is still sent.
                hasPremium = redeemPremiumUseCase.checkIfUserHasPremium()
            } catch (e: Exception) {
                e(e)
            }

            try {
                if (hasPremium) {
                    // Nothing to do when a redeem email is already stored
                    if (profileManager.getRedeemEmail().getOrNull() != null) {
                        // This early return also skips analytics, so a user whose redeem email is
                        // already stored produces no event.
                        return@launch
                    }
                    // Coins are credited before the timestamp and email are saved. If a later step
                    // throws, the coins stay credited and the catch below only logs the error.
                    profileManager.incrementCoins(2000)
                    profileConfig.saveLastSubscriptionCoinsIncrement(
                        LocalDateTime.now()
                    )
                    // The email may be null, and in that case null is what goes into the partial
                    // update.
                    val email = profileConfig.sharedPref.getString("key_web_premium_email", null)
                    sharedProfileManager.savePartial(
                        mapOf(
                            "redeem_email" to email
                        )
                    )

                    // The same key is read again, with null replaced by an empty string for the
                    // analytics event.
                    val emailAnalytics = profileConfig.sharedPref.getString("key_web_premium_email", null) ?: ""
                    authAnalytics.logRedeemPremiumEvent(emailAnalytics, true)
                } else {
                    // The failure path also sends an empty string when no email is stored.
                    val email = profileConfig.sharedPref.getString("key_web_premium_email", null) ?: ""
                    authAnalytics.logRedeemPremiumEvent(email, false)
                }
            } catch (e: Exception) {
                e(e)
            }
        }
    }
}
