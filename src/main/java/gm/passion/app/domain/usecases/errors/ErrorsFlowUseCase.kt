/*
 * Holds the list of error messages to show as a state flow. A new error built from an
 * ErrorDataClass is appended only when no uncompleted error of its type is queued. Marking an
 * error displayed sets its completed flag by id, which lets a later error of that type be queued
 * again.
 */
package gm.passion.app.domain.usecases.errors

import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.ErrorMessage
import gm.passion.app.models.ErrorMessageState

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ErrorsFlowUseCase {
    val _errorsState = MutableStateFlow(ErrorMessageState())
    val errorsState = _errorsState

    fun markErrorDisplayed(error: ErrorMessage) {
        _errorsState.update {
            val uiErrorsToDisplay =
                it.displayErrorsList.map { e ->
                    if (e.id == error.id) {
                        // Shown entries stay in the list with only the flag changed, so the
                        // same-type check skips them.
                        e.copy(completed = true)
                    } else {
                        e
                    }
                }
            return@update it.copy(uiErrorsToDisplay)
        }
    }

    fun ErrorDataClass.updateErrorMessageList() {
        val newError = ErrorMessage(
            id = UUID.randomUUID().mostSignificantBits,
            errorMessage = message ?: "",
            type = type,
            completed = false,
        )

        //Check if an undisplayed error of the same type is already in the list
        val undisplayedErrorsWithSameType = _errorsState.value.displayErrorsList.filter {
            it.type == newError.type && !it.completed
        }
        if (undisplayedErrorsWithSameType.isEmpty()) {
            //Add the error to the list of undisplayed errors
            _errorsState.update {
                return@update it.copy(
                    displayErrorsList = it.displayErrorsList + newError,
                )
            }
        }
    }
}
