/*
 * Renders a pill-shaped social-login button with an icon and a label. SocialLoginButtonColors
 * supplies the button's background and content colors and the label color. Its border color is
 * drawn only when isOutlined is true. Width is capped at 350 dp and height is at least 50 dp.
 */
package gm.passion.app.ui.v2.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import gm.passion.app.ui.theme.TextAppearanceV2

@Composable
fun SocialButton(
    text: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    colors: SocialLoginButtonColors = SocialLoginButtonColors(),
    isOutlined: Boolean = true,
    onClick: () -> Unit
) {
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colors.backgroundColor,
        contentColor = colors.contentColor
    )
    // A value of 100 means 100 percent corners, which are clamped to half the shorter side, so a
    // 50 dp tall button gets fully round 25 dp ends.
    val shape = RoundedCornerShape(100)
    // Determine border based on isOutlined
    val border = if (isOutlined) {
        BorderStroke(width = 1.dp, colors.borderColor)
    } else {
        // A null border draws no outline and leaves only the filled container.
        null
    }
    Button(
        onClick = onClick,
        modifier = modifier
            .widthIn(max = 350.dp)
            .defaultMinSize(minHeight = 50.dp),
        shape = shape,
        colors = buttonColors,
        border = border
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the Text beside it already labels the button.
            // ContentScale.Inside shrinks a larger painter to fit 24 dp but never enlarges a
            // smaller one.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Inside
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = text,
                color = colors.contentColor,
                style = TextAppearanceV2.HeadlineBold
            )
        }
    }
}
