/*
 * Shows a screen of switches that flip boolean flags kept in four injected preference stores, plus
 * buttons that hand off to the app's normal entry flow or open a second settings screen. onCreate
 * first sets each switch from its stored value and then attaches a click listener. Each listener
 * reads the stored flag again and writes its negation, so the stored value, not the switch's own
 * checked state, decides the result. All state lives in the preference stores, which other screens
 * read; the activity itself keeps only the view binding. Opening the screen also records a
 * "cheats_open" flag.
 */
package gm.passion.app.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.databinding.ActivitySettingsBinding
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import java.time.LocalDateTime
import javax.inject.Inject

@AndroidEntryPoint
class AppSettingsActivity : Hilt_AppSettingsActivity() {

    /**
     * Assigned in onCreate before any view access; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding

    /**
     * Most flags live in configSharedPref; the reading reward flag is in rewardsSharedPref, the
     * log view flag in analyticsConfigPref, and the login flag and retention date in
     * profileConfigSharedPref.
     */
    @Inject
    lateinit var rewardsSharedPref: RewardsConfigSharedPref

    @Inject
    lateinit var configSharedPref: ConfigSharedPref

    @Inject
    lateinit var profileConfigSharedPref: ProfileConfigSharedPref

    @Inject
    lateinit var analyticsConfigPref: AnalyticsConfigPref


    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the preference fields inside super.onCreate, so none of them may be read
        // before this call.
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The default passed to getBoolean here must match the one used in the matching click
        // listener. Otherwise, on a fresh install, the switch would show one state while the first
        // tap computes from another. For the organic flag both defaults are true: with nothing
        // stored, the switch starts on and the first tap stores false.
        binding.swIsOrganic.isChecked =
            configSharedPref.sharedPref.getBoolean("key_is_organic_displayed", true)
        binding.swSkipOnboarding.isChecked =
            configSharedPref.sharedPref.getBoolean("KEY_SKIP_ONBOARDING", false)
        // The initial state comes from isFakePurchase() rather than a raw key lookup; the listener
        // below writes "KEY_FAKE_PURCHASES" as the negation of that same call.
        binding.swFakePurchase.isChecked =
            configSharedPref.isFakePurchase()
        binding.swShowAnalyticEvents.isChecked =
            configSharedPref.sharedPref.getBoolean("KEY_SHOW_ANALYTICS", false)
        binding.swMonthAsDay.isChecked =
            configSharedPref.sharedPref.getBoolean("KEY_TOGGLE_SUBS_PERIOD", false)
        binding.swReadingRewardAsMinute.isChecked =
            rewardsSharedPref.sharedPref.getBoolean("KEY_TOGGLE_READING_REWARD", false)
        binding.swUnlockChapterDurationToMinute.isChecked =
            configSharedPref.sharedPref.getBoolean("KEY_TOGGLE_REDUCE_CHAPTER_UNLOCK", false)
        binding.swShowLogout.isChecked =
            configSharedPref.sharedPref.getBoolean("KEY_SHOW_LOGOUT", false)
        binding.swAllowScreenCapture.isChecked =
            configSharedPref.sharedPref.getBoolean("KEY_ALLOW_SCREEN_CAPTURE", false)
        binding.swShowSurveyBanner.isChecked =
            configSharedPref.sharedPref.getBoolean("KEY_SHOW_SURVEY_BANNER", false)
        binding.swEnableAlternateOnBoardingBooks.isChecked =
            configSharedPref.sharedPref.getBoolean("KEY_ALT_ONBOARDING_CONFIG", false)
        binding.swEnableDebugAudiences.isChecked =
                            configSharedPref.sharedPref.getBoolean(
                                              "KEY_ENABLE_DEBUG_AUD", false)
        binding.swShowLogView.isChecked =
            analyticsConfigPref.sharedPref.getBoolean("KEY_SHOW_LOG_VIEW",false)
        binding.swReduceBookReleaseTime.isChecked =
            configSharedPref.sharedPref.getBoolean("reduced_book_release_notification_time",false)
        binding.swReduceInstallDate.isChecked =
            configSharedPref.sharedPref.getBoolean("reduced_install_date",false)
        binding.swDisableServerTimeForSubscriptionAssign.isChecked =
            configSharedPref.sharedPref.getBoolean("key_disabled_server_time_for_subscription_coins_assign",false)
        binding.swEnableMarketingStateId.isChecked =
            configSharedPref.sharedPref.getBoolean("key_is_marketing_user_state_enabled",false)
        // apply() updates the in-memory preference map at once and writes to disk in the
        // background, so a quick second tap reads the already-flipped value and toggles it back.
        binding.swIsOrganic.setOnClickListener {
            configSharedPref.sharedPref.edit().putBoolean(
                "key_is_organic_displayed", !configSharedPref.sharedPref.getBoolean("key_is_organic_displayed", true)
            ).apply()
        }

