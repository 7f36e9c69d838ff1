/*
 * Draws the rate-us bottom sheet: a drag handle, a title, a description, a star bar and a cancel
 * button. A star tap is saved in selectedRating so the bar redraws with it. A coroutine then
 * reports the tap to onAppRated after a short pause, and its Job is kept in pendingRating so the
 * next tap can cancel it. Both callbacks do nothing by default, so the caller decides what closes
 * the sheet.
 */
package gm.passion.app.ui.v2.engage_user_reviews.rate_us

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.IconDisabled
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.TransparentButton
import gm.passion.app.ui.v2.review.StarRatingBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LocalRateUsBottomSheetScreen(
    onDismiss: () -> Unit = {},
    onAppRated: (rating: Int) -> Unit = {}
) {
    // Rating the bar shows. It starts at 0 and changes only in the tap handler below.
    val selectedRating = remember {
        mutableIntStateOf(0)
    }
    val coroutineScope = rememberCoroutineScope()
    // Job of the latest tap's delayed report, null until the first tap. It is remembered so a
    // recomposition does not lose it.
    val pendingRating = remember {
        mutableStateOf<Job?>(null)
    }
    // Only the top corners are rounded. The navigation-bar inset is padded inside the white
    // background, so the cancel button stays above the system bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 44.dp,
                    topEnd = 44.dp,
                )
            )
            .background(Color(0xFFFFFFFF))
            .windowInsetsPadding(WindowInsets.navigationBars),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 40 by 5 dp pill drawn as the sheet's drag handle.
        Spacer(
            modifier = Modifier
                .padding(top = 6.dp)
                .width(width = 40.dp)
                .height(height = 5.dp)
                .clip(shape = RoundedCornerShape(size = 100.dp))
                .background(color = IconDisabled)
        )
        Text(
            modifier = Modifier
                .padding(
                    top = 36.dp,
                ),
            text = stringResource(R.string.local_rate_us_title),
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Title1ExtraBold,
            color = TextPrimary
        )
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 20.dp),
            text = stringResource(R.string.local_rate_us_description),
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Headline2Regular,
            color = TextSecondary
        )
        // Every tap cancels the report still pending from an earlier tap, so quick repeated taps
        // reach onAppRated once, with the last tap's value, which is the one left shown.
        StarRatingBar(
            modifier = Modifier.padding(top = 20.dp),
            rating = selectedRating.intValue,
        ) {
            // Show the chosen rating briefly before reporting it
            pendingRating.value?.cancel()
            // The rating is set before the delay, so the stars change at once even if the job is
            // cancelled. For taps on 3 then 5 within 100 ms, the first job shows 3 and is
            // cancelled during its delay, and the second shows 5 and calls onAppRated(5). Leaving
            // composition within the 100 ms also cancels the report, because the scope comes from
            // rememberCoroutineScope.
            pendingRating.value = coroutineScope.launch {
                selectedRating.intValue = it
                delay(100)
                onAppRated(it)
            }
        }
        // Calls onDismiss without touching the rating or the pending job.
        TransparentButton(
            onClick = onDismiss,
            text = stringResource(R.string.common_cancel),
            color = TextPrimary,
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 8.dp)
        )
    }
}
