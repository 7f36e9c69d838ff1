/*
 * Decides whether the auto-unlock option is shown. The result is true only when the feature config
 * is enabled and the user has not set the opt-out key that ActivateConfigAutoUnlockUseCase also
 * checks.
 */
package gm.passion.app.usecases.auto_unlock

import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider

class IsShowAutoUnlockEnabledUseCase internal constructor(
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val autoUnlockEnabledAfterFirstChapterBoughtConfigProvider: AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
) {
    suspend operator fun invoke(): Boolean {
        val featureConfig = autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.provideConfig()
        if (!featureConfig.enabled) {
            return false
        }
        val isExplicitlyDisabled = profileConfigSharedPref.sharedPref.getBoolean(
            "key_user_turn_off_chapter_auto_unlock",
            false
        )
        // The current auto-unlock value is not consulted; only the opt-out flag matters.
        return !isExplicitlyDisabled
    }
}
