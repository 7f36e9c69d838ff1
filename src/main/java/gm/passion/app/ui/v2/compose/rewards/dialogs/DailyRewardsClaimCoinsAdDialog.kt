/*
 * Renders a rounded reward dialog card with a decorative image, a header and a subheader, then
 * chooses its buttons from the optional coin dialog state. A null state, NO_COINS and
 * UNCLAIMABLE_COINS all show one accent button with the caller's buttonText. MORE_COINS shows an
 * accent button whose label includes the coin count, plus a transparent decline button. Clicks go
 * straight to the two callbacks, and the function keeps no state of its own.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.config.RewardConfig.RewardCoinsDialogState
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton

/**
 * The function body is the outer full-width Box. coins defaults to 2 but is read only in the
 * MORE_COINS branch, and onCloseClick is wired only there, so neither has an effect for other
 * states.
 */
@Composable
fun DailyRewardsClaimCoinsAdDialog(
    image: Painter,
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    headerColor: Color,
    subHeaderColor: Color,
    state: RewardCoinsDialogState?,
    coins: Int = 2,
    onPrimaryButtonClick: () -> Unit,
    onCloseClick: () -> Unit
) = Box(modifier = Modifier.fillMaxWidth()) {

    // Padding comes before background, so the 24dp inset lies outside the rounded fill and leaves
    // a margin between the card and the screen edges.
    Column(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxWidth()
            .background(backgroundColor, shape = RoundedCornerShape(24.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 12.dp)
                .size(200.dp)
        )
        Text(
            text = headerText,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = headerColor,
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Title1ExtraBold
        )
        Text(
            text = subHeaderText,
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
            color = subHeaderColor,
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Headline2Medium
        )
        // A null state gets the same single-button layout as NO_COINS and UNCLAIMABLE_COINS,
        // labelled with the passed buttonText.
        if (state == null) {
            PrimaryButton(
                onClick = onPrimaryButtonClick,
                text = buttonText,
                color = ButtonAccent,
                modifier = Modifier.padding(top = 36.dp, bottom = 48.dp),
                style = TextAppearanceV2.HeadlineExtraBold,
                textModifier = Modifier.padding(horizontal = 40.dp)
            )
        } else {
            // In this branch state is smart-cast to non-null. Any entry not named below falls to
            // the empty else and renders no button at all.
            when (state) {
                RewardCoinsDialogState.MORE_COINS -> {
                    PrimaryButton(
                        onClick = onPrimaryButtonClick,
                        text = stringResource(id = R.string.rewards_v2_ad_dialog_button_text, coins),
                        color = ButtonAccent,
                        modifier = Modifier.padding(top = 36.dp),
                        style = TextAppearanceV2.HeadlineExtraBold,
                        textModifier = Modifier.padding(horizontal = 40.dp)
                    )
                    // The bottom padding of 20dp here closes the card, because the primary button
                    // above has only top padding. The single-button layouts use 48dp instead.
                    TransparentButton(
                        onClick = onCloseClick,
                        text = stringResource(id = R.string.rewards_v2_no_thank_you),
                        color = TextPrimary,
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 20.dp)
                    )
                }

                // Both states share one branch and show a button identical to the null-state one.
                RewardCoinsDialogState.NO_COINS,
                RewardCoinsDialogState.UNCLAIMABLE_COINS -> {
                    PrimaryButton(
                        onClick = onPrimaryButtonClick,
                        text = buttonText,
                        color = ButtonAccent,
                        modifier = Modifier.padding(top = 36.dp, bottom = 48.dp),
                        style = TextAppearanceV2.HeadlineExtraBold,
                        textModifier = Modifier.padding(horizontal = 40.dp)
                    )
                }

                else -> {}
            }
        }
    }
}
