/*
 * Holds a single Section, which may be null.
 */
package gm.passion.app.shared.graphql.data.models

data class SectionWrapper(
    val section: Section?
)
