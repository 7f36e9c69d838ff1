/*
 * Draws a close control: a 48 dp IconButton that centres a 24 dp close drawable tinted with
 * iconTint and passes clicks to onCloseClick.
 */
package gm.passion.app.ui.v2.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.IconPrimary

@Composable
fun CloseIconButton(
    modifier: Modifier = Modifier,
    iconTint: Color = IconPrimary,
    onCloseClick: () -> Unit
) {
    // The 48 dp size is added after the caller's modifier and keeps the touch target larger than
    // the 24 dp icon.
    IconButton(
        modifier = modifier.size(48.dp),
        onClick = onCloseClick
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
    }
}
