/*
 * Marks every network bottom-banner error in the shared error state as completed and leaves other
 * error types untouched. Nothing is written unless at least one such banner is still pending.
 */
package gm.passion.app.ui.main

import androidx.lifecycle.viewModelScope
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun MainViewModel.setNetworkBannerErrorCompleted() {
    viewModelScope.launch {
        val errorsState = errorsFlowUseCase.errorsState
        // This check reads a snapshot, while the update below recomputes from the latest state.
        val updatedErrors = errorsState.value.displayErrorsList.filter {
            it.type == ErrorMessageType.NETWORK_BOTTOM_BANNER && !it.completed
        }

        // Only touch the state when a network banner is still pending
        if (updatedErrors.isNotEmpty()) {
            errorsState.update { state ->
                val newErrors = state.displayErrorsList.map { error ->
                    if (error.type == ErrorMessageType.NETWORK_BOTTOM_BANNER) {
                        // Every banner of this type is marked, including ones already completed.
                        error.copy(completed = true)
                    } else {
                        error
                    }
                }

                state.copy(displayErrorsList = newErrors)
            }
        }
    }
}
