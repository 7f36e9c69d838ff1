/*
 * Holds a series id, title and OrderedBookMedium list, all nullable.
 */
package gm.passion.app.models

data class SeriesMedium(
        val id: String?,
        val title: String?,
        val orderedBooks: List<OrderedBookMedium>?
)
