package gm.passion.app.domain.usecases.onboarding

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.LocalizationReaderBtnEnabledConfigProvider
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase

import javax.inject.Inject

/**
 * Checks four conditions:
 * 1. Book reader button is enabled via config [LocalizationReaderBtnEnabledConfigProvider]
 * 2. The reading settings tooltip dialog has never been shown before
 * 3. The local welcome reward has been claimed or the lock overlay welcome bonus is enabled
 * 4. The post notification permission dialog has already been shown
 */
class IsShowReadingSettingsTooltipUseCase @Inject constructor(
    private val configSharedPref: ConfigSharedPref,
    private val profileSharedPref: ProfileConfigSharedPref,
    private val localizationReaderBtnEnabledConfigProvider: LocalizationReaderBtnEnabledConfigProvider,
    private val isLockOverlayWelcomeBonusEnabledUseCase: IsLockOverlayWelcomeBonusEnabledUseCase
) {
    /**
     * All four conditions must hold. Every source is read on each call, even when the tooltip was
     * already shown.
     */
    suspend operator fun invoke(): Boolean {
        val isReaderBtnEnabled: Boolean = localizationReaderBtnEnabledConfigProvider.provideConfig()
            .enabled

        // The welcome bonus use case runs only when the local reward has not been claimed.
        val isWelcomeBonusCompleted: Boolean =
            profileSharedPref.isClaimedLocalWelcomeReward() || isLockOverlayWelcomeBonusEnabledUseCase()
        // A missing key reads as false, so the tooltip stays hidden until the permission dialog
        // flag is written.
        val isPermissionDialogShown: Boolean =
            configSharedPref.sharedPref.getBoolean("key_post_notification_permission_dialog_shown", false)

        val isReadingSettingsTooltipShown: Boolean =
            configSharedPref.sharedPref.getBoolean("key_reading_settings_tooltip_dialog_shown", false)

        return !isReadingSettingsTooltipShown &&
                isWelcomeBonusCompleted &&
                isReaderBtnEnabled && isPermissionDialogShown
    }
}
