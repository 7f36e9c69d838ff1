/*
 * Draws the small rounded handle bar shown at the top of a bottom sheet, in the disabled icon
 * colour.
 */
package gm.passion.app.ui.v2.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import gm.passion.app.ui.theme.IconDisabled

@Composable
fun DefaultTopNotchBottomSheet(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and clip runs before background so the colour fills only
    // the 40 by 5 pill shape.
    Spacer(
        modifier = modifier
            .width(40.dp)
            .height(5.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(color = IconDisabled)
    )
}
