/*
 * Lists the two theme choices, DARK and LIGHT.
 */
package gm.passion.app.models

enum class InAppTheme {
    DARK,
    LIGHT
}
