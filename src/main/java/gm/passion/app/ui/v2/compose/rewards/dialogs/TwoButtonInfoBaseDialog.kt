/*
 * Draws a rounded card, inset 32dp from each side, with a centered header, a subheader, a primary
 * button and, when isSecondButtonVisible is true, a transparent second button below it. The caller
 * supplies every text and color. The composable holds no state of its own, so which buttons show
 * and whether the primary one is enabled come only from the parameters on each recomposition.
 */
package gm.passion.app.ui.v2.compose.rewards.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton

/**
 * onCloseClick and secondaryButtonText are used only when isSecondButtonVisible is true, because
 * the second button is their only consumer; buttonEnabled affects only the primary button.
 */
@Composable
fun TwoButtonInfoBaseDialog(
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    secondaryButtonText: String? = null,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    buttonEnabled: Boolean = true,
    isSecondButtonVisible: Boolean = false,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Padding comes before background, so the 32dp horizontal margin lies outside the painted
        // rounded shape instead of inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = headerText,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 26.dp),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.Title2ExtraBold,
            )
            Text(
                text = subHeaderText,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 24.dp),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.SubheadMedium,
            )
            // Bottom padding drops from 20dp to 8dp when the second button follows, because that
            // button adds 10dp on top and 20dp below: the buttons end up 18dp apart and the card
            // still ends with a 20dp gap.
            PrimaryButton(
                onButtonClick,
                modifier = Modifier
                    .padding(top = 26.dp, bottom = if (isSecondButtonVisible) 8.dp else 20.dp)
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                text = buttonText,
                style = TextAppearanceV2.HeadlineBold,
                color = ButtonAccent,
                enabled = buttonEnabled,
            )
            if (isSecondButtonVisible) {
                // A null secondaryButtonText falls back to the cancel string resource, so callers
                // may omit the label.
                TransparentButton(
                    onClick = onCloseClick,
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                    text = secondaryButtonText ?: stringResource(R.string.cancel_button_text),
                    color = primaryTextColor,
                )
            }
        }
    }
}
