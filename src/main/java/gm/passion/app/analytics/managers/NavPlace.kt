/*
 * Holds one visited screen's name as an entry in the navigation list.
 */
package gm.passion.app.analytics.managers

data class NavPlace(
    val name: String
)