        binding.swSkipOnboarding.setOnClickListener {
            configSharedPref.sharedPref.edit().putBoolean(
                "KEY_SKIP_ONBOARDING", !configSharedPref.sharedPref.getBoolean("KEY_SKIP_ONBOARDING", false)
            ).apply()
        }

        binding.swFakePurchase.setOnClickListener {
            configSharedPref.sharedPref.edit().putBoolean(
                "KEY_FAKE_PURCHASES",
                !configSharedPref.isFakePurchase()
            ).apply()
        }

        binding.swShowAnalyticEvents.setOnClickListener {
                        analyticsConfigPref.sharedPref
                .edit().putBoolean(
                "KEY_SHOW_ANALYTICS", !analyticsConfigPref.sharedPref.getBoolean(
                    "KEY_SHOW_ANALYTICS", false)).apply()
        }

        binding.swMonthAsDay.setOnClickListener {
            configSharedPref.sharedPref.edit().putBoolean(
                "KEY_TOGGLE_SUBS_PERIOD",
                !configSharedPref.sharedPref.getBoolean("KEY_TOGGLE_SUBS_PERIOD", false)
            ).apply()

        }
        // Reads and writes rewardsSharedPref, the same store this switch was initialised from.
        binding.swReadingRewardAsMinute.setOnClickListener {
            rewardsSharedPref.sharedPref
                .edit().putBoolean("KEY_TOGGLE_READING_REWARD",
                    !rewardsSharedPref.sharedPref.getBoolean("KEY_TOGGLE_READING_REWARD", false)).apply()
        }
        binding.swUnlockChapterDurationToMinute.setOnClickListener {

            configSharedPref.sharedPref.edit().putBoolean(
                    "KEY_TOGGLE_REDUCE_CHAPTER_UNLOCK",
                    !configSharedPref.sharedPref.getBoolean("KEY_TOGGLE_REDUCE_CHAPTER_UNLOCK", false)
                ).apply()

        }

        binding.swShowLogout.setOnClickListener {

            configSharedPref.sharedPref.edit().putBoolean(
                "KEY_SHOW_LOGOUT",
                !configSharedPref.sharedPref.getBoolean("KEY_SHOW_LOGOUT", false)
            ).apply()

        }

        binding.swAllowScreenCapture.setOnClickListener {

            configSharedPref.sharedPref.edit().putBoolean(
                "KEY_ALLOW_SCREEN_CAPTURE",
                !configSharedPref.sharedPref.getBoolean("KEY_ALLOW_SCREEN_CAPTURE", false)
            ).apply()

        }

        binding.swShowSurveyBanner.setOnClickListener {

            // This one switch drives two flags with opposite defaults: "key_show_library_feedback"
            // (true) and "KEY_SHOW_SURVEY_BANNER" (false). With neither stored, the first tap
            // writes false and true, so they move in opposite directions on every tap. Only the
            // second key sets the switch's state when the screen opens.
            configSharedPref.sharedPref.edit().putBoolean("key_show_library_feedback", !
            configSharedPref.sharedPref.getBoolean(
                "key_show_library_feedback", true
            )
            ).apply()
            configSharedPref.sharedPref.edit().putBoolean(
                "KEY_SHOW_SURVEY_BANNER",
                !configSharedPref.sharedPref.getBoolean("KEY_SHOW_SURVEY_BANNER", false)
            ).apply()

        }

        binding.swEnableAlternateOnBoardingBooks.setOnClickListener {

            configSharedPref.sharedPref.edit().putBoolean(
                "KEY_ALT_ONBOARDING_CONFIG",
                !configSharedPref.sharedPref.getBoolean("KEY_ALT_ONBOARDING_CONFIG", false)
            ).apply()

        }

