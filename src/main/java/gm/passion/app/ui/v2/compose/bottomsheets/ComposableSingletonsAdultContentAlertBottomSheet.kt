/*
 * Keeps the drag handle lambda as one top-level value instead of recreating it.
 */
package gm.passion.app.ui.v2.compose.bottomsheets

import androidx.compose.runtime.Composable

val adultContentAlertDragHandle: @Composable () -> Unit = { AdultContentAlertBottomSheetDragHandle() }
