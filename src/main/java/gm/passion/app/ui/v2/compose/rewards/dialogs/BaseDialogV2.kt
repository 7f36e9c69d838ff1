/*
 * Draws a reward dialog card: a column with a rounded, colored background, centered horizontally,
 * that stacks an image, a header, a subheader, an action button and a close button. Callers pass
 * all text, colors and both click handlers, and the composable holds no state of its own.
 */
package gm.passion.app.ui.v2.compose.rewards.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton

/**
 * The close button is always shown. Only the action button can be disabled, through buttonEnabled,
 * which defaults to true.
 */
@Composable
fun BaseDialog(
    image: Painter,
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    buttonEnabled: Boolean = true,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Padding comes before background, so the 24dp horizontal inset stays outside the rounded
        // card and leaves a margin to the edges of the Box. If the order were swapped, the color
        // would fill the full width.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(color = backgroundColor, shape = RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // With a null contentDescription, accessibility services treat the image as
            // decorative. The header and subheader carry the meaning.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(200.dp)
            )
            Text(
                text = headerText,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.Title1ExtraBold,
            )
            // The two padding calls add up to 8dp above and 24dp on each side of the subheader.
            Text(
                text = subHeaderText,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 24.dp),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.Headline2Medium,
            )
            // The button color is always ButtonAccent, whatever backgroundColor is. Its fixed
            // 200dp width matches the image size.
            PrimaryButton(
                onClick = onButtonClick,
                text = buttonText,
                color = ButtonAccent,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .width(200.dp),
                style = TextAppearanceV2.HeadlineExtraBold,
                enabled = buttonEnabled
            )
            // The close label comes from the rewards_exit string resource, and its color follows
            // primaryTextColor.
            TransparentButton(
                onClick = onCloseClick,
                text = stringResource(id = R.string.rewards_exit),
                color = primaryTextColor
            )
        }
    }
}
