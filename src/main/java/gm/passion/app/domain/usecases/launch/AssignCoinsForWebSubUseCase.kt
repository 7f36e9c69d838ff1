/*
 * Grants a configured number of coins when the user has premium and no web email is yet stored,
 * then saves the time of the increment, copies the stored premium email into the shared profile
 * and logs a successful redeem event. A user without premium only gets a failed redeem event. All
 * work runs on the injected IO dispatcher, and any exception is logged rather than thrown to the
 * caller.
 */
package gm.passion.app.domain.usecases.launch

import gm.passion.app.util.extensions.e
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * This use case will assign coins if the user has premium.
 */
class AssignCoinsForWebSubUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileConfig: ProfileConfigSharedPref,
    private val configPref: ConfigSharedPref,
    private val profileManager: ProfileManager,
    analytics: BillingAnalytics,
    private val redeemPremiumUseCase: RedeemPremiumUseCase,
    private val authAnalytics: AuthAnalytics,
    private val sharedProfileManager: MPProfileManager
) {
    private val scope =
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> e(throwable) })

    /**
     * Suspends until every step below has finished on ioDispatcher; the outer catch means a
     * failure in any step stops the remaining steps silently.
     */
    suspend operator fun invoke(): Unit = withContext(ioDispatcher) {
        try {

            // A failed premium check is logged and treated as no premium
            val hasPremium = try {
                redeemPremiumUseCase.checkIfUserHasPremium()
            } catch (exception: Exception) {
                e(exception)
                false
            }

            if (hasPremium) {
                // Falls back to 0 when the key is missing, so incrementCoins(0) leaves the balance
                // unchanged.
                val initialCoins =
                    configPref.sharedPref.getInt("key_web_initial_coins", 0)
                val existingEmailResponse =
                    profileManager.getWebEmail()
                // A non-null web email makes the method return early, so it grants no coins, saves
                // no timestamp and logs no analytics event.
                if (existingEmailResponse.getOrNull() != null) {
                    return@withContext
                }
                // Assign initial coins
                profileManager.incrementCoins(initialCoins)
                // Saved only after the increment returns, so a throwing increment leaves no
                // timestamp behind.
                profileConfig.saveLastSubscriptionCoinsIncrement(
                    LocalDateTime.now()
                )
                val emailTemp = configPref.sharedPref.getString(
                    "key_web_premium_email",
                    null
                )
                // A missing premium email is written as an empty string rather than skipped, so
                // the key is set either way.
                sharedProfileManager.savePartial(
                    mapOf(
                        "web_onb_email" to
                                (emailTemp ?: "")
                    )
                )
                val e = configPref.sharedPref.getString(
                    "key_web_premium_email",
                    null
                ) ?: ""
                // The success event is sent only after the coin, timestamp and profile writes have
                // all completed.
                authAnalytics.logRedeemPremiumEvent(
                    e,
                    true
                )
            } else {
                // Uses the same email key, or an empty string, so the failure event carries the
                // email when one was stored.
                authAnalytics.logRedeemPremiumEvent(
                    configPref
                        .sharedPref.getString("key_web_premium_email", null)
                        ?: "",
                    false
                )
            }

        } catch (exception: Exception) {
            e(exception)
        }
    }
}
