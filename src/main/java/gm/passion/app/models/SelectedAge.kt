/*
 * Pairs a user age with a selection flag that can change in place.
 */
package gm.passion.app.models

data class SelectedAge(
    val age: UserAge,
    var selected: Boolean
)
