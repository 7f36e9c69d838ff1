package gm.passion.app.models

/**
 * The library screen finds its sections by this type.
 */
abstract class BaseLibraryV2ViewSection(sectionType: String) {
    val type: String = sectionType
}
