/*
 * Picks which screen to open when the app launches. The result is a navigation destination id
 * paired with an argument Bundle, always wrapped in Result.success, and -1 with an empty bundle
 * comes back when no screen is chosen. getOnOpenAction first records the open time, then walks a
 * fixed priority list and falls back to readNowFlow. readNowFlow reads and writes
 * shared-preference keys (open counter, per-session flag, last read-now date, welcome-screen
 * counter, invite date) to limit the read-now screen to one showing a day. Otherwise it offers the
 * daily reward reminder or the invite reward. Because these preferences are updated as decisions
 * are made, repeated calls can return different screens.
 */
package gm.passion.app.domain.usecases.main

import android.os.Bundle
import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.util.extensions.e
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.Result
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.ReadNowRedesignEnabledConfigProvider
import gm.passion.app.domain.usecases.coins.InviteRewardUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookWithChapterUseCase
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ShouldShowWebFunnelSubBenefitsScreenUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.IsShowDailyRewardReminderDialogUseCase
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import java.time.LocalDateTime

class ActionOrderUseCase internal constructor(
    val configPref: ConfigSharedPref,
    val profilePrefs: ProfileConfigSharedPref,
    val inviteRewardUseCase: InviteRewardUseCase,
    val shouldShowWebFunnelSubBenefitsScreenUseCase: ShouldShowWebFunnelSubBenefitsScreenUseCase,
    val isShownDailyRewardReminderDialog: IsShowDailyRewardReminderDialogUseCase,
    val isLockOverlayWelcomeBonusEnabledUseCase: IsLockOverlayWelcomeBonusEnabledUseCase,
    val mpLoginFlowSharedPref: MPLoginFlowSharedPref,
    val authManager: AuthManager,
    val isStartAdditionalFastOnboardingUseCase: IsStartAdditionalFastOnboardingUseCase,
    val getFastOnboardingBookWithChapterUseCase: GetFastOnboardingBookWithChapterUseCase,
    private val readNowRedesignEnabledConfigProvider: ReadNowRedesignEnabledConfigProvider,
    val newFacebookLoginFlowEnabled: NewFacebookLoginFlowEnabledConfigProvider
) {

    /**
     * The checks run in priority order and the first match wins. The notification-permission flag
     * is read twice: once to allow the fast-onboarding screen and once to decide whether to ask
     * for the permission.
     */
    suspend fun getOnOpenAction(): Result<Pair<Int, Bundle>> {
        val currentTime = LocalDateTime.now()
        // apply() writes asynchronously, so a read that follows straight away may not see the new
        // value yet.
        configPref.sharedPref.edit()
            .putString(
                "key_last_open_date",
                currentTime.toString()
            ).apply()

        // Additional fast onboarding only starts after the notification permission dialog has been
        // shown, which puts the permission request first.
        if (isStartAdditionalFastOnboardingUseCase() && configPref.sharedPref.getBoolean(
                "key_post_notification_permission_dialog_shown", false
            )
        ) {
            // If no onboarding flow is returned, the bundle carries a null book.
            val book = getFastOnboardingBookWithChapterUseCase.getFastOnboardingFlow()?.first
            return Result.success(
                R.id.readNowLootBoxFragment to bundleOf("book" to book)
            )
        }

        val showedLastReadNowSuccessfully = profilePrefs.isClaimedLocalWelcomeReward()
        // The web-funnel check outranks the claimed welcome reward. A user who qualifies for both
        // gets -1 rather than the read-now flow.
        if (shouldShowWebFunnelSubBenefitsScreenUseCase()) {
            return Result.success(-1 to bundleOf())
        } else if (showedLastReadNowSuccessfully) {
            return readNowFlow()
        } else if (!isLockOverlayWelcomeBonusEnabledUseCase()) {
            return Result.success(R.id.welcomeOfferDialogFragment to bundleOf())
        } else if (!configPref.sharedPref.getBoolean(
                "key_post_notification_permission_dialog_shown", false
            )
        ) {
            // This branch is reached only when the lock overlay is enabled and the permission
            // dialog has not been shown yet.
            return Result.success(R.id.requestNotificationPermission to bundleOf())
        }

        return readNowFlow()
    }

    suspend fun readNowFlow(): Result<Pair<Int, Bundle>> {
        // Any exception inside this block saves the current time as the last read-now date and
        // counts as not showing read-now.
        val isReopenedSecondTime = try {
            val counter = configPref.sharedPref.getLong("key_app_open_counter", 0)

            // A counter of 0 or 1 (first launch) or a read-now already shown this session means no
            // read-now. Nothing in this method increments the counter.
            if (counter <= 1 || configPref.sharedPref.getBoolean(
                    "key_read_now_displayed_session", false
                )
            ) {
                false
            } else {
                // An unparsable stored date is logged and treated the same as a missing one.
                val lastUserActiveDate = try {
                    val lastUserActiveStringDate =
                        profilePrefs.sharedPref.getString("key_last_read_now_date", null)
                    lastUserActiveStringDate?.let {
                        LocalDateTime.parse(
                            it
                        )
                    }
                } catch (e: Exception) {
                    e(e)
                    null
                }

                if (lastUserActiveDate != null) {
                    val lastUserActiveDate = LocalDateTime.parse(lastUserActiveDate.toString())
                    if (lastUserActiveDate == null) {
                        profilePrefs.saveLastReadNowDate(
                            LocalDateTime.now()
                        )
                        false
                    } else {
                        // The old value is kept in lastUserActiveDate before the stored date is
                        // overwritten. Because of this, each pass here restarts the gap from now,
                        // whether or not the screen is shown.
                        profilePrefs.saveLastReadNowDate(LocalDateTime.now())

                        // The debug flag shortens the delay between read-now screens from a day to a minute
                        val shouldShowByDebugReason =
                            configPref.sharedPref.getBoolean("KEY_REDUCE_READ_NOW_TIME", false)
                        // Example: last date 10:00 yesterday and now 10:01 today gives 10:00
                        // today, which is before now, so the screen shows. With the debug flag,
                        // 10:00 plus one minute is compared instead.
                        val shouldShowDelayRule = if (shouldShowByDebugReason) lastUserActiveDate.plusMinutes(
                            1
                        )
                            .isBefore(LocalDateTime.now()) else lastUserActiveDate.plusDays(1)
                            .isBefore(LocalDateTime.now())

                        if (!shouldShowDelayRule) {
                            false
                        } else {

                            // While this flag stays true, later calls stop at the first check and
                            // return false.
                            configPref.sharedPref.edit()
                                .putBoolean("key_read_now_displayed_session", true).apply()
                            true
                        }
                    }
                } else {
                    profilePrefs.saveLastReadNowDate(LocalDateTime.now())
                    // With no earlier date, read-now shows immediately and the date starts being
                    // tracked.
                    true
                }

            }
        } catch (e: Exception) {
            profilePrefs.saveLastReadNowDate(LocalDateTime.now())
            e(e)
            false
        }

        if (isReopenedSecondTime) {
            val isLootBoxFlowEnabled =
                readNowRedesignEnabledConfigProvider.provideConfig().enabled
            val isNewFacebookLoginFlowEnabled = newFacebookLoginFlowEnabled.provideConfig().enabled


            if (isNewFacebookLoginFlowEnabled) {
                val counter = mpLoginFlowSharedPref.sharedPref.getInt(
                    "KEY_WELCOME_SCREEN_ON_LAUNCH_SHOW_COUNTER",
                    0
                )
                // A null result from isUserAnon counts as not anonymous, because true.not() is
                // false.
                val isAnon = authManager.isUserAnon().data ?: true.not()
                // Anonymous users see the welcome screen on launch at most three times
                val canShowFbLogin = counter < 3 && isAnon
                // The counter is incremented only when the login flow is chosen. Counter values 0,
                // 1 and 2 allow it, so from 3 on it is skipped.
                if (canShowFbLogin) {
                    mpLoginFlowSharedPref.sharedPref.edit()
                        .putInt("KEY_WELCOME_SCREEN_ON_LAUNCH_SHOW_COUNTER", counter + 1)
                        .apply()
                    return Result.success(R.id.startLoginFlow to bundleOf())
                }
            }

            // When the login flow is not chosen, the redesign config decides between the loot-box
            // and the classic read-now screen.
            if (isLootBoxFlowEnabled) {
                return Result.success(R.id.readNowLootBoxFragment to bundleOf())
            } else {
                return Result.success(R.id.readNowFragment to bundleOf())
            }
        } else if (isShownDailyRewardReminderDialog()) {
            return Result.success(R.id.dailyRewardReminderDialog to bundleOf())
        } else {

            // The invite reward is due five minutes after the invite, unless already claimed
            val profileConfigSharedPref = inviteRewardUseCase.profileConfigSharedPref
            // A missing or unparsable invite date means no invite reward.
            val inviteDate = try {
                profileConfigSharedPref.sharedPref.getString("KEY_INVITE_DATE", null)
                    ?.let { LocalDateTime.parse(it) }
            } catch (e: Exception) {
                e(e)
                null
            }
            val showedInviteFlowSuccessfully = if (inviteDate == null) {
                false
            } else {
                var isInviteRewardDue = false
                try {
                    if (!profileConfigSharedPref.sharedPref.getBoolean("KEY_FRIEND_INVITE_CLAIMED", false)) {
                        // Example: an invite saved at 12:00 becomes due only after 12:05, and only
                        // if the reward has not been claimed. A preference read error leaves it
                        // not due.
                        isInviteRewardDue = LocalDateTime.now().isAfter(inviteDate.plusMinutes(5))
                    }
                } catch (e: Exception) {
                    e(e)
                }
                isInviteRewardDue
            }

            if (showedInviteFlowSuccessfully) {
                return Result.success(R.id.InviteFriendFragment to bundleOf())
            } else {
                // No screen was chosen, so -1 is returned with an empty bundle.
                return Result.success(-1 to bundleOf())
            }
        }
    }
}
