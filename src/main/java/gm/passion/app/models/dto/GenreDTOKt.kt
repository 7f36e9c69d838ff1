/*
 * Maps genres to GenreFull, dropping their books list.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.GenreFull

fun GenreDTO.toGenreFull(): GenreFull = GenreFull(
    genre_id, title, link
)
/**
 * Null input returns null.
 */
fun List<GenreDTO>?.toGenreList(): List<GenreFull>? = this?.map {
    it.toGenreFull()
}
