/*
 * Wraps one nullable Section. Equality, hash and string form all come from section alone, so two
 * wrappers that both hold null are equal and both hash to 0.
 */
package gm.passion.app.shared.graphql.data.models

class MPSectionWrapper(
    val section: Section?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MPSectionWrapper) return false
        if (section != other.section) return false
        return true
    }

    override fun hashCode(): Int {
        return section?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MPSectionWrapper(section=$section)"
    }
}
