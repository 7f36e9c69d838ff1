/*
 * Shows an error card with a title, a message, a retry button and a cancel button, centered across
 * the full width. The caller supplies every color and both click callbacks. The composable keeps
 * no state, so a retry in progress shows only if the caller passes buttonEnabled as false.
 */
package gm.passion.app.ui.v2.compose.fail_states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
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
 * buttonEnabled affects only the retry button; the cancel button stays clickable either way.
 */
@Composable
fun PurchaseFailedDialog(
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    buttonEnabled: Boolean = true,
) {

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {

        // The card's width follows its content but is held between 200dp and 311dp. The background
        // comes after widthIn, so the rounded 24dp shape covers exactly that measured width.
        Column(
            modifier = Modifier
                .widthIn(min = 200.dp, max = 311.dp)
                .background(backgroundColor, RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 28dp padding on each side leaves at most 255dp for text in a 311dp card. Longer
            // strings wrap and stay centered.
            Text(
                stringResource(id = R.string.rfc_something_wrong),
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .padding(top = 40.dp),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.Title2ExtraBold
            )

            Text(
                stringResource(id = R.string.rfc_error),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 28.dp),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.Headline2Medium,
            )

            // The fixed 200dp width equals the card's minimum width, so the button fits even when
            // the card is at its narrowest.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = 36.dp)
                    .width(200.dp),
                text = stringResource(id = R.string.rfc_try_again),
                color = ButtonAccent,
                style = TextAppearanceV2.HeadlineExtraBold,
                enabled = buttonEnabled,
                textAlign = TextAlign.Center,
                onClick = onButtonClick,
            )

            // The 20dp bottom padding forms the card's lower margin, because the Column itself has
            // no padding.
            TransparentButton(
                modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                text = stringResource(id = R.string.rfc_button_cancel),
                onClick = onCloseClick,
                color = primaryTextColor
            )
        }

    }
}
