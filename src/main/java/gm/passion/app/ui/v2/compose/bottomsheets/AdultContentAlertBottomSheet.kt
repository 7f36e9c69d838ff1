/*
 * Shows the adult-content notice as a modal bottom sheet that opens fully expanded, topped by a
 * notch drag handle. A dismiss request goes straight to onClose, while the agree and decline
 * callbacks reach the content together with the sheet state and a coroutine scope.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package gm.passion.app.ui.v2.compose.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp

/**
 * The adult-content notice: the reader agrees (18+) or declines; dismissing the sheet counts as
 * closing it. Each answer runs once the sheet has hidden.
 */
@Composable
fun AdultContentAlertBottomSheet(
    onAgree: () -> Unit = AdultContentAlertBottomSheetDefaultOnAgree,
    onNo: () -> Unit = AdultContentAlertBottomSheetDefaultOnNo,
    onClose: () -> Unit = AdultContentAlertBottomSheetDefaultOnClose,
) {
    // Kept across recompositions and cancelled once this composable leaves the composition.
    val scope = rememberCoroutineScope()
    // Skipping the partial state means the sheet is either fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        dragHandle = adultContentAlertDragHandle,
    ) {
        // The content gets the same sheetState as ModalBottomSheet, so both act on one sheet.
        AdultContentAlertBottomSheetContent(
            bottomPadding = 20.dp,
            scope = scope,
            modalBottomSheetState = sheetState,
            onPositiveOptionClick = onAgree,
            onNegativeOptionClick = onNo,
        )
    }
}
