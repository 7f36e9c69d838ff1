/*
 * Decides whether the new rate-us flow may be shown by combining a remote enabled flag, remote day
 * and chapter thresholds, and values read from three shared-preference stores. invoke returns true
 * only when every check passes, and any exception is logged through e and turns the answer into
 * false.
 */
package gm.passion.app.domain.usecases.rate_us

import gm.passion.app.util.extensions.e

import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.UserDynamicInteractionDataConfigProvider
import gm.passion.app.domain.providers.UserDynamicInteractionEnabledConfigProvider
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.models.responses.UserDynamicInteractionConfig
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref

import java.time.Duration
import java.time.LocalDateTime

class IsEligibleToShowNewRateUsFlowUseCase(
    private val configSharedPref: ProfileConfigSharedPref,
    private val mpProfileConfigSharedPref: MPProfileConfigSharedPref,
    private val userDynamicInteractionEnabledConfigProvider: UserDynamicInteractionEnabledConfigProvider,
    private val userDynamicInteractionDataConfigProvider: UserDynamicInteractionDataConfigProvider,
    private val profileSessionSharedPref: MPProfileSessionSharedPref,
) {
    suspend operator fun invoke(): Boolean {
        // A missing D1 retention date falls back to now, so the elapsed time is zero and the day
        // check passes for any non-negative config.day.
        val d1RetentionDate =
            configSharedPref.getD1RetentionDate() ?: LocalDateTime.now()
        val currentDate = LocalDateTime.now()
        return try {
            val difference = Duration.between(d1RetentionDate, currentDate)
            val enabledState: EnabledState =
                userDynamicInteractionEnabledConfigProvider.provideConfig() as EnabledState
            // A null enabled value counts as disabled.
            val isEnabled = enabledState.enabled == true
            val config: UserDynamicInteractionConfig =
                userDynamicInteractionDataConfigProvider.provideConfig()
            val chapterCounter = mpProfileConfigSharedPref.sharedPref
                .getInt("KEY_CHAPTER_UNLOCK_TO_SHOW_RATE_US_COUNTER", 0)
            // toDays truncates: 3 days 20 hours after the retention date gives 3, which passes
            // when config.day is 3 or more.
            val day = difference.toDays() <= config.day
            val chapterEligible = chapterCounter >= config.chapter
            val hasAlreadyRated = configSharedPref.sharedPref.getBoolean("key_user_rated", false)
            val marketingState = profileSessionSharedPref.sharedPref
                .getInt("KEY_SESSION_USER_MARKETING_STATE", 0)
            // Any stored state other than 2 passes, including the default 0 when the key is
            // absent.
            val notInEvergentUnknownState = marketingState != 2

            isEnabled && day && chapterEligible && !hasAlreadyRated && notInEvergentUnknownState
        } catch (e: Exception) {
            e(e)
            false
        }
    }
}
