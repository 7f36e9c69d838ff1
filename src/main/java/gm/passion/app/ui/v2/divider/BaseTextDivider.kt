/*
 * Draws a horizontal rule with a text label in its middle. A full-width row holds two equal-weight
 * dividers, each 1dp high, with the text between them and 16dp of padding on each side of the
 * text. The single color parameter tints both lines and the text, so they always match.
 */
package gm.passion.app.ui.v2.divider

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import gm.passion.app.ui.theme.DividerTertiary

@Composable
internal fun BaseTextDivider(
    text: String, modifier: Modifier = Modifier,
    color: Color = DividerTertiary,
    textStyle: TextStyle
) {
    // Centering vertically keeps the 1dp lines level with the middle of the text, not its top.
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        // Both dividers take weight 1f, so they share the space left after the text equally. In a
        // 360dp row with 100dp of text plus 32dp of padding, each line gets 114dp.
        Divider(
            color = color, modifier = Modifier
                .weight(1f)
                .height(1.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = color,
            style = textStyle
        )


        // This must keep the same weight as the first divider, or the label moves off center.
        Divider(
            color = color, modifier = Modifier
                .weight(1f)
                .height(1.dp)
        )
    }
}
