/*
 * Decides whether the lock-overlay welcome bonus should be offered. The remote config flag must be
 * on, and the reward must not already be claimed locally.
 */
package gm.passion.app.domain.usecases.welcome_offer

import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.LockOverlayWelcomeBonusEnabledConfigProvider
import gm.passion.app.models.responses.EnabledState

class IsLockOverlayWelcomeBonusEnabledUseCase internal constructor(
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val lockOverlayWelcomeBonusEnabledConfigProvider: LockOverlayWelcomeBonusEnabledConfigProvider
) {

    suspend operator fun invoke(): Boolean {
        val isRemoteEnabled = lockOverlayWelcomeBonusEnabledConfigProvider.provideConfig().enabled
        val isLocalClaimedReward = profileConfigSharedPref.isClaimedLocalWelcomeReward()
        // Both values are read before they are combined, so the remote config is always fetched,
        // even when the reward is already claimed.
        return isRemoteEnabled && !isLocalClaimedReward
    }

}
