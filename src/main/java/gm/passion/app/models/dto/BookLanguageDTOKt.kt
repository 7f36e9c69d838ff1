/*
 * Converts a nullable BookLanguageDTO into the domain BookLanguage, returning null for null input
 * and copying each field unchanged.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.BookLanguage

fun BookLanguageDTO?.toBookLanguage(): BookLanguage? {
    if (this == null) {
        return null
    }
    return BookLanguage(
        languageId = languageId,
        locale = locale,
        name = name
    )
}
