/*
 * Draws a rounded reward dialog card whose content depends on a nullable ReadingRewardDialogState.
 * The caller supplies the image, texts, colors and callbacks, and TimerViewModel supplies a
 * countdown string. The state decides three things together: whether the countdown line appears,
 * the spacing and action of the primary button, and whether a secondary "later" button is shown.
 * With INITIAL_SHOWN the card shows both buttons. With REWARD_CLAIMED it shows the countdown and
 * the primary button closes the dialog. A null state shows neither the countdown nor the secondary
 * button.
 */
package gm.passion.app.ui.v2.compose.rewards.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.config.RewardConfig.ReadingRewardDialogState
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel

/**
 * Only the countdown and "later" labels are read from resources here; all other text arrives
 * ready-made. isPrimaryBtnEnabled affects only the main button, so the "later" close path stays
 * usable even when it is false.
 */
@Composable
fun ReadingRewardsDialog(
    image: Painter,
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    isPrimaryBtnEnabled: Boolean,
    readingRewardDialogState: ReadingRewardDialogState?,
    timerViewModel: TimerViewModel,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Horizontal padding comes before background in the chain, so the 24dp rounded card is
        // inset 24dp from each side of the full-width Box rather than filling it.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(200.dp)
            )
            Text(
                text = headerText,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = primaryTextColor,
                style = TextAppearanceV2.Title1ExtraBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = subHeaderText,
                modifier = Modifier.padding(start = 36.dp, top = 8.dp, end = 36.dp, bottom = 0.dp),
                color = secondaryTextColor,
                style = TextAppearanceV2.Headline2Medium,
                textAlign = TextAlign.Center
            )
            // The outer check excludes null and INITIAL_SHOWN. Inside it, only REWARD_CLAIMED
            // renders anything, and every other state falls to the empty branch.
            if (readingRewardDialogState != null && readingRewardDialogState != ReadingRewardDialogState.INITIAL_SHOWN) {
                when (readingRewardDialogState) {
                    ReadingRewardDialogState.REWARD_CLAIMED -> {
                        // collectAsState runs only inside this branch, so the timer text is
                        // collected only while the claimed state is on screen. Its value fills the
                        // format argument of next_reward_available.
                        val timerText by timerViewModel.timerText.collectAsState()
                        Text(
                            text = stringResource(id = R.string.next_reward_available, timerText),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 36.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                            color = TextAccent,
                            style = TextAppearanceV2.SubheadSemiBold,
                            textAlign = TextAlign.Center
                        )
                    }
                    else -> {}
                }
            }
            // With INITIAL_SHOWN the button sits 36dp below the content and 8dp above the "later"
            // button. In every other state it gets 12dp above and 36dp below, since nothing
            // follows it. The click lambda is remembered with the state and both callbacks as
            // keys, so it is rebuilt whenever any of them changes.
            PrimaryButton(
                modifier = Modifier
                    .then(
                        if (readingRewardDialogState == ReadingRewardDialogState.INITIAL_SHOWN) Modifier.padding(
                            top = 36.dp,
                            bottom = 8.dp
                        ) else Modifier.padding(
                            top = 12.dp,
                            bottom = 36.dp
                        )
                    ),
                style = TextAppearanceV2.HeadlineExtraBold,
                enabled = isPrimaryBtnEnabled,
                onClick = remember(readingRewardDialogState, onButtonClick, onCloseClick) {
                    {
                        // In the claimed state the primary button acts as a close and calls
                        // onCloseClick. Every other state, including null, calls onButtonClick.
                        if (readingRewardDialogState == ReadingRewardDialogState.REWARD_CLAIMED) {
                            onCloseClick()
                        } else {
                            onButtonClick()
                        }
                    }
                },
                text = buttonText,
                color = ButtonAccent,
                textModifier = Modifier.padding(horizontal = 40.dp)
            )
            // Only the initial state offers this second way out. It closes through the same
            // onCloseClick and uses primaryTextColor instead of the accent color.
            if (readingRewardDialogState == ReadingRewardDialogState.INITIAL_SHOWN) {
                TransparentButton(
                    onClick = onCloseClick,
                    text = stringResource(id = R.string.later),
                    color = primaryTextColor,
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                )
            }
        }
    }
}
