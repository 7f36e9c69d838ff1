/*
 * Each composable reads LocalThemedColors and resources. The three driven by a view model collect
 * its contentState and draw nothing until the data is non-null. Those three share a TimerViewModel
 * with their dialog and call StartCountdown, which loads the remaining time and starts the timer
 * only when the state waits for the next day: no more videos allowed, or the reading reward
 * already claimed. DailyRewardClaimCoinsContent instead maps the caller's CoinRewardDialogUI to
 * the dialog's own state. Clicks go back to the caller, except the reading claim, which calls its
 * view model.
 */
package gm.passion.app.ui.v2.main.rewards.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import gm.passion.app.R
import gm.passion.app.config.RewardConfig
import gm.passion.app.config.RewardConfig.RewardCoinsDialogState
import gm.passion.app.models.CoinRewardDialogUI
import gm.passion.app.models.DailyVideoReward
import gm.passion.app.ui.v2.compose.rewards.dialogs.DailyRewardsClaimCoinsAdDialog
import gm.passion.app.ui.v2.compose.rewards.dialogs.ReadingRewardsDialog
import gm.passion.app.ui.v2.compose.rewards.dialogs.StatelessFailedDialog
import gm.passion.app.ui.v2.compose.rewards.dialogs.VideoAdDialog
import gm.passion.app.ui.v2.compose.rewards.dialogs.VideoAdFailedDialog
import gm.passion.app.ui.v2.compose.theme.LocalThemedColors
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingRewardViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel

// The content of the rewards tab's dialogs: each reads its view model's state and hands the
// texts, art and state to the dialog composable that draws it.

/** Starts the countdown to the next day once, for a state that waits for it (seconds left). */
@Composable
private fun StartCountdown(timerViewModel: TimerViewModel, secondsLeft: Long, waits: Boolean) {
    // Keyed on secondsLeft and waits, so the timer is set and started again only when one of them
    // changes, not on every recomposition.
    LaunchedEffect(secondsLeft, waits) {
        if (waits) {
            // Scaled by 1000 and stored before startTimer is called, so a value of 90 becomes
            // 90000.
            timerViewModel._totalTime = secondsLeft * 1000L
            timerViewModel.startTimer()
        }
    }
}

/** The video offer: watch an ad for coins while today's six are not used up, else the countdown. */
@Composable
fun RewardVideoDialog(
    viewModel: RewardVideoViewModelV2,
    timerViewModel: TimerViewModel,
    onCloseClicked: () -> Unit,
    onVideoOfferClicked: () -> Unit,
) {
    val content by viewModel.contentState.collectAsState()
    // Returning here emits nothing, so no dialog shows while the data is null, and StartCountdown
    // is skipped too.
    val reward: DailyVideoReward = content.data ?: return
    // The countdown runs only when allowMore is false, the case that shows the limit text and the
    // Okay button.
    StartCountdown(timerViewModel, reward.totalMillsLeft, !reward.allowMore)
    val colors = LocalThemedColors.current
    // allowMore chooses the text, the button and the state together. True gives the watch-ad
    // button with AD_WATCH_BEFORE_TIMER; false gives Okay with AD_WATCH_AFTER_TIMER. In both cases
    // the button calls onVideoOfferClicked.
    VideoAdDialog(
        image = painterResource(R.drawable.ic_offer_video_large),
        headerText = stringResource(R.string.video_reward_title, reward.coins),
        subHeaderText = stringResource(if (reward.allowMore) R.string.video_reward_text else R.string.video_reward_limit_text),
        buttonText = stringResource(if (reward.allowMore) R.string.rewards_v2_ad_dialog_button_text else R.string.purchase_okay),
        backgroundColor = colors.background,
        primaryTextColor = colors.textPrimary,
        secondaryTextColor = colors.textSecondary,
        state = if (reward.allowMore) RewardConfig.RewardDialogState.AD_WATCH_BEFORE_TIMER else RewardConfig.RewardDialogState.AD_WATCH_AFTER_TIMER,
        timerViewModel = timerViewModel,
        currentWatchAd = reward.currentWatchedAd,
        onButtonClick = onVideoOfferClicked,
        onCloseClick = onCloseClicked,
    )
}

/** No video to show: either none is ready now (today's count shown) or today's six are used up. */
@Composable
fun RewardVideoFailedContent(viewModel: RewardVideoViewModelV2, timerViewModel: TimerViewModel, onClose: () -> Unit) {
    val content by viewModel.contentState.collectAsState()
    // Same early return as in RewardVideoDialog: null data shows nothing.
    val reward: DailyVideoReward = content.data ?: return
    StartCountdown(timerViewModel, reward.totalMillsLeft, !reward.allowMore)
    val colors = LocalThemedColors.current
    // The header's format argument is coins times six, so 10 coins per video reads as 60.
    // allowMore picks the unavailable texts with WAIT_FOR_TIMER, or the limit texts with
    // AD_WATCH_AFTER_TIMER.
    VideoAdFailedDialog(
        image = painterResource(R.drawable.ic_offer_video_large),
        headerText = stringResource(if (reward.allowMore) R.string.video_reward_unavailable_title else R.string.video_reward_limit_title, reward.coins * 6),
        subHeaderText = stringResource(if (reward.allowMore) R.string.video_reward_unavailable_text else R.string.video_reward_limit_text),
        buttonText = stringResource(R.string.purchase_okay),
        backgroundColor = colors.background,
        primaryTextColor = colors.textPrimary,
        secondaryTextColor = colors.textSecondary,
        state = if (reward.allowMore) RewardConfig.RewardAdFailedDialogState.WAIT_FOR_TIMER else RewardConfig.RewardAdFailedDialogState.AD_WATCH_AFTER_TIMER,
        timerViewModel = timerViewModel,
        currentWatchAd = reward.currentWatchedAd,
        onCloseClick = onClose,
    )
}

