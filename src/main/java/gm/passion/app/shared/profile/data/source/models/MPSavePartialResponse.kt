/*
 * Outcome of one save: a success flag and error text.
 */
package gm.passion.app.shared.profile.data.source.models

data class MPSavePartialResponse(
    val isSuccess: Boolean,
    val error: String,
)
