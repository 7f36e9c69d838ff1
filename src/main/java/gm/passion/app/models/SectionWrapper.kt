/*
 * Wraps a possibly null Section, so an absent section can still be passed.
 */
package gm.passion.app.models

data class SectionWrapper(
    val section: Section?
)