        binding.swReduceBookReleaseTime.setOnClickListener {

            configSharedPref.sharedPref.edit().putBoolean(
                "reduced_book_release_notification_time",
                !configSharedPref.sharedPref.getBoolean("reduced_book_release_notification_time", false)
            ).apply()

        }

        // Kept in analyticsConfigPref on both the read in onCreate and the write here.
        binding.swShowLogView.setOnClickListener {

            analyticsConfigPref.sharedPref
                .edit().putBoolean(
                "KEY_SHOW_LOG_VIEW", !analyticsConfigPref.sharedPref.getBoolean(
                    "KEY_SHOW_LOG_VIEW",
                    false)).apply()
        }

        binding.swEnableDebugAudiences.setOnClickListener {
            configSharedPref.sharedPref.edit().putBoolean(
                "KEY_ENABLE_DEBUG_AUD",
                !configSharedPref.sharedPref.getBoolean("KEY_ENABLE_DEBUG_AUD", false)
            ).apply()

        }

        binding.swReduceInstallDate.setOnClickListener {
            // The retention date is chosen from the flag's value before this tap, so the branch
            // must run before the flag is flipped below. Example: tapped at 10:00 on day 10 with
            // the flag off, the saved date is 10:00 on day 4 and the flag becomes true; the next
            // tap saves the current time and the flag returns to false.
            val currentDate = LocalDateTime.now()
            if (
                !configSharedPref.sharedPref.getBoolean("reduced_install_date",false)
            ) {
                // Pretend the app was installed six days ago
                val sixDaysAgo = currentDate.minusDays(6)
                profileConfigSharedPref.saveD1RetentionDate(
                    sixDaysAgo
                )
            } else {
                // Turning the flag off stores the current time rather than restoring the date that
                // was saved before the first tap.
                profileConfigSharedPref.saveD1RetentionDate(
                    currentDate
                )
            }
            // Flipped only after saveD1RetentionDate, so the date and the flag reflect the same
            // tap.
            configSharedPref.sharedPref.edit().putBoolean(
                "reduced_install_date",
                !configSharedPref.sharedPref.getBoolean("reduced_install_date", false)
            ).apply()

        }

        binding.swDisableServerTimeForSubscriptionAssign.setOnClickListener {
            configSharedPref.sharedPref.edit().putBoolean(
                "key_disabled_server_time_for_subscription_coins_assign",
                !configSharedPref.sharedPref.getBoolean("key_disabled_server_time_for_subscription_coins_assign", false)
            ).apply()
        }

        binding.swEnableMarketingStateId.setOnClickListener {
            configSharedPref.sharedPref.edit().putBoolean(
                "key_is_marketing_user_state_enabled",
                !configSharedPref.sharedPref.getBoolean("key_is_marketing_user_state_enabled", false)
            ).apply()
        }

        binding.btNext.setOnClickListener {
            // Routes on two flags. Logged in with onboarding not skipped goes to
            // OnBoardingActivity, and logged in with it skipped goes to MainWrapperActivity. Not
            // logged in goes to AuthActivity whatever the skip flag says. Every branch finishes
            // this screen, so Back does not return to it.
            if (profileConfigSharedPref.sharedPref.getBoolean("key_logged_in", false)) {
                if (!configSharedPref.sharedPref.getBoolean("KEY_SKIP_ONBOARDING",false)) {
                    OnBoardingActivity.start(this)
                    finish()
                } else {
                    MainWrapperActivity.start(this)
                    finish()
                }
            } else {
                AuthActivity.start(this, null)
                finish()
            }
        }

        binding.btSettings.setOnClickListener {
            // Opens the second settings screen without finishing this one, so Back comes back
            // here. Switches are set only in onCreate, so changes made there are not re-read on
            // return.
            startActivity(Intent(this, AppSettings2Activity::class.java))
        }

        // Written on every onCreate, including recreation after a configuration change, and never
        // cleared on this screen.
        configSharedPref.sharedPref.edit().putBoolean("cheats_open", true).apply()
    }

    companion object {
        /**
         * Launches the screen with a plain intent carrying no extras; nothing in onCreate reads
         * intent data.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AppSettingsActivity::class.java))
        }
    }
}
