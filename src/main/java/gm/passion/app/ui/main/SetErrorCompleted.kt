/*
 * Marks one error as displayed through the error use case, launched in the view model's scope.
 */
package gm.passion.app.ui.main

import androidx.lifecycle.viewModelScope
import gm.passion.app.models.ErrorMessage
import kotlinx.coroutines.launch

fun MainViewModel.setErrorCompleted(error: ErrorMessage) {
    viewModelScope.launch {
        errorsFlowUseCase.markErrorDisplayed(error)
    }
}
