/*
 * Pairs a book with its first chapter's id, title and text link, plus a chapterText that starts
 * empty and can be assigned after construction. Equality, hashing and toString are written by hand
 * over all five values, including the mutable chapterText.
 */
package gm.passion.app.shared.graphql.data.models

class OnBoardingBookWithFullChapter(
    val book: MPBook,
    val chapterTitle: String,
    val firstChapterId: String,
    val chapterTextLink: String
) {
    /**
     * This is part of equals and hashCode, so keep it unchanged while the object is held in a
     * HashSet or used as a HashMap key, or lookups will miss it.
     */
    var chapterText: String = ""

    override fun toString(): String {
        return "OnBoardingBookWithFullChapter(book=${this.book}, chapterTitle=${this.chapterTitle}, chapterText=${this.chapterText}, firstChapterId=${this.firstChapterId}, chapterTextLink=${this.chapterTextLink})"
    }

    /**
     * Uses the 31-multiplier scheme over the same fields equals compares, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = this.book.hashCode()
        result = 31 * result + this.chapterTitle.hashCode()
        result = 31 * result + this.chapterText.hashCode()
        result = 31 * result + this.firstChapterId.hashCode()
        result = 31 * result + this.chapterTextLink.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBoardingBookWithFullChapter) return false
        if (this.book != other.book) return false
        if (this.chapterTitle != other.chapterTitle) return false
        if (this.chapterText != other.chapterText) return false
        if (this.firstChapterId != other.firstChapterId) return false
        if (this.chapterTextLink != other.chapterTextLink) return false
        return true
    }
}
