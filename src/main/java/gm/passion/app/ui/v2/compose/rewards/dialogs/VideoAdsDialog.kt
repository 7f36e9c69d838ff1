/*
 * Draws two reward-ad dialogs as rounded cards, each with an image, a header, a subheader, an
 * optional status line, a primary button and a Cancel button. Both composables read a nullable
 * state enum. Null skips the status line and the primary button entirely, and the non-null states
 * shown here pick either a watched-ads count or a countdown collected from TimerViewModel.
 * VideoAdDialog sends its primary click to onButtonClick or onCloseClick depending on state, while
 * VideoAdFailedDialog only ever calls onCloseClick. The state arrives as a parameter, so each
 * change reaches the card through recomposition.
 */
package gm.passion.app.ui.v2.compose.rewards.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import gm.passion.app.config.RewardConfig.RewardAdFailedDialogState
import gm.passion.app.config.RewardConfig.RewardDialogState
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel

/**
 * Renders the main ad prompt. Apart from the timer subscription it holds no state of its own, so
 * state, currentWatchAd and the callbacks all take effect on the next recomposition. With state
 * null, only the image, the two texts and Cancel are shown.
 */
@Composable
fun VideoAdDialog(
    image: Painter,
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    state: RewardDialogState?,
    timerViewModel: TimerViewModel,
    currentWatchAd: Int = 0,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The padding comes before background, so the 24 dp horizontal inset lies outside the
        // rounded card. The card ends up 48 dp narrower than the Box.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(color = backgroundColor, shape = RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(200.dp),
                painter = image,
                contentDescription = null,
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                text = headerText,
                style = TextAppearanceV2.Title1ExtraBold,
                color = primaryTextColor,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp),
                text = subHeaderText,
                style = TextAppearanceV2.Headline2Medium,
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
            )
            // Inside this block state is smart-cast to non-null. When it is null there is no
            // status line and no primary button, which leaves Cancel as the only action.
            if (state != null) {
                when (state) {
                    RewardDialogState.AD_WATCH_BEFORE_TIMER -> {
                        val template = stringResource(id = R.string.n_out_of_m_ads_watched)
                        // For example, currentWatchAd 2 gives the format arguments (2, 6), and the
                        // default 0 gives (0, 6). String.format uses the device's default locale.
                        val text = String.format(template, currentWatchAd, 6)
                        Text(
                            modifier = Modifier
                                .padding(top = 48.dp),
                            text = text,
                            style = TextAppearanceV2.SubheadSemiBold,
                            color = TextAccent,
                        )
                    }

                    RewardDialogState.AD_WATCH_AFTER_TIMER -> {
                        // collectAsState subscribes only while this branch is composed, so the
                        // timer is observed only in AD_WATCH_AFTER_TIMER. Each new timerText value
                        // recomposes this Text, and the collection is dropped once state leaves
                        // this branch.
                        val timerText by timerViewModel.timerText.collectAsState()
                        Text(
                            modifier = Modifier
                                .padding(top = 48.dp),
                            text = stringResource(id = R.string.timer_string, timerText),
                            style = TextAppearanceV2.SubheadSemiBold,
                            color = TextAccent,
                        )
                    }

                    else -> {}
                }

                // defaultMinSize comes before padding, so the 200 dp minimum covers the outer
                // bounds including 20 dp on each side. That leaves at least 160 dp for the button
                // itself.
                val buttonModifier = Modifier
                    .defaultMinSize(minWidth = 200.dp)
                    .padding(top = 12.dp)
                    .padding(horizontal = 20.dp)

                // The lambda is keyed on state and both callbacks, so it is rebuilt whenever any
                // of them changes. Without those keys, the remembered lambda would keep using the
                // branch and callbacks captured on first composition.
                val onClick = remember(state, onButtonClick, onCloseClick) {
                    {
                        // After the timer, the primary button dismisses through onCloseClick, the
                        // same action as Cancel, instead of calling onButtonClick.
                        if (state == RewardDialogState.AD_WATCH_AFTER_TIMER) {
                            onCloseClick()
                        } else {
                            onButtonClick()
                        }
                    }
                }

                PrimaryButton(
                    onClick = onClick,
                    modifier = buttonModifier,
                    textAlign = TextAlign.Center,
                    text = buttonText,
                    style = TextAppearanceV2.HeadlineExtraBold,
                    textModifier = Modifier.padding(horizontal = 20.dp),
                    color = ButtonAccent,
                )
            }
            // This button is shown for every state, including null, and it dismisses through
            // onCloseClick whatever the state.
            TransparentButton(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 20.dp),
                text = stringResource(id = R.string.cancel),
                color = primaryTextColor,
                onClick = onCloseClick,
            )
        }
    }
}

