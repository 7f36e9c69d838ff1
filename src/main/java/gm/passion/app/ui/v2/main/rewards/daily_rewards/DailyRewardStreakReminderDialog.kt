/*
 * Shows a reminder dialog, drawn with Compose, that offers either to go to the rewards screen or
 * to close. When the view is created, the dialog registers its screen with the navigation logger,
 * saves the current time as the last-shown date, logs the question as shown, and starts observing
 * the view model's navigation stream. The go button asks the view model to emit a rewards
 * destination, and the observer navigates to it. Both buttons log the chosen answer and then
 * dismiss the dialog while the activity is not finishing.
 */
package gm.passion.app.ui.v2.main.rewards.daily_rewards

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.ui.v2.compose.theme.MelPlayTheme
import gm.passion.app.util.extensions.defaultAnimations
import java.time.LocalDateTime

/**
 * Requires API 26 because java.time.LocalDateTime, used below to record the shown date, is a
 * platform class from that level.
 */
@RequiresApi(Build.VERSION_CODES.O)
@AndroidEntryPoint
class DailyRewardStreakReminderDialog : Hilt_DailyRewardStreakReminderDialog() {

    val viewModel: DailyRewardStreakReminderDialogViewModel by viewModels()

    /**
     * Lazy, so the nav controller is looked up only on first use inside the observer, once the
     * fragment is attached to its host.
     */
    private val controller: NavController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed in step
            // with onDestroyView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MelPlayTheme(isDarkTheme = true) {
                    // Both buttons log the same question id and text and differ only in the option
                    // string, so analytics can compare the two answers.
                    DailyRewardStreakReminderDialogContent(
                        onNotNowClick = {
                            viewModel.questionsAnalytics.logQuestionAnswered(
                                id = "go_claim_daily_reward",
                                text = "Claim your daily reward",
                                amount = null,
                                option = "Not Now",
                                customProperties = null
                            )
                            if (activity != null && (activity as Activity).isFinishing.not()) {
                                // Skipped while the activity is finishing, and
                                // dismissAllowingStateLoss does not throw if state has already
                                // been saved.
                                dismissAllowingStateLoss()
                            }
                        },
                        onGoClick = {
                            viewModel.navigateToRewards()
                            viewModel.questionsAnalytics.logQuestionAnswered(
                                id = "go_claim_daily_reward",
                                text = "Claim your daily reward",
                                amount = null,
                                option = "Go to Reward",
                                customProperties = null
                            )
                            if (activity != null && (activity as Activity).isFinishing.not()) {
                                dismissAllowingStateLoss()
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addScreen call in onViewCreated so the logger's screen list stays
        // balanced.
        viewModel.navListLoggerManager.removeScreen("Go Claim Daily Reward Modal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow has no replay, so an event emitted while no collector is active is lost and not
        // delivered later.
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner) { event ->
            if (event.status == Status.Success) {
                val data = event.data
                if (data != null) {
                    val currentDestination = controller.currentDestination?.id
                    // Navigates only while this dialog is still the current destination, so a late
                    // event cannot start navigation from some other screen.
                    if (currentDestination == R.id.dailyRewardReminderDialog) {
                        controller.navigate(
                            data.first,
                            data.second,
                            NavOptions.Builder().defaultAnimations()
                        )
                    }
                }
            }
        }
        viewModel.navListLoggerManager.addScreen("Go Claim Daily Reward Modal")
        // Remember when the reminder was last shown
        try {
            // The value is LocalDateTime's ISO-style text, with date and time but no zone; any
            // failure is only printed, and the dialog still shows.
            viewModel.rewardsConfigSharedPref.sharedPref.edit()
                .putString(
                    "key_daily_reward_streak_reminder_date", LocalDateTime.now().toString()
                )
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewModel.questionsAnalytics.logQuestionShown(
            id = "go_claim_daily_reward",
            text = "Claim your daily reward",
            option = "Go to Reward / Not now",
            customProperties = null,
            type = "option"
        )
        // A window exists only when the fragment is shown as a dialog. Because it is not
        // cancelable, back and outside taps do nothing and only the two buttons close it. The
        // transparent background and full-width, content-height layout let the Compose content
        // draw its own shape.
        dialog?.window?.let { window ->
            isCancelable = false
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
