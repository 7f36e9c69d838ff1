/*
 * Computes the seconds left in the last-chance window: the stored start time plus the configured
 * floatButtonTimer seconds, minus the current time.
 */
package gm.passion.app.domain.usecases.timer

import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.models.responses.FirebaseThreeSubV2Config
import java.time.Duration
import java.time.LocalDateTime

class GetThreeSubLastChanceTimeLeftUseCase(val billingConfigPref: BillingConfigPref,
                                           val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider
) {
    suspend operator fun invoke(): Long {
        // With no recorded start time, 0 is returned.
        val startTimeThreeSubLastChance = billingConfigPref.getLastChanceTimerStartTime() ?: return 0

        val firebaseThreeSubV2Config = threeSubV2DataConfigProvider.provideConfig() as FirebaseThreeSubV2Config

        val endTimeThreeSubLastChance =
            startTimeThreeSubLastChance.plusSeconds(firebaseThreeSubV2Config.floatButtonTimer.toLong())

        // Goes negative once the window has passed, e.g. start 10:00:00 with a 600 s timer,
        // checked at 10:12:00, gives -120.
        return Duration.between(LocalDateTime.now(), endTimeThreeSubLastChance).seconds
    }
}