/**
 * Uses the same card layout as VideoAdDialog, but is driven by RewardAdFailedDialogState and takes
 * a single callback. Both the primary button and Cancel call onCloseClick, so dismissing is the
 * only action this dialog offers.
 */
@Composable
fun VideoAdFailedDialog(
    image: Painter,
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    state: RewardAdFailedDialogState?,
    timerViewModel: TimerViewModel,
    currentWatchAd: Int = 0,
    onCloseClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .fillMaxWidth()
                .background(color = backgroundColor, shape = RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(200.dp),
                painter = image,
                contentDescription = null,
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                text = headerText,
                style = TextAppearanceV2.Title1ExtraBold,
                color = primaryTextColor,
                textAlign = TextAlign.Center,
            )
            // Chaining top and then horizontal padding gives the same result as the single start,
            // top and end padding call in VideoAdDialog.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 24.dp),
                text = subHeaderText,
                style = TextAppearanceV2.Headline2Medium,
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
            )
            if (state != null) {
                when (state) {
                    // WAIT_FOR_TIMER shows the watched count, formatted the same way as
                    // AD_WATCH_BEFORE_TIMER. For example, currentWatchAd 5 gives the arguments (5,
                    // 6).
                    RewardAdFailedDialogState.WAIT_FOR_TIMER -> {
                        val template = stringResource(id = R.string.n_out_of_m_ads_watched)
                        val text = String.format(template, currentWatchAd, 6)
                        Text(
                            modifier = Modifier
                                .padding(top = 48.dp),
                            text = text,
                            style = TextAppearanceV2.SubheadSemiBold,
                            color = TextAccent,
                        )
                    }

                    // This uses the same timer subscription as VideoAdDialog, collected only while
                    // this state is displayed.
                    RewardAdFailedDialogState.AD_WATCH_AFTER_TIMER -> {
                        val timerText by timerViewModel.timerText.collectAsState()
                        Text(
                            modifier = Modifier
                                .padding(top = 48.dp),
                            text = stringResource(id = R.string.timer_string, timerText),
                            style = TextAppearanceV2.SubheadSemiBold,
                            color = TextAccent,
                        )
                    }

                    else -> {}
                }

                // In NOTHING_TO_SHOW the Cancel button below is hidden, so the primary button
                // takes the 20 dp bottom padding that Cancel would otherwise provide at the card's
                // bottom edge. Here width fixes the outer size at 200 dp, and the padding is
                // vertical only.
                val modifier = if (state == RewardAdFailedDialogState.NOTHING_TO_SHOW) {
                    Modifier
                        .width(200.dp)
                        .padding(top = 12.dp, bottom = 20.dp)
                } else {
                    Modifier
                        .width(200.dp)
                        .padding(top = 12.dp)
                }

                // No textAlign is passed here, unlike in VideoAdDialog, so text alignment is left
                // to PrimaryButton. The 40 dp text padding leaves 120 dp for the label inside the
                // 200 dp button.
                PrimaryButton(
                    onClick = onCloseClick,
                    modifier = modifier,
                    text = buttonText,
                    style = TextAppearanceV2.HeadlineExtraBold,
                    textModifier = Modifier.padding(horizontal = 40.dp),
                    color = ButtonAccent,
                )
            }
            // Cancel appears in every state except NOTHING_TO_SHOW, including null, so this
            // dialog can always be dismissed.
            if (state != RewardAdFailedDialogState.NOTHING_TO_SHOW) {
                TransparentButton(
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 20.dp),
                    text = stringResource(id = R.string.cancel),
                    color = primaryTextColor,
                    onClick = onCloseClick,
                )
            }
        }
    }
}
