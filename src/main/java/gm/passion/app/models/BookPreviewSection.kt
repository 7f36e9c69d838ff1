/*
 * Labels the book-preview sections, with UNSPECIFIED covering none of the named ones.
 */
package gm.passion.app.models

enum class BookPreviewSection {
    UNSPECIFIED,
    YOU_MIGHT_ALSO_LIKE,
    SERIES,
    AUTHOR
}
