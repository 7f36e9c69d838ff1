/*
 * Works out how long a general chapter stays locked, in milliseconds, from a stored toggle, the
 * timer-benefits state and the lock overlay timer config.
 */
package gm.passion.app.usecases.unlock

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.usecases.subscription.three_subscriptions.GetTimerBenefitsStateUseCase

class GetGeneralChapterUnlockTimeUseCase internal constructor(
    private val sharedPref: ConfigSharedPref,
    private val lockOverlayTimerProvider: LockOverlayTimerConfigProvider,
    private val getTimerBenefitsStateUseCase: GetTimerBenefitsStateUseCase
) {

    suspend operator fun invoke(): Long {
        val isSubscribed = getTimerBenefitsStateUseCase()
        val reduceUnlockTime = sharedPref.sharedPref.getBoolean(
            "KEY_TOGGLE_REDUCE_CHAPTER_UNLOCK",
            false
        )
        // The toggle takes priority even for subscribers and gives 60,000 ms. Without it, users
        // without timer benefits wait 8 hours (28,800,000 ms). Everyone else waits the configured
        // totalHours, so 2 hours gives 7,200,000 ms.
        val unlockTime = when {
            reduceUnlockTime -> 60 * 1000L
            isSubscribed.not() -> 8 * 3600 * 1000L
            else -> lockOverlayTimerProvider.provideConfig().totalHours * 3600 * 1000L
        }
        return unlockTime
    }
}
