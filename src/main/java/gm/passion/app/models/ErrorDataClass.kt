/*
 * Ties an optional message, empty by default, to a screen id and an error type.
 */
package gm.passion.app.models

import gm.passion.app.domain.usecases.errors.ErrorMessageType

data class ErrorDataClass(
    val message: String? = "", val screenId: String, val type: ErrorMessageType
)
