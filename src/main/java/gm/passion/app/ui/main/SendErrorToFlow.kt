/*
 * Hands an error to the shared error use case inside the view model's coroutine scope.
 */
package gm.passion.app.ui.main

import androidx.lifecycle.viewModelScope
import gm.passion.app.models.ErrorDataClass
import kotlinx.coroutines.launch

fun MainViewModel.sendErrorToFlow(error: ErrorDataClass) {
    viewModelScope.launch {
        with(errorsFlowUseCase) { error.updateErrorMessageList() }
    }
}
