/*
 * Supplies two ready-made composable lambdas for a bottom sheet's top area: a small rounded bar
 * used as a drag handle, and the "make us better" headline text. As top-level vals, each lambda is
 * a single instance that can be passed straight into composable slots.
 */
package gm.passion.app.ui.v2.engage_user_reviews.make_us_better

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.ui.theme.IconDisabled
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextQuarternary

/**
 * Padding comes first, so the 6dp gap stays outside the clipped, colored area. The 100dp corner
 * radius is larger than half the 5dp height, which turns the bar into a pill.
 */
val dragHandle: @Composable () -> Unit = { Spacer(Modifier.padding(top = 6.dp).width(40.dp).height(5.dp).clip(
    RoundedCornerShape(100.dp)).background(IconDisabled)) }

/**
 * The headline is resolved from resources during composition, so it follows the current locale.
 */
val headline: @Composable () -> Unit = { Text(
    text = stringResource(R.string.headline_make_us_better_bottom_sheet),
    color = TextQuarternary,
    style = TextAppearanceV2.HeadlineRegular
) }
