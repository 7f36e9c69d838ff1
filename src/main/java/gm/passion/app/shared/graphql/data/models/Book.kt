/*
 * Holds one book's data as a serializable value in which every field is nullable and defaults to
 * null, so a decoded payload may omit any of them.
 */
package gm.passion.app.shared.graphql.data.models

import kotlinx.serialization.Serializable

/**
 * Views and likes are typed as strings rather than numbers, so any arithmetic on them needs
 * parsing first.
 */
@Serializable
public data class Book(
    val bookId: String? = null,
    val name: String? = null,
    val author: Author? = null,
    val summary: String? = null,
    val views: String? = null,
    val likes: String? = null,
    val coverUrl: String? = null,
    val recommendedBooks: List<String>? = null,
    val chaptersCount: Int? = null,
    val genreList: List<GenreFull>? = null,
    val tagsFull: List<TagFull>? = null,
    val pos: Int? = null,
    val releaseDate: String? = null,
    val limitedStartDate: String? = null,
    val limitedEndDate: String? = null,
    val premiumType: String? = null,
    val seriesId: String? = null
)
