/*
 * Holds one book's fields as read from a GraphQL response, with the creator and each genre kept
 * next to their __typename.
 */
package gm.passion.app.fragment

/**
 * Only is_ongoing and is_new_release are non-null; every other field may be absent.
 */
data class BookMedium(
    val book_id: String?,
    val title: String?,
    val description: String?,
    val cover_link: String?,
    val full_screen_link: String?,
    val creator_id: Creator_id?,
    val read_count: Double?,
    val likes: Double?,
    val release_at: Any?,
    val genres: List<Genre>?,
    val is_ongoing: Boolean,
    val is_new_release: Boolean,
    val isListenable: Boolean?,
    val giftsCount: Int?,
    val restrict: Double?
) {
    data class Creator_id(
        val __typename: String,
        val authorFull: AuthorFull
    )

    data class Genre(
        val __typename: String,
        val genre: gm.passion.app.fragment.Genre
    )
}
