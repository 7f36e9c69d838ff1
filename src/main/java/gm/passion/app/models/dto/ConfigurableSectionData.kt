/*
 * Contract for section data; each implementer exposes a read-only string type.
 */
package gm.passion.app.models.dto

interface ConfigurableSectionData {
    val type: String
}
