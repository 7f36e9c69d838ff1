/*
 * Holds two Compose pieces for a completed pending purchase: a modifier that styles a bottom card,
 * and the card's content. Both read their colours from LocalThemedColors at composition time, so
 * the card follows the current theme.
 */
package gm.passion.app.ui.purchases.failstate.pending.complete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.compose.theme.LocalThemedColors

/** A bottom modal's card: full width, the top corners rounded, on the theme's background. */
@Composable
fun Modifier.bottomCornerRoundedClippedWithBackground(): Modifier {
    // Only the two top corners are rounded, by 24 dp. The same shape is used for the clip and the
    // background, so the fill never shows past the corners.
    val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    // fillMaxWidth comes before the clip, so the rounded area spans the full width. The function
    // is marked @Composable because it reads a composition local.
    return fillMaxWidth().clip(shape).background(LocalThemedColors.current.background, shape)
}

/** The pending purchase completed: a title, the description and Okay. */
@Composable
fun ShowViewMoreProductsDescription(description: String, onOkayClick: () -> Unit) {
    val colors = LocalThemedColors.current
    // Stacks the title, description and button, centred horizontally, inside 24 dp of padding on
    // every side.
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.purchase_pending_complete_title),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Title2ExtraBold
        )
        // The caller's description is shown as given, 8 dp below the title, in the secondary text
        // colour.
        Text(
            description,
            modifier = Modifier.padding(top = 8.dp),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Headline2Medium
        )
        // The button spans the full width, sits 24 dp below the description, and only calls
        // onOkayClick.
        PrimaryButton(
            onClick = onOkayClick,
            text = stringResource(R.string.purchase_okay),
            color = ButtonAccent,
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = TextAppearanceV2.HeadlineExtraBold
        )
    }
}
