/*
 * Draws a white bottom-sheet card that presents one book and offers to start reading it or cancel.
 * ReadNowBottomSheet stacks a drag handle, the RecommendedNotch badge, the cover, genre, title,
 * author and two buttons in a centred column. Neither function holds state: both clicks go
 * straight to the caller's lambdas, so the host decides what starting or dismissing does. A null
 * book still lays out, because the cover URL and each text fall back to an empty string through
 * orEmpty.
 */
package gm.passion.app.ui.v2.compose.read_now

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.models.toFirstGenre
import gm.passion.app.ui.theme.BackgroundSecondary
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.IconDisabled
import gm.passion.app.ui.theme.Orange800
import gm.passion.app.ui.theme.TextAccent
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextTertiary
import gm.passion.app.ui.theme.Yellow75
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton

/**
 * Only the two top corners are rounded (44dp), so the card sits flush against the bottom edge.
 * Clip comes before background so the white fill takes that shape. The handle Spacer has no
 * content, and its size comes only from its 40x5dp modifiers; its padding is applied before the
 * size, so the 6dp gap stays outside the grey bar.
 */
@Composable
fun ReadNowBottomSheet(
    book: Book?,
    onStartReadingClicked: () -> Unit,
    onDismiss: () -> Unit
) = Column(
    Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 44.dp, topEnd = 44.dp))
        .background(Color.White),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // BottomSheet notch
    Spacer(modifier = Modifier
        .padding(top = 6.dp)
        .width(40.dp)
        .height(5.dp)
        .clip(RoundedCornerShape(100.dp))
        .background(IconDisabled),
    )

    // Recommended label
    RecommendedNotch(modifier = Modifier.padding(top = 20.dp))

    // Cover
    AsyncImage(
        model = book?.coverUrl.orEmpty(),
        contentDescription = "",
        modifier = Modifier
            .padding(top = 16.dp)
            .width(148.dp)
            .height(222.dp)
            .clip(RoundedCornerShape(6.dp)),
        placeholder = ColorPainter(BackgroundSecondary),
        contentScale = ContentScale.Crop,
    )

    // Genre
    Text(
        book?.toFirstGenre().orEmpty(), modifier = Modifier.padding(top = 12.dp),
        color = TextAccent, style = TextAppearanceV2.Headline3SerifSemiBold,
    )

    // Title
    Text(
        text = book?.name.orEmpty(), modifier = Modifier.padding(top = 4.dp),
        color = TextPrimary, textAlign = TextAlign.Center,
        style = TextAppearanceV2.Title2ExtraBold,
    )

    // Author
    Text(
        text = book?.author?.name.orEmpty(), modifier = Modifier.padding(top = 6.dp),
        color = TextTertiary, style = TextAppearanceV2.FootnoteMedium,
    )

    // Actions
    PrimaryButton(
        onStartReadingClicked, stringResource(id = R.string.app_start_reading),
        ButtonAccent,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
            .padding(horizontal = 20.dp),
        style = TextAppearanceV2.HeadlineBold,
    )
    // Padding modifiers placed around fillMaxWidth add up. The button gets 4dp + 8dp = 12dp above
    // it, 12dp below to close the sheet, and 20dp on each side to match the primary button's
    // width.
    TransparentButton(
        onDismiss, stringResource(id = R.string.app_cancel), TextPrimary,
        modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 8.dp, bottom = 12.dp),
    )
}

/**
 * The 111dp corner radius is more than half the 28dp height, so both ends are fully rounded into a
 * pill. The horizontal 10dp padding comes before the clip and background, so it acts as an outer
 * margin and does not make the yellow fill wider. The gap inside the fill comes from the icon's
 * 8dp start padding and the text's 8dp end padding. A tint of Color.Unspecified draws the star in
 * its own colours. The caller's modifier is applied first, so the sheet's 20dp top padding also
 * falls outside the badge.
 */
@Composable
fun RecommendedNotch(modifier: Modifier = Modifier) = Row(
    modifier
        .height(28.dp)
        .padding(horizontal = 10.dp)
        .clip(RoundedCornerShape(111.dp))
        .background(Yellow75),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Star
    Icon(painterResource(R.drawable.ic_star), "", Modifier.padding(start = 8.dp, end = 4.dp), tint = Color.Unspecified)

    // Recommended
    Text(
        text = stringResource(id = R.string.app_recommended), modifier = Modifier
            .padding(end = 8.dp),
        color = Orange800, style = TextAppearanceV2.Caption2Bold,
    )
}
