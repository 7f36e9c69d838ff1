/*
 * Wraps a single book ID string in its own object.
 */
package gm.passion.app.models

data class FavoriteBookWrapper(val bookId: String)
