/*
 * Maps a nullable liked flag onto three view states, with null meaning no choice made.
 */
package gm.passion.app.models

enum class BookLikeViewState {
    UNSPECIFIED, LIKED, DISLIKED;

    companion object {
        fun toType(isLiked: Boolean?): BookLikeViewState {
            return when (isLiked) {
                null -> UNSPECIFIED
                true -> LIKED
                false -> DISLIKED
            }
        }
    }
}
