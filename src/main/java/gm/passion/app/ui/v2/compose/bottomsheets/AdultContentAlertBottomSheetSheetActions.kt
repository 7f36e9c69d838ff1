/*
 * Each helper suspends until the sheet's hide animation completes and only then runs its callback.
 * The action therefore fires after the sheet is closed, and is skipped if the hide is cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package gm.passion.app.ui.v2.compose.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun hideThenPositive(
    modalBottomSheetState: SheetState,
    onPositiveOptionClick: () -> Unit
) {
    modalBottomSheetState.hide()
    onPositiveOptionClick()
}

suspend fun hideThenNegative(
    modalBottomSheetState: SheetState,
    onNegativeOptionClick: () -> Unit
) {
    modalBottomSheetState.hide()
    onNegativeOptionClick()
}
