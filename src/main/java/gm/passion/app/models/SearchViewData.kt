/*
 * Pairs a list of books with the search screen they belong to.
 */
package gm.passion.app.models

data class SearchViewData(
    val screen: SearchScreen,
    val books: List<Book>
)
