/*
 * One content section: name, type and id are required, while slug and every payload list default
 * to null when absent.
 */
package gm.passion.app.models

data class Section(
    val section: String,
    val sectionType: String,
    val id: String,
    val books: List<Book>? = null,
    val genres: List<GenreFull>? = null,
    val banners: List<BannerSlide>? = null,
    val surveyLinks: List<String>? = null,
    val tags: List<TagFull>? = null,
    val slug: String? = null,
    val booksProgress: List<BookWithProgress>? = null,
)
