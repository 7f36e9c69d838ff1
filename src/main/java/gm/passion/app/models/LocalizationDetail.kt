/*
 * Holds a localization's id, title and section wrappers; every field may be null.
 */
package gm.passion.app.models

data class LocalizationDetail(
    val id: String?,
    val title: String?,
    val sections: List<SectionWrapper>?
)
