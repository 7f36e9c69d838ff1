/*
 * Holds an id, a title and an optional list of section wrappers, with equality written by hand
 * over all three fields. Because the sections lists are compared with list equality, two details
 * match when their wrappers match pairwise through MPSectionWrapper.equals.
 */
package gm.passion.app.shared.graphql.data.models

class MPLocalizationDetail(
    val id: String?,
    val title: String?,
    sections: List<MPSectionWrapper>?
) {
    val sections: List<MPSectionWrapper>? = sections

    override fun toString(): String {
        return "MPLocalizationDetail(id=$id, title=$title, sections=$sections)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MPLocalizationDetail) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (sections != other.sections) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        // Each null field adds 0, so the hash stays consistent with equals, which treats two nulls
        // as equal.
        result = 31 * result + (sections?.hashCode() ?: 0)
        return result
    }
}
