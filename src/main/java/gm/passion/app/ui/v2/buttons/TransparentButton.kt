/*
 * Draws a fixed-width, background-free clickable area with centred text, and sends taps through a
 * debounced click modifier.
 */
package gm.passion.app.ui.v2.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.utils.clickableDebounce

/**
 * The caller's color is applied only to the text, and this function draws no background or border
 * of its own.
 */
@Composable
fun TransparentButton(
    onClick: () -> Unit,
    text: String?= null,
    color: Color,
    modifier: Modifier = Modifier,
    textModifier: Modifier= Modifier,
    height: Dp= 48.dp,
    textStyle:TextStyle = TextAppearanceV2.HeadlineExtraBold
) {
    // Width is always 200dp whatever the text length, while height defaults to 48dp; the size
    // comes after the caller's modifier in the chain.
    Box(
        modifier
            .size(200.dp, height)
            .clickableDebounce(onClick = onClick)
    ) {
        // A null text falls back to the app's continue string resource, and the centering is added
        // after whatever textModifier the caller passed.
        Text(
            text = text ?: stringResource(id = R.string.continue_),
            modifier = textModifier.align(Alignment.Center),
            color = color,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
