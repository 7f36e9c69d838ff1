/*
 * Draws a pill-shaped, tinted button with centred white text, in two overloads: one takes styled
 * text with inline content, the other plain text with optional alignment and a settable height.
 * Both build the same modifier chain on a Box, so a disabled button is drawn at half opacity and
 * passes enabled = false to clickableDebounce along with onClick.
 */
package gm.passion.app.ui.v2.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gm.passion.app.ui.theme.White
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.utils.clickableDebounce


/**
 * Fixed at 48 dp tall; inlineContentMap supplies the content drawn for inline-content placeholders
 * inside text.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: AnnotatedString,
    inlineContentMap : Map<String, InlineTextContent>,
    color: Color,
    modifier: Modifier = Modifier,
    style: TextStyle = TextAppearanceV2.FootnoteExtraBold,
    enabled: Boolean = true,
    textModifier: Modifier = Modifier
) {
    // Alpha comes first in the chain, so the 0.5 opacity for a disabled button also dims the
    // rounded background, not only the text; the caller's modifier is applied before all of these
    // steps.
    Box(
        modifier = modifier
            .alpha(if(enabled) 1f else 0.5f)
            .background(color, RoundedCornerShape(30.dp))
            .height(48.dp)
            .defaultMinSize(minWidth = 50.dp)
            .clickableDebounce(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = textModifier,
            color = White,
            inlineContent = inlineContentMap,
            style = style
        )
    }
}

/**
 * Plain-text overload; a null textAlign leaves alignment to the Text default, and height replaces
 * the fixed 48 dp of the other overload.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TextStyle = TextAppearanceV2.FootnoteExtraBold,
    enabled: Boolean = true,
    textModifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    height: Dp = 48.dp,
) {
    Box(
        modifier = modifier
            .alpha(if(enabled) 1f else 0.5f)
            .background(color, RoundedCornerShape(30.dp))
            .height(height)
            .defaultMinSize(minWidth = 50.dp)
            .clickableDebounce(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // White is passed as color alongside style, so any colour inside the style does not set
        // the text colour here.
        Text(
            text = text,
            modifier = textModifier,
            color = White,
            textAlign = textAlign,
            style = style
        )
    }
}
