/*
 * Shows a modal bottom sheet of audiobook player settings with two rows: a tappable "about" item
 * and a switch for a slowed-down effect. The caller owns dismissal and the real switch value,
 * while the sheet keeps its own copy of the switch state, taken from the parameter when it is
 * first composed. Dragging the sheet away or tapping outside it calls onDismiss directly. Tapping
 * the item first animates the sheet closed, then calls onDismiss and then onAboutStoryClicked.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.IconDisabled
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioBookSettingsBottomSheet(
    switchState: Boolean,
    onSwitchChanged: (Boolean) -> Unit,
    onAboutStoryClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The scope belongs to this composition. It is needed because the click handler cannot
    // suspend, but hiding the sheet is a suspending animation.
    val coroutineScope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet opens at full height and hide() goes straight to
    // hidden, with no half-height stop.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = { onDismiss() }, // Forward dismiss events
        sheetState = modalBottomSheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        // Only the bottom insets of the sheet are applied
        contentWindowInsets = { BottomSheetDefaults.windowInsets.only(WindowInsetsSides.Bottom) }
    ) {
        // Both rows sit in this column, so its 28dp side padding applies to them both.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 28.dp)
        ) {
            // This source is paired with indication = null below, so taps on the item show no
            // ripple. It is remembered so that recomposition does not replace it.
            val source = remember { MutableInteractionSource() }

            Box(modifier = Modifier
                .padding(top = 34.dp, bottom = 14.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = source,
                    indication = null,
                    role = Role.Button
                ) {
                    // Close the sheet first, then report the click
                    coroutineScope
                        .launch { modalBottomSheetState.hide() }
                        .invokeOnCompletion {
                            // invokeOnCompletion runs when hide() finishes and also when the
                            // launched job is cancelled, so these callbacks fire in both cases.
                            // onDismiss runs first, so the caller can drop the sheet before it
                            // reacts to the click.
                            onDismiss()
                            onAboutStoryClicked()
                        }
                }) {
                Text(
                    text = stringResource(R.string.about_playing_story),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = TextAppearanceV2.HeadlineSemiBold,
                    color = TextPrimary
                )
            }
            // SpaceBetween pushes the label to the start and the switch to the end of the
            // full-width row.
            Row(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 40.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.slowed_down_effect),
                    color = TextPrimary,
                    style = TextAppearanceV2.HeadlineSemiBold
                )

                // remember has no key here, so switchState is read only on first composition.
                // Later changes to the parameter are not shown while the sheet stays composed.
                val switchData = remember {
                    mutableStateOf(switchState)
                }

                // A tap reports the requested value to the caller and then flips the local copy.
                // For example, tapping while unchecked calls onSwitchChanged(true), and the local
                // value goes from false to true.
                Switch(
                    checked = switchData.value,
                    onCheckedChange = {
                        onSwitchChanged(it)
                        switchData.value = switchData.value.not()
                    },
                    thumbContent = {
                        if (switchData.value) {
                            // The thumb is a white 30dp circle in both branches, so only the track
                            // and border colors set below tell checked from unchecked.
                            Box(
                                modifier = Modifier
                                    .size(30.dp, 30.dp)
                                    .clip(CircleShape)
                                    .background(Color.White)
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .size(30.dp, 30.dp)
                                    .clip(CircleShape)
                                    .background(Color.White)
                            )
                        }
                    },
                    modifier = Modifier
                        .size(51.dp, 31.dp),
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = ButtonAccent,
                        checkedBorderColor = ButtonAccent,
                        uncheckedTrackColor = IconDisabled,
                        uncheckedBorderColor = IconDisabled,
                    )
                )
            }
        }
    }
}
