/*
 * Holds an error text with its id and type, plus a completed flag that is false by default.
 */
package gm.passion.app.models

import gm.passion.app.domain.usecases.errors.ErrorMessageType

data class ErrorMessage(
    val id: Long,
    val errorMessage: String,
    val type: ErrorMessageType,
    val completed: Boolean = false,
)
