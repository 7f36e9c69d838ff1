/*
 * Describes one library section by name, type and id, plus optional content lists.
 */
package gm.passion.app.models

data class LibraryV2Section(
    val section: String,
    val sectionType: String,
    val id: String,
    val books: List<Book>? = null,
    val openedBook: List<OpenedBook>? = null,
    val genres: List<GenreFull>? = null,
    val banners: List<BannerSlide>? = null
)
