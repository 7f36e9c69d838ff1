/*
 * Both composables fill TwoButtonInfoBaseDialog with string resources and the colors read from
 * LocalThemedColors, and hand the caller's click handlers straight through. The reminder keeps its
 * two actions apart, with Not now routed through the close handler, while the lost-streak dialog
 * sends the same action to both its button and its close.
 */
package gm.passion.app.ui.v2.main.rewards.daily_rewards

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gm.passion.app.R
import gm.passion.app.ui.v2.compose.rewards.dialogs.TwoButtonInfoBaseDialog
import gm.passion.app.ui.v2.compose.theme.LocalThemedColors

// The daily check-in streak dialogs' content.

/** "Claim your daily reward": go to the rewards, or not now. */
@Composable
fun DailyRewardStreakReminderDialogContent(onNotNowClick: () -> Unit, onGoClick: () -> Unit) {
    // Read from the composition local, so the dialog follows whichever theme provides
    // LocalThemedColors above it.
    val colors = LocalThemedColors.current
    // Tapping Not now and closing the dialog both call onNotNowClick, because it is passed as
    // onCloseClick.
    TwoButtonInfoBaseDialog(
        headerText = stringResource(R.string.daily_reward_reminder_title),
        subHeaderText = stringResource(R.string.daily_reward_reminder_text),
        buttonText = stringResource(R.string.daily_reward_reminder_go),
        backgroundColor = colors.background,
        primaryTextColor = colors.textPrimary,
        secondaryTextColor = colors.textSecondary,
        secondaryButtonText = stringResource(R.string.daily_reward_reminder_not_now),
        onButtonClick = onGoClick,
        onCloseClick = onNotNowClick,
        isSecondButtonVisible = true,
    )
}

/** The streak was lost (a day was missed): it starts again from day one; Okay closes. */
@Composable
fun LostDailyRewardStreakDialogPaywall(viewModel: LostDailyRewardStreakDialogViewModel, action: () -> Unit) {
    val colors = LocalThemedColors.current
    // Both the button and the close call action. No secondaryButtonText or isSecondButtonVisible
    // is passed, so the dialog's defaults apply to them.
    TwoButtonInfoBaseDialog(
        headerText = stringResource(R.string.title_header_day7_reset),
        subHeaderText = stringResource(R.string.daily_reward_lost_streak_text),
        buttonText = stringResource(R.string.purchase_okay),
        backgroundColor = colors.background,
        primaryTextColor = colors.textPrimary,
        secondaryTextColor = colors.textSecondary,
        onButtonClick = action,
        onCloseClick = action,
    )
}
