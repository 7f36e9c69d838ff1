/*
 * Picks a like or favorite view from an integer code.
 */
package gm.passion.app.models

enum class BookLikingViewType {
    FAVORITE, LIKE;

    companion object {
        fun toViewType(int: Int): BookLikingViewType {
            // Only 1 gives LIKE; any other value gives FAVORITE.
            return if(int==1) LIKE else FAVORITE
        }
    }
}
