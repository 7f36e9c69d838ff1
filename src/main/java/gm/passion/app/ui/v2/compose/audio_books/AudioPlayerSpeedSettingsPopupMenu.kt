/*
 * Shows playback speeds as a dropdown menu whose open state comes entirely from popupState, so
 * closing and choosing only report back through onDismissRequest and onItemSelected. The caller
 * must change popupState and the isSelected flags itself. Each entry in playerSpeedList becomes
 * one menu item, in list order, labelled from its speed and marked with a tick when selected, with
 * dividers between neighbouring items.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.ui.theme.Grey50
import gm.passion.app.ui.theme.White80

@Composable
fun AudioPlayerSpeedSettingsPopupMenu(
    popupState: Boolean,
    onDismissRequest: () -> Unit,
    playerSpeedList: List<AudioPlayerSpeedSelected>,
    onItemSelected: (AudioPlayerSpeedSelected) -> Unit
) {
    DropdownMenu(
        expanded = popupState,
        onDismissRequest = {
            onDismissRequest()
        },
        modifier = Modifier.background(White80),
    ) {
        playerSpeedList.forEachIndexed { index, playerSpeed ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = "${playerSpeed.speed.text}${if(playerSpeed.speed.isDefault) "(Default)" else ""}",
                        modifier = Modifier.padding(start = 0.dp)
                    ) },
                onClick = {
                    onItemSelected(playerSpeed)
                },
                leadingIcon = {
                    if(playerSpeed.isSelected){
                        // Only selected entries draw the tick; other entries leave the leading
                        // slot empty.
                        Icon(
                            painter = painterResource(id = R.drawable.tick_green_icon),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 0.dp, end = 8.dp)
                        )
                    }
                },
                contentPadding = PaddingValues(start = 10.dp, end = 30.dp),
            )
            // Dividers go only between items, so three speeds give two dividers and one speed
            // gives none.
            if (index != playerSpeedList.lastIndex) {
                HorizontalDivider(
                    color = Grey50
                )
            }
        }
    }
}
