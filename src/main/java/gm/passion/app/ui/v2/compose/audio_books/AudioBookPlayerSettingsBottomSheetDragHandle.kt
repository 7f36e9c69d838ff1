/*
 * Draws the settings bottom sheet's drag handle as a 40 by 4 dp bar filled with the IconDisabled
 * color, set 12 dp below the top.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import gm.passion.app.ui.theme.IconDisabled

internal object AudioBookPlayerSettingsBottomSheetDragHandle {

    val content = @Composable {
        // Padding is first in the modifier chain, so the 12.dp gap lies outside the bar. The whole
        // element takes 12 + 4 = 16.dp of height and 40.dp of width.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(40.dp)
                .height(4.dp)
                .background(IconDisabled)
                .clip(RoundedCornerShape(100.dp))
        )
    }
}
