/*
 * Shows the content of a bottom sheet that confirms a Facebook account link. It is a white column
 * with rounded top corners holding a grey handle bar, a check image, a title, a subtitle, a filled
 * Facebook button and a close text button. It holds no state of its own: each callback goes
 * straight to one button's onClick, and the subtitle can be replaced by the caller.
 */
package gm.passion.app.ui.v2.compose.welcome.dialogs.link_facebook_account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.ui.theme.ButtonFacebook
import gm.passion.app.ui.theme.IconDisabled
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.v2.buttons.SocialButton
import gm.passion.app.ui.v2.buttons.SocialLoginButtonColors

/**
 * The default subtitle is resolved from a string resource with a fixed format argument during
 * composition, so it follows the current locale unless the caller passes its own text.
 */
@Composable
fun LinkFacebookAccountBottomSheetScreen(
    onLinkAccountClick: () -> Unit,
    onCloseClick: () -> Unit,
    subtitle: String = stringResource(R.string.linked_facebook_account_connected_description, 33),
) {
    // Clip comes before background so the white fill takes the 44 dp rounded top corners; the
    // bottom corners stay square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topEnd = 44.dp, topStart = 44.dp))
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Draws the drag handle: padding comes first, so the 12 dp gap above stays transparent and
        // only the 40 by 4 dp bar gets the grey fill.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(40.dp)
                .height(4.dp)
                .background(IconDisabled)
                .clip(RoundedCornerShape(100.dp))
        )

        // A null contentDescription leaves the image out of accessibility services.
        Image(
            modifier = Modifier
                .padding(top = 20.dp)
                .size(116.dp),
            painter = painterResource(R.drawable.ic_linked_account_check),
            contentDescription = null,
        )

        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.linked_facebook_account_connected_tittle),
            style = TextAppearanceV2.Title1ExtraBold,
            color = TextPrimary,
            textAlign = TextAlign.Center,
        )

        // The two padding calls stack, giving 20 dp on each side plus 8 dp above the title.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 8.dp),
            text = subtitle,
            style = TextAppearanceV2.Headline2Regular,
            color = TextSecondary,
            textAlign = TextAlign.Center,
        )

        // Filled in Facebook's colour rather than outlined.
        SocialButton(
            text = stringResource(R.string.facebook_connected_cta),
            icon = painterResource(R.drawable.ic_facebook),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 32.dp),
            colors = SocialLoginButtonColors(
                backgroundColor = ButtonFacebook,
                contentColor = Color.White,
            ),
            isOutlined = false,
            onClick = onLinkAccountClick,
        )

        // widthIn caps the width before fillMaxWidth fills it, so the button is 350 dp wide on a
        // 400 dp sheet but 320 dp on a 320 dp sheet.
        TextButton(
            modifier = Modifier
                .widthIn(max = 350.dp)
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
            onClick = onCloseClick,
            content = {
                Text(
                    text = stringResource(
                        R.string.profile_settings_setting_email_item_edit_profile_action_close
                    ),
                    color = TextPrimary,
                    style = TextAppearanceV2.HeadlineBold,
                )
            },
        )
    }
}
