/*
 * Draws a rounded dialog card showing an image, a header and a subheader, followed by buttons
 * chosen from the reading-ads banner state. The caller passes in all texts, colours and the state,
 * and clicks go back to it only through the two callbacks. The composable keeps no state of its
 * own, so changing the buttons means recomposing it with a new rewardDialogState.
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
import gm.passion.app.config.RewardConfig
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton

/**
 * Null, or any state other than IDLE and STARTED_WATCHING, shows the image and texts with no
 * buttons at all.
 */
@Composable
fun BannerReadingAdsDialog(
    image: Painter,
    headerText: String,
    subHeaderText: String,
    buttonText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    rewardDialogState: RewardConfig.ReadingAdsBannerDialogState?,
    onPrimaryButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Padding comes before background in the chain, so the 24dp side insets stay outside the
        // coloured rounded card and the card sits narrower than the Box.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .fillMaxWidth()
                .background(color = backgroundColor, shape = RoundedCornerShape(24.dp))
        ) {
            // The image is a fixed 200dp square, and its null contentDescription leaves it out of
            // accessibility services.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(200.dp)
            )
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = headerText,
                color = primaryTextColor,
                style = TextAppearanceV2.Title1ExtraBold,
                textAlign = TextAlign.Center,
            )
            // The two padding calls stack into 8dp on top and 24dp on each side, which keeps this
            // text's sides in line with the header above.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 24.dp),
                text = subHeaderText,
                color = secondaryTextColor,
                style = TextAppearanceV2.Headline2Medium,
                textAlign = TextAlign.Center,
            )
            // The when runs on a nullable enum, so the empty else branch is needed to cover null
            // as well as any remaining states.
            when (rewardDialogState) {
                // This is the only branch that offers the skip button. The skip button's 20dp
                // bottom padding closes off the card.
                RewardConfig.ReadingAdsBannerDialogState.IDLE -> {
                    PrimaryButton(
                        onPrimaryButtonClick,
                        buttonText,
                        color = ButtonAccent,
                        modifier = Modifier.padding(top = 36.dp),
                        style = TextAppearanceV2.HeadlineExtraBold,
                        textModifier = Modifier.padding(horizontal = 40.dp),
                    )
                    TransparentButton(
                        onCloseClick,
                        stringResource(R.string.skip_video),
                        color = TextPrimary,
                        modifier = Modifier.padding(top = 10.dp, bottom = 20.dp)
                    )
                }

                // Only the primary button is shown here, so onCloseClick cannot be reached from
                // this dialog. Its 48dp bottom padding fills the space the skip button would take.
                RewardConfig.ReadingAdsBannerDialogState.STARTED_WATCHING -> {
                    PrimaryButton(
                        onPrimaryButtonClick,
                        buttonText,
                        color = ButtonAccent,
                        modifier = Modifier.padding(top = 36.dp, bottom = 48.dp),
                        style = TextAppearanceV2.HeadlineExtraBold,
                        textModifier = Modifier.padding(horizontal = 40.dp),
                    )
                }

                else -> {}
            }
        }
    }
}
