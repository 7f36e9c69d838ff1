/*
 * Renders a rounded card listing subscription benefits in Jetpack Compose: a header, a fixed list
 * of benefit rows, a gift row and a close button. UnlockOverlayBenefitsDialog builds the card and
 * calls BenefitRow once per entry, handing down its primary text color so the header and every row
 * share it. The close button just invokes the caller's onCloseClick, and neither composable holds
 * any state of its own.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.TransparentButton

/**
 * Draws one benefit line as an icon and a text 24dp apart, centered vertically. The caller's
 * modifier is applied first, so any padding it carries sits outside the full width and the 8dp
 * vertical padding.
 */
@Composable
fun BenefitRow(
    @StringRes benefitTextRes: Int,
    @DrawableRes iconRes: Int = gm.passion.app.R.drawable.ic_add,
    modifier: Modifier = Modifier,
    primaryTextColor: Color,
    iconTint: Color? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null iconTint becomes Color.Unspecified, which draws the drawable in its own colors
        // instead of tinting it. The gift row relies on this. The null content description makes
        // the icon decorative, so only the text is read out.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconTint ?: Color.Unspecified
        )

        Text(
            text = stringResource(id = benefitTextRes),
            style = TextAppearanceV2.HeadlineMedium,
            color = primaryTextColor
        )
    }
}

@Composable
fun UnlockOverlayBenefitsDialog(
    headerText: String,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    onCloseClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {

        // Padding comes before background, so the 28dp margin stays transparent around the rounded
        // card rather than being filled with backgroundColor.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(28.dp)
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(24.dp))
        ) {
            // The 28dp start padding matches the start padding given to each BenefitRow, which
            // lines the header text up with the row icons.
            Text(
                text = headerText,
                style = TextAppearanceV2.Title1LargeExtraBold,
                color = primaryTextColor,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(start = 28.dp, top = 32.dp, bottom = 20.dp),
            )

            // List order sets display order. No iconRes is passed, so each of these rows gets the
            // default ic_add icon and the same green tint. A new benefit needs only a string
            // resource added here.
            listOf(
                gm.passion.app.R.string.early_access,
                gm.passion.app.R.string.exclusive_content,
                gm.passion.app.R.string.your_collection,
                gm.passion.app.R.string.collection_reminders,
                gm.passion.app.R.string.flexible_payment_options,
                gm.passion.app.R.string.no_ads,
                gm.passion.app.R.string.friend_coins_up_to_12,
                gm.passion.app.R.string.audio_books_for_75_percent_off,
                gm.passion.app.R.string.audio_sub_benefit_all_chapters
            ).forEach { benefitTextRes ->
                BenefitRow(
                    benefitTextRes = benefitTextRes,
                    modifier = Modifier.padding(start = 28.dp),
                    primaryTextColor = primaryTextColor,
                    iconTint = colorResource(id = gm.passion.app.R.color.green)
                )
            }

            // Give this as a gift
            BenefitRow(
                modifier = Modifier.padding(start = 28.dp, bottom = 20.dp),
                benefitTextRes = gm.passion.app.R.string.give_this_as_a_gift,
                iconRes = gm.passion.app.R.drawable.ic_gift,
                primaryTextColor = primaryTextColor,
                iconTint = null
            )

            // align(CenterHorizontally) overrides the column's Start alignment for this button
            // alone. Its top and bottom padding adds to the 20dp bottom padding of the gift row
            // above.
            TransparentButton(
                onClick = onCloseClick,
                text = stringResource(gm.passion.app.R.string.got_it),
                color = primaryTextColor,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = 10.dp, bottom = 20.dp)
            )
        }
    }
}
