/*
 * Whether a reminder popup shows, together with an hours count for it.
 */
package gm.passion.app.models

data class ReminderPopupUiState(
    val show: Boolean,
    val hours: Int
)
