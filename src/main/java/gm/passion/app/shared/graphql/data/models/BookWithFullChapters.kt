package gm.passion.app.shared.graphql.data.models

/**
 * JvmSuppressWildcards exposes chapters to Java as List<MPChapterMini>, not a wildcard type.
 */
data class BookWithFullChapters(
    val book: MPBook,
    val chapters: List<@JvmSuppressWildcards MPChapterMini>
)
