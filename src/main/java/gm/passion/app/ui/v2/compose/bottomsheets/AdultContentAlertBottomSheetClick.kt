/*
 * Acts as a button's onClick: each invoke launches a coroutine in the given scope that hides the
 * sheet and then runs the stored callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package gm.passion.app.ui.v2.compose.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdultContentAlertBottomSheetClick(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: SheetState,
    private val onPositiveOptionClick: () -> Unit,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Variant 0 belongs to the positive button, 1 to the negative one
        when (variant) {
            0 -> scope.launch { hideThenPositive(modalBottomSheetState, onPositiveOptionClick) }
            1 -> scope.launch { hideThenNegative(modalBottomSheetState, onPositiveOptionClick) }
        }
    }
}
