/*
 * Draws a rounded card that offers a reward video, with an image, a header, a subheader, an
 * optional countdown line, a primary action button and a "no thanks" close button. The caller
 * supplies all texts, colors and click callbacks. The dialog state decides whether the countdown
 * appears and how much space sits above the primary button. The countdown reads the timer view
 * model's timerText as Compose state, so only that label redraws as the time changes.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.config.RewardConfig.BannerTimerVideoDialogState
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel

/**
 * A null rewardAdDialogState matches neither checked state, so it hides the timer and gives the
 * button the 12dp spacing.
 */
@Composable
fun BannerTimerAdsDialog(
    image: Painter,
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    timerViewModel: TimerViewModel,
    rewardAdDialogState: BannerTimerVideoDialogState?,
    onPrimaryButtonClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()){
        // Padding comes before background, so the 24dp side inset stays outside the colored card
        // and the fill never reaches the screen edges.
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    RoundedCornerShape(24.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The null content description marks the image as decorative for accessibility
            // services.
            Image(painter = image, contentDescription = null, Modifier
                .padding(top = 12.dp)
                .size(200.dp))
            Text(
                text = headerText,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.Title1ExtraBold
            )

            Text(
                text = subHeaderText,
                modifier = Modifier.padding(top = 8.dp).padding(horizontal = 24.dp),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.Headline2Medium
            )

            // The countdown line appears only in SHOW_TIMER. Every other state, null included,
            // leaves it out.
            if(rewardAdDialogState == BannerTimerVideoDialogState.SHOW_TIMER){
                TimerUpdatableText(timerViewModel)
            }

            PrimaryButton(
                onClick = onPrimaryButtonClick,
                text = buttonText,
                color = ButtonAccent,
                style = TextAppearanceV2.HeadlineExtraBold,
                modifier = Modifier.then(
                    if (rewardAdDialogState == BannerTimerVideoDialogState.INITIAL_SHOW) {
                        Modifier.padding(top = 36.dp)
                    } else {
                        Modifier.padding(top = 12.dp)
                    }
                ),
                textModifier = Modifier.padding(horizontal = 40.dp)
            )

            TransparentButton(
                onClick = onCloseClick,
                text = stringResource(R.string.no_thanks),
                color = primaryTextColor,
                modifier = Modifier.padding(top = 8.dp, bottom = 20.dp)
            )
        }
    }
}

@Composable
fun TimerUpdatableText(
    timerViewModel: TimerViewModel
) {
    // collectAsState subscribes while this composable is on screen, and each new timerText value
    // recomposes the Text below.
    val state = timerViewModel.timerText.collectAsState()
    // The collected value fills the timer_label format string as its single argument.
    Text(
        text = stringResource(R.string.timer_label, state.value),
        modifier = Modifier.padding(top = 36.dp),
        color = TextAccent,
        style = TextAppearanceV2.SubheadSemiBold
    )
}
