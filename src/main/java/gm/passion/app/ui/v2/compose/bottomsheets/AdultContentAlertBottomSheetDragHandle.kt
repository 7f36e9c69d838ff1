/*
 * Places the shared notch composable with 6.dp of top padding, giving the alert sheet its drag
 * handle.
 */
package gm.passion.app.ui.v2.compose.bottomsheets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import gm.passion.app.ui.v2.bottomsheet.DefaultTopNotchBottomSheet

// Notch drawn at the top of the sheet
@Composable
fun AdultContentAlertBottomSheetDragHandle() {
        DefaultTopNotchBottomSheet(modifier = Modifier.padding(top = 6.dp))
}
