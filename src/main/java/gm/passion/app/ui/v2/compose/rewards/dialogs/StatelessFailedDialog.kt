/*
 * Draws a failure message as a rounded card: an image, a centred title and subtitle, and one
 * button. It holds no state. The caller supplies every text, colour and the image, and decides
 * whether the dialog is shown. Pressing the button only calls onCloseClick.
 */
package gm.passion.app.ui.v2.compose.rewards.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton

@Composable
fun StatelessFailedDialog(
    image: Painter,
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    onCloseClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The padding comes before the background, so the rounded fill is drawn inside a 24dp
        // inset on each side rather than touching the screen edges.
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(200.dp)
            )
            Text(
                text = headerText,
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                color = primaryTextColor,
                style = TextAppearanceV2.Title1ExtraBold,
                textAlign = TextAlign.Center,
            )
            // The chained paddings add together, giving 8dp above the subtitle and 24dp on each
            // side.
            Text(
                text = subHeaderText,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 24.dp),
                color = secondaryTextColor,
                style = TextAppearanceV2.Headline2Medium,
                textAlign = TextAlign.Center,
            )
            // Width is set before padding, so the button keeps its 200dp width. The 12dp top and
            // 20dp bottom padding add height, which spaces the button from the subtitle and the
            // card's bottom edge.
            PrimaryButton(
                onClick = onCloseClick,
                text = buttonText,
                color = ButtonAccent,
                modifier = Modifier
                    .width(200.dp)
                    .padding(top = 12.dp, bottom = 20.dp),
                style = TextAppearanceV2.HeadlineExtraBold
            )
        }
    }
}
