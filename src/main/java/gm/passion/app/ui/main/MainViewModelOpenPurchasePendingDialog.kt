/*
 * Marks the given error as displayed and then, in the same coroutine, publishes the
 * purchase-pending dialog destination with an empty bundle.
 */
package gm.passion.app.ui.main

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.models.ErrorMessage
import kotlinx.coroutines.launch

internal fun MainViewModel.openPurchasePendingDialog(errorMessage: ErrorMessage) {
    viewModelScope.launch {
        errorsFlowUseCase.markErrorDisplayed(errorMessage)

        _navigationFlow.value = R.id.purchasePendingDialog to bundleOf()
    }
}
