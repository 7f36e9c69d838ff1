/*
 * Pairs a list of SelectedGenre with a maxGenreToChoose count that can change.
 */
package gm.passion.app.models

data class GenreListData(val list: List<SelectedGenre>, var maxGenreToChoose: Int)
