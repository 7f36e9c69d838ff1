/*
 * Draws the playback speed label inside a row and, when a speed list is present, attaches the
 * speed popup menu. The popup's visibility lives in popupMenuState, which the caller shares.
 * Picking a speed updates the local label, closes the popup and then notifies
 * onSelectedNewTrackSpeed.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.ui.AlbertSans
import gm.passion.app.ui.theme.TextPrimary

/**
 * Content of the playback speed button: shows the selected speed and its popup menu.
 */
class FooterControlsSpeedButtonContent(
    private val selectedSpeedList: List<AudioPlayerSpeedSelected>?,
    private val popupMenuState: MutableState<Boolean>,
    private val onSelectedNewTrackSpeed: (AudioPlayerSpeedSelected) -> Unit
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // This is computed only on first composition, so later changes to selectedSpeedList do not
        // reset the label. A non-null list needs a selected entry, because first with a predicate
        // throws otherwise.
        val speedText: MutableState<String?> = remember {
            mutableStateOf(
                selectedSpeedList?.first { it.isSelected }?.speed?.text
            )
        }

        // A null list or a null speed text shows "1x".
        val text = speedText.value ?: "1x"
        Text(
            text = text,
            modifier = Modifier,
            color = TextPrimary,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AlbertSans,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )

        // Without a list there is nothing to choose from, so only the label is drawn.
        if (selectedSpeedList != null) {
            // The arguments are positional: visibility, dismiss (which only hides the popup), the
            // list, then the pick handler.
            AudioPlayerSpeedSettingsPopupMenu(
                popupMenuState.value,
                { popupMenuState.value = false },
                selectedSpeedList,
                remember(speedText, popupMenuState, onSelectedNewTrackSpeed) {
                    { selected: AudioPlayerSpeedSelected ->
                        speedText.value = selected.speed?.text
                        // The label is changed before the callback runs, so it shows the pick even
                        // if the callback does not recompose this content.
                        popupMenuState.value = false
                        onSelectedNewTrackSpeed(selected)
                    }
                }
            )
        }
    }
}
