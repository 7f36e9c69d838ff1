/*
 * Keeps only the converted section and drops the order id and number; a null section gives a
 * wrapper holding null.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.SectionWrapper

fun SectionWrapperDTO.toSectionWrapper(): SectionWrapper {
    return SectionWrapper(this.section.toSection())
}
