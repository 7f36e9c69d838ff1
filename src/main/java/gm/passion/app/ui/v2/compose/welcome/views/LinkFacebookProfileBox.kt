/*
 * Draws a full-width rounded card that invites the user to link a Facebook profile. One row holds
 * a logo, a fixed title above a caption, and a trailing chevron. The whole card is the click
 * target, so a tap anywhere on it calls onClick. Callers may replace the caption. Otherwise it is
 * read from resources when the function composes.
 */
package gm.passion.app.ui.v2.compose.welcome.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.ui.theme.BackgroundSecondary
import gm.passion.app.ui.theme.IconQuarternary
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary

/**
 * The default for secondaryText can call stringResource because default values of a composable's
 * parameters are evaluated in composable context.
 */
@Composable
fun LinkFacebookProfileBox(
    secondaryText: String = stringResource(R.string.connect_with_facebook_connection_message),
    onClick: () -> Unit
) {

    // Both the card and the row ask for at least 60dp of height, so taller content stretches the
    // card instead of being clipped.
    Card (
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardColors(
            containerColor = BackgroundSecondary,
            contentColor = TextPrimary,
            disabledContainerColor = BackgroundSecondary,
            disabledContentColor = TextSecondary,
        )
    ) {
        // Every child carries a weight, so the row splits its whole width 2:8:1 and SpaceBetween
        // has no free space left to place. In a 330dp row the slots are 60, 240 and 30dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 12dp padding and 44dp size are measured inside the width that the 2f weight
            // grants.
            Image(
                painter = painterResource(id = R.drawable.link_facebook_profile_logo),
                contentDescription = "",
                modifier = Modifier
                    .padding(12.dp)
                    .size(44.dp)
                    .weight(2f)
            )

            // The 4dp spacedBy gap separates title and caption, and the pair is packed at the top
            // of the column.
            Column(
                modifier = Modifier
                    .weight(8f),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(R.string.connect_with_facebook_title),
                    color = TextPrimary,
                    style = TextAppearanceV2.Headline3SemiBold
                )

                // No maxLines is set, so a long caption wraps inside the column's weighted width.
                Text(
                    text = secondaryText,
                    color = TextSecondary,
                    style = TextAppearanceV2.Caption2Regular
                )
            }

            // End-only padding keeps the chevron off the card's rounded right edge.
            Icon(
                painter = painterResource(id = R.drawable.chevron),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(20.dp)
                    .weight(1f),
                tint = IconQuarternary
            )
        }
    }
}
