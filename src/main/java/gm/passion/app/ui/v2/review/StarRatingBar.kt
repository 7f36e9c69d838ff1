/*
 * Shows a row of maxStars star icons, active up to rating and inactive after it, and reports a
 * tapped star's 1-based number through onRatingChanged. It keeps no rating of its own, so the
 * caller must store the value and pass it back for the row to change.
 */
package gm.passion.app.ui.v2.review

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gm.passion.app.R

@Composable
fun StarRatingBar(
    modifier: Modifier = Modifier,
    maxStars: Int = 5,
    rating: Int,
    onRatingChanged: (Int) -> Unit,
) {
    Row(
        modifier = modifier.selectableGroup(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With rating 3 and maxStars 5, stars 1 to 3 are active; rating 0 leaves all inactive.
        for (star in 1..maxStars) {
            val isSelected = star <= rating
            val painter = painterResource(
                id = if (isSelected) R.drawable.ic_ad_rating_active else R.drawable.ic_ad_rating_inactive,
            )
            // Each star remembers its own interaction source; since indication is null, taps show
            // no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // The Unspecified tint keeps the drawables' own colours, and selectable gives each
            // star selected semantics within the row's selectableGroup.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .selectable(
                        selected = isSelected,
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onRatingChanged(star) },
                    )
                    .padding(horizontal = 9.dp, vertical = 8.dp)
                    .width(30.dp)
                    .height(30.dp),
                tint = Color.Unspecified,
            )
            // The gap goes only between stars, with none after the last.
            if (star < maxStars) Spacer(Modifier.width(4.dp))
        }
    }
}
