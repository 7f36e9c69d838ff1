/*
 * Draws a full-screen prompt: an illustration, a centred title and a secondary explanation stacked
 * from the top, with two full-width buttons pinned to the bottom. The composable keeps no state of
 * its own. Each button only invokes the callback passed in, so the caller decides what accepting
 * or dismissing does.
 */
package gm.passion.app.ui.v2.compose.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.ThemedColors
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton

@Composable
fun BookNotificationRequestPermissionScreen(
    colors: ThemedColors,
    onPrimaryClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    // The Box fills the screen and paints the theme background, and its two Column children are
    // placed independently: the first starts at the top, the second is aligned to the bottom
    // centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.drawable.notification_bell),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 64.dp)
                    .size(241.dp)
            )

            // Both padding calls add up, giving 32dp on each side and 8dp between the 241dp image
            // and the title.
            Text(
                text = stringResource(R.string.title_notification_request_permission_start),
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 8.dp),
                color = colors.textPrimary,
                style = TextAppearanceV2.Title2LargeExtraBold,
                textAlign = TextAlign.Center
            )

            // The secondary text colour and the regular headline style set this explanation apart
            // from the extra-bold title above it.
            Text(
                text = stringResource(
                    id = R.string.lable_notification_request_permission
                ),
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 12.dp),
                color = colors.textSecondary,
                style = TextAppearanceV2.HeadlineRegular,
                textAlign = TextAlign.Center
            )
        }

        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The lambda reads onPrimaryClick when the button is clicked, and both buttons are set
            // to the same 56dp height.
            PrimaryButton(
                { onPrimaryClick() },
                stringResource(id = R.string.settings_dialog_positive_button),
                colors.btnAccent,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                TextAppearanceV2.HeadlineBold,
                textAlign = TextAlign.Center,
                height = 56.dp,
            )

            // The top padding of 12dp separates this button from the primary one, and the bottom
            // padding of 8dp keeps it off the screen edge. The 32dp sides match the primary
            // button, so both buttons are the same width.
            TransparentButton(
                { onDismissClick() },
                stringResource(id = R.string.settings_dialog_negative_button),
                colors.textPrimary,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp)
                    .padding(horizontal = 32.dp),
                height = 56.dp,
                textStyle = TextAppearanceV2.HeadlineBold,
            )
        }
    }
}
