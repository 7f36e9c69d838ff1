/*
 * Describes one content section, named by section, identified by id and classified by the
 * sectionType string. It carries optional lists of books, genres, banners, survey links and tags,
 * plus an optional slug. Equality and hashing are hand-written over all nine properties.
 */
package gm.passion.app.shared.graphql.data.models

class Section(
    val section: String,
    val sectionType: String,
    val id: String,
    val books: List<MPBook>?,
    val genres: List<MPGenreFull>?,
    val banners: List<MPBannerSlide>?,
    val surveyLinks: List<String>?,
    val tags: List<MPTagFull>?,
    val slug: String?,
) {
    override fun toString(): String {
        return "Section(section=${this.section}, sectionType=${this.sectionType}, id=${this.id}, books=${this.books}, genres=${this.genres}, banners=${this.banners}, surveyLinks=${this.surveyLinks}, tags=${this.tags}, slug=${this.slug})"
    }

    /**
     * A null property adds 0 here, while equals still treats null and an empty list as different.
     * List hashes depend on element order, so the same books in another order usually give a
     * different result.
     */
    override fun hashCode(): Int {
        var result = this.section.hashCode()
        result = 31 * result + this.sectionType.hashCode()
        result = 31 * result + this.id.hashCode()
        result = 31 * result + (this.books?.hashCode() ?: 0)
        result = 31 * result + (this.genres?.hashCode() ?: 0)
        result = 31 * result + (this.banners?.hashCode() ?: 0)
        result = 31 * result + (this.surveyLinks?.hashCode() ?: 0)
        result = 31 * result + (this.tags?.hashCode() ?: 0)
        result = 31 * result + (this.slug?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns false at the first property that differs. Lists are compared element by element in
     * order via List.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false
        if (this.section != other.section) return false
        if (this.sectionType != other.sectionType) return false
        if (this.id != other.id) return false
        if (this.books != other.books) return false
        if (this.genres != other.genres) return false
        if (this.banners != other.banners) return false
        if (this.surveyLinks != other.surveyLinks) return false
        if (this.tags != other.tags) return false
        if (this.slug != other.slug) return false
        return true
    }
}
