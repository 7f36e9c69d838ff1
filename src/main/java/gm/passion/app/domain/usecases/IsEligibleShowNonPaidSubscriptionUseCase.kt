/*
 * Decides whether the non-paid subscription offer may be shown. It needs five full days since the
 * stored D1 retention date, neither weekly subscription id active, a true show state, and a
 * non-paying user whenever the flow config is enabled. Any exception thrown inside the checks
 * gives false.
 */
package gm.passion.app.domain.usecases

import gm.passion.app.util.extensions.e

import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.NonPaidSubscriptionFlowConfigProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionShowStateProvider
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.models.responses.ShowState

import java.time.Duration
import java.time.LocalDateTime

class IsEligibleShowNonPaidSubscriptionUseCase(
    val configSharedPref: ConfigSharedPref,
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val showNonPaidSubscriptionShowStateProvider: NonPaidSubscriptionShowStateProvider,
    private val nonPaidSubscriptionFlowConfigProvider: NonPaidSubscriptionFlowConfigProvider,
    private val isUserNonPayingUseCase: IsUserNonPayingUseCase
) {

    suspend operator fun invoke(): Boolean {
        // With no stored date, now is used, so the gap is zero days and the offer is refused.
        val reviewedDate = profileConfigSharedPref.getD1RetentionDate() ?: LocalDateTime.now()
        val today = LocalDateTime.now()

        // When the flow config is disabled, the user counts as non-paying, so only the show state
        // decides.
        val isNonPayingUser = if ((nonPaidSubscriptionFlowConfigProvider.provideConfig() as EnabledState).enabled) {
            isUserNonPayingUseCase()
        } else true

        return try {
            // toDays truncates, so 4 days 23 hours gives 4 and returns false.
            if (Duration.between(reviewedDate, today).toDays() < 5) {
                false
            } else if (subscriptionUseCase.checkActiveSubscriptionById("week_sub_11")) {
                false
            } else if (subscriptionUseCase.checkActiveSubscriptionById("week_sub_14")) {
                false
            } else {
                // Reached only past the five-day gate and with neither weekly subscription active.
                val provideConfig = showNonPaidSubscriptionShowStateProvider.provideConfig()
                (provideConfig as ShowState).show && isNonPayingUser
            }
        } catch (e: Exception) {
            e.e()
            false
        }
    }
}
