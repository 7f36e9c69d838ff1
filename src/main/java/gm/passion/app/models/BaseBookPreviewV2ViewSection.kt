package gm.passion.app.models

/**
 * The book page builds each section by this type.
 */
abstract class BaseBookPreviewV2ViewSection(sectionType: String) {
    val type: String = sectionType
}
