/*
 * Turns chapter auto-unlock on when the remote feature config is enabled and the user has not
 * switched it off. It is gated first by the config, then by the user's explicit opt-out flag, and
 * it writes only when the stored value is still false.
 */
package gm.passion.app.usecases.auto_unlock

import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider

class ActivateConfigAutoUnlockUseCase internal constructor(
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val autoUnlockEnabledAfterFirstChapterBoughtConfigProvider: AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
) {
    suspend operator fun invoke() {
        val featureConfig = autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.provideConfig()
        if (!featureConfig.enabled) {
            return
        }
        val isAutoUnlock = profileConfigSharedPref.getAutoUnlock()
        // Reads the raw opt-out key, which defaults to false when unset, so an explicit user
        // choice overrides activation.
        val isExplicitlyDisabled = profileConfigSharedPref.sharedPref.getBoolean(
            "key_user_turn_off_chapter_auto_unlock",
            false
        )
        if (isExplicitlyDisabled) {
            return
        }
        // Skips the write when auto-unlock is already stored as true.
        if (!isAutoUnlock) {
            profileConfigSharedPref.saveAutoUnlock(true)
        }
    }
}
