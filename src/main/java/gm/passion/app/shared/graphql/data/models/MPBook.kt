/*
 * Holds one book's data as a kotlinx.serialization model that nests the author, genre and tag
 * models and has no behavior of its own.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that leaves out any key still decodes; views and likes
 * are kept as strings, while chaptersCount, giftsCount and restrict are integers.
 */
@Serializable
data class MPBook(
    val bookId: String? = null,      // default to null
    val name: String? = null,
    val author: MPAuthor? = null,
    val summary: String? = null,
    val views: String? = null,
    val likes: String? = null,
    val coverUrl: String? = null,
    val recommendedBooks: List<String>? = null,
    val chaptersCount: Int? = null,
    val genreList: List<MPGenreFull>? = null,
    val tagsFull: List<MPTagFull>? = null,
    val releaseDate: String? = null,
    val seriesId: String? = null,
    val ongoing: Boolean? = null,
    val newRelease: Boolean? = null,
    val fullCover: String? = null,
    val isListenable: Boolean? = null,
    val giftsCount: Int? = null,
    val restrict: Int? = null
)
