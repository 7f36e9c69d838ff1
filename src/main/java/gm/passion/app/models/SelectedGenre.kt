/*
 * Pairs a Genre with a mutable flag marking whether it is selected.
 */
package gm.passion.app.models

data class SelectedGenre(
        val genre: Genre,
        var selected: Boolean
)