/** Nothing could be shown (no ad ready): say so and close. */
@Composable
fun StatelessFailedContent(onClose: () -> Unit) {
    val colors = LocalThemedColors.current
    // Takes no state: fixed unavailable texts, and one handler for both the button and the close.
    StatelessFailedDialog(
        image = painterResource(R.drawable.ic_offer_video_large),
        headerText = stringResource(R.string.video_reward_unavailable_title),
        subHeaderText = stringResource(R.string.video_reward_unavailable_text),
        buttonText = stringResource(R.string.purchase_okay),
        backgroundColor = colors.background,
        primaryTextColor = colors.textPrimary,
        secondaryTextColor = colors.textSecondary,
        onCloseClick = onClose,
    )
}

/**
 * The daily check-in claim: collect the day's coins, then, if an ad is ready, watch videos for
 * more (the counter of videos left on the button), then collect those.
 */
@Composable
fun DailyRewardClaimCoinsContent(dialog: CoinRewardDialogUI?, coins: Int?, onClick: () -> Unit, onDismiss: () -> Unit) {
    val colors = LocalThemedColors.current
    // WATCH_AD is shown as MORE_COINS and CLAIM_COINS_FOR_AD as NO_COINS. Any other value, or a
    // null dialog, gives null, which selects the plain day claim.
    val state = when (dialog?.dialogState) {
        RewardCoinsDialogState.WATCH_AD -> RewardCoinsDialogState.MORE_COINS
        RewardCoinsDialogState.CLAIM_COINS_FOR_AD -> RewardCoinsDialogState.NO_COINS
        else -> null
    }
    // A null state shows the claim title with coins (0 when null); any other state shows the
    // extra-coins texts. The count passed is watchAdCounter, or 2 when the dialog or its counter
    // is null.
    DailyRewardsClaimCoinsAdDialog(
        image = painterResource(R.drawable.ic_offer_daily),
        headerText = if (state == null) stringResource(R.string.daily_reward_claim_title, coins ?: 0) else stringResource(R.string.daily_reward_extra_title),
        subHeaderText = stringResource(if (state == null) R.string.daily_reward_claim_text else R.string.daily_reward_extra_text),
        buttonText = stringResource(R.string.daily_reward_collect),
        backgroundColor = colors.background,
        headerColor = colors.textPrimary,
        subHeaderColor = colors.textSecondary,
        state = state,
        coins = dialog?.watchAdCounter ?: 2,
        onPrimaryButtonClick = onClick,
        onCloseClick = onDismiss,
    )
}

/** The reading reward: read enough today to claim the coins; once claimed, the wait for tomorrow. */
@Composable
fun ReadingRewardContent(viewModel: ReadingRewardViewModelV2, timerViewModel: TimerViewModel, dismiss: () -> Unit) {
    val content by viewModel.contentState.collectAsState()
    // Null data shows nothing and starts no countdown.
    val reading = content.data ?: return
    // Only REWARD_CLAIMED counts as claimed, and only then is timerTimeLeft handed to the
    // countdown.
    val claimed = reading.readingRewardState == RewardConfig.ReadingRewardDialogState.REWARD_CLAIMED
    StartCountdown(timerViewModel, reading.timerTimeLeft, claimed)
    val colors = LocalThemedColors.current
    // The button is enabled once claimed (showing Okay) or once reading.unlocked is true. Its
    // click goes to the view model's claimReward with the bonus rather than to the caller.
    ReadingRewardsDialog(
        image = painterResource(R.drawable.ic_offer_reading_large),
        headerText = stringResource(if (claimed) R.string.reading_reward_claimed_title else R.string.reading_reward_title, reading.bonus),
        subHeaderText = stringResource(if (claimed) R.string.reading_reward_claimed_text else R.string.reading_reward_text),
        buttonText = if (claimed) stringResource(R.string.purchase_okay) else stringResource(R.string.reading_reward_claim, reading.bonus),
        backgroundColor = colors.background,
        primaryTextColor = colors.textPrimary,
        secondaryTextColor = colors.textSecondary,
        isPrimaryBtnEnabled = claimed || reading.unlocked,
        readingRewardDialogState = reading.readingRewardState,
        timerViewModel = timerViewModel,
        onButtonClick = { viewModel.claimReward(reading.bonus) },
        onCloseClick = dismiss,
    )
}
