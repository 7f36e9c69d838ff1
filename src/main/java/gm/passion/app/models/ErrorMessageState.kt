/*
 * Wraps the list of error messages to display, which is empty by default.
 */
package gm.passion.app.models

data class ErrorMessageState(
    val displayErrorsList: List<ErrorMessage> = emptyList(),
)
