/*
 * Lays out the adult-content alert as a centred column: an image, a title, a description and two
 * full-width buttons. Each button gets an AdultContentAlertBottomSheetClick bound to the same
 * scope and sheet state. A tap therefore first hides the sheet and only then runs the caller's
 * positive or negative callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package gm.passion.app.ui.v2.compose.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton

import kotlinx.coroutines.CoroutineScope

/**
 * Declared on ColumnScope, so it can only be called inside a column, such as a sheet's content
 * slot. The passed scope runs the hide coroutines, so cancelling it also drops the pending
 * callback.
 */
@Composable
fun ColumnScope.AdultContentAlertBottomSheetContent(
    bottomPadding: Dp,
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
    onPositiveOptionClick: () -> Unit,
    onNegativeOptionClick: () -> Unit
) {
        // The navigation bar inset is applied first and bottomPadding is added below it. For
        // example, bottomPadding 16.dp leaves the inset plus 16.dp under the negative button.
        val col = Modifier.fillMaxWidth().navigationBarsPadding().then(Modifier.padding(bottom = bottomPadding))
        Column(modifier = col, horizontalAlignment = Alignment.CenterHorizontally) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(id = R.drawable.ic_adult_content_alert_image), contentDescription = null, modifier = Modifier.padding(top = 20.dp).size(116.dp))
            Text(text = stringResource(R.string.adult_content_alert_title), modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp), style = TextAppearanceV2.Title1ExtraBold, color = TextPrimary, textAlign = TextAlign.Center)
            Text(text = stringResource(R.string.adult_content_alert_description), modifier = Modifier.padding(horizontal = 20.dp), style = TextAppearanceV2.Headline2Regular, color = TextPrimary, textAlign = TextAlign.Center)
            // Variant 0 selects hideThenPositive. The 32.dp top padding separates the buttons from
            // the description text.
            PrimaryButton(onClick = AdultContentAlertBottomSheetClick(scope, modalBottomSheetState, onPositiveOptionClick, 0), text = stringResource(R.string.adult_content_alert_positive_button), color = colorResource(id = R.color.black), modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 8.dp), style = TextAppearanceV2.HeadlineBold)
            // Variant 1 selects hideThenNegative, which runs onNegativeOptionClick after the sheet
            // is hidden.
            TransparentButton(onClick = AdultContentAlertBottomSheetClick(scope, modalBottomSheetState, onNegativeOptionClick, 1), text = stringResource(R.string.adult_content_alert_negative_button), color = TextPrimary, modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 5.dp), textStyle = TextAppearanceV2.HeadlineBold)
        }
}
