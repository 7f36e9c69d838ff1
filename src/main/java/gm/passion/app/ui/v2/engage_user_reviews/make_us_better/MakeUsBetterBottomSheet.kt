/*
 * Shows a modal bottom sheet that collects free-text feedback and offers a submit and a defer
 * action. The caller owns the text: it passes the current value in and receives each edit through
 * onValueChanged, so the field shows only what the caller feeds back. Both buttons first animate
 * the sheet closed in a coroutine and only then run their callback, while a swipe or outside tap
 * goes to onDismissRequest instead. Below API 30 the keyboard is handled with different insets and
 * padding than on newer versions.
 */
package gm.passion.app.ui.v2.engage_user_reviews.make_us_better

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.BackgroundSecondary
import gm.passion.app.ui.theme.BorderTextField
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextQuarternary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.v2.buttons.PrimaryButton
import gm.passion.app.ui.v2.buttons.TransparentButton
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MakeUsBetterBottomSheet(
    onDismissRequest: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onMaybeLater: () -> Unit = {},
    onValueChanged: (String) -> Unit = {},
    value: String = "",
) {
    // The scope is tied to this composable, so if the sheet leaves composition during a hide
    // animation, that coroutine is cancelled and the button's callback is not called.
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded the sheet opens straight to full height and has no half-expanded
    // stop, so hide() goes from expanded directly to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Before Android 11 the sheet follows the keyboard through the ime insets
    val windowInset = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        WindowInsets.ime
    } else {
        // On API 30 and above the sheet content is inset only by the navigation bar.
        WindowInsets.navigationBars
    }

    // Starts as the empty Modifier so that on API 30 and above the .then() in the Column adds
    // nothing.
    var moderateModifier: Modifier = Modifier

    // Below API 30 the column also gets a fixed 30 dp bottom padding plus imePadding, so the
    // buttons keep a gap above the keyboard.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        moderateModifier = moderateModifier
            .padding(bottom = 30.dp)
            .imePadding()
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { windowInset }
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .then(moderateModifier)
        ) {
            Text(
                text = stringResource(R.string.make_us_better_title),
                color = TextPrimary,
                style = TextAppearanceV2.Title1ExtraBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 36.dp)
            )

            Text(
                text = stringResource(R.string.make_us_better_description),
                style = TextAppearanceV2.Headline2Regular,
                color = TextSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        start = 20.dp,
                        end = 20.dp
                    )
            )

            // The field is controlled: value comes from the caller and each edit is forwarded
            // unchanged. ImeAction.Done only sets the keyboard key, and no keyboardActions are
            // given, so pressing it does not submit. minLines = 6 keeps the box at least six lines
            // tall even when empty.
            TextField(
                value = value,
                onValueChange = onValueChanged,
                shape = RoundedCornerShape(20.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                textStyle = TextAppearanceV2.HeadlineRegular.copy(color = TextPrimary),
                placeholder = { Text(text = stringResource(R.string.make_us_better_placeholder)) },
                minLines = 6,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = TextPrimary,
                    unfocusedTextColor = TextPrimary,
                    focusedContainerColor = BackgroundSecondary,
                    unfocusedContainerColor = BackgroundSecondary,
                    disabledContainerColor = BackgroundSecondary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = TextQuarternary,
                    unfocusedPlaceholderColor = TextQuarternary,
                    disabledPlaceholderColor = TextQuarternary
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 24.dp)
                    .border(
                        border = BorderStroke(
                            width = 1.dp,
                            color = BorderTextField,
                        ),
                        shape = RoundedCornerShape(20.dp)
                    )
            )

            // Enabled as soon as value has any character, so a single space is enough to submit.
            PrimaryButton(
                onClick = {
                    coroutineScope.launch {
                        // hide() suspends until the slide-out animation ends, so onSubmit runs
                        // only after the sheet is out of view.
                        sheetState.hide()
                        onSubmit.invoke()
                    }
                },
                text = stringResource(R.string.make_us_better_primary_button_title),
                style = TextAppearanceV2.HeadlineBold,
                color = ButtonAccent,
                enabled = value.isNotEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .padding(horizontal = 20.dp)
            )

            // Same order as submit: the sheet hides first, then onMaybeLater runs, and this button
            // is always enabled whatever the text.
            TransparentButton(
                onClick = {
                    coroutineScope.launch {
                        sheetState.hide()
                        onMaybeLater.invoke()
                    }
                },
                text = stringResource(R.string.maybe_later),
                color = TextPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp)
                    .padding(horizontal = 20.dp)
            )
        }

    }
}
