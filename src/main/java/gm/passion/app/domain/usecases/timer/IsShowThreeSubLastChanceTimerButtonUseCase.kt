/*
 * Decides whether the last-chance timer button is shown. The remote config must enable it and a
 * start time must be stored. The window of start plus floatButtonTimer seconds must not have
 * ended, and no three-sub purchase may be recorded.
 */
package gm.passion.app.domain.usecases.timer

import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.models.responses.FirebaseThreeSubV2Config
import java.time.LocalDateTime

class IsShowThreeSubLastChanceTimerButtonUseCase(val billingConfigPref: BillingConfigPref,
                                                 val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider
) {

    suspend operator fun invoke(): Boolean {
        val firebaseThreeSubV2Config = threeSubV2DataConfigProvider.provideConfig() as FirebaseThreeSubV2Config

        if (!firebaseThreeSubV2Config.showState) return false

        // Without a start time no window can be computed, so the button stays hidden.
        val startTime = billingConfigPref.getLastChanceTimerStartTime() ?: return false

        val endTime = startTime.plusSeconds(firebaseThreeSubV2Config.floatButtonTimer.toLong())

        val currentTime = LocalDateTime.now()

        // isBefore is strict, so at exactly endTime the button hides; a missing purchase key
        // counts as not purchased.
        return currentTime.isBefore(endTime) &&
                !billingConfigPref.sharedPref.getBoolean("key_three_sub_purchased", false)
    }
}
