/*
 * Defines two fail-state composables that take no shared state. The first is a full-screen modal
 * with a centered title, a description and a retry button that calls back to the caller. The
 * second is a thin strip reporting lost connection. Only the modal lets callers pick its
 * background and text colors, which default to theme values.
 */
package gm.passion.app.ui.v2.compose.fail_states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.BackgroundPrimaryInverse
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.theme.White
import gm.passion.app.ui.v2.buttons.PrimaryButton

/**
 * Composable displaying modal for fail state with possibility to change text or primary button
 *
 * @param backgroundColor is modal background color
 * @param textPrimaryColor is color for title
 * @param textSecondaryColor is color for description
 * @param titleText is a [String] for the title
 * @param descriptionText is a [String] for the description
 * @param onPrimaryButtonClick is a () -> [Unit] for the [PrimaryButton]
 */
@Composable
fun FailStateModal(
    titleText: String,
    descriptionText: String,
    backgroundColor: Color = White,
    textPrimaryColor: Color = TextPrimary,
    textSecondaryColor: Color = TextSecondary,
    onPrimaryButtonClick: () -> Unit
) {
    // Filling the whole screen and painting the background across it covers anything drawn
    // beneath. Centering both ways keeps the title, description and button grouped in the middle
    // on any screen size.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = backgroundColor
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The 20dp side inset limits the line width, so long titles wrap into centered lines
        // rather than touching the edges.
        Text(
            text = titleText,
            modifier = Modifier
                .padding(horizontal = 20.dp),
            color = textPrimaryColor,
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Title1ExtraBold
        )
        // The description sits narrower than the title (39dp per side versus 20dp) and 12dp below
        // it.
        Text(
            text = descriptionText,
            modifier = Modifier
                .padding(
                    start = 39.dp,
                    top = 12.dp,
                    end = 39.dp
                ),
            color = textSecondaryColor,
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.HeadlineRegular
        )
        // The label is always the retry resource; callers only choose the click action. The 48dp
        // bottom padding counts toward the centered group's height, so the visible content sits
        // 24dp above true center.
        PrimaryButton(
            text = stringResource(id = R.string.retry),
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 48.dp
                ),
            style = TextAppearanceV2.HeadlineExtraBold,
            color = ButtonAccent,
            textModifier = Modifier
                .padding(horizontal = 24.dp),
            onClick = onPrimaryButtonClick
        )
    }
}

/**
 * Composable displaying block for no internet connection information
 */
@Composable
fun NoInternetConnectionBlock() {
    // The strip spans the available width at a fixed 20dp height. Unlike the modal, it does not
    // fill the screen, so it can sit inside another layout.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .background(
                color = BackgroundPrimaryInverse
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label and its colors are fixed, and the text is centered within the strip.
        Text(
            text = stringResource(id = R.string.no_internet_connection),
            color = White,
            style = TextAppearanceV2.Caption2Medium
        )
    }
}
