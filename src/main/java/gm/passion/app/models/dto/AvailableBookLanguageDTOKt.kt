/*
 * Converts book language DTOs to domain models, copying bookId and converting the nested language
 * through toBookLanguage.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.AvailableBookLanguage

fun AvailableBookLanguageDTO.toAvailableBookLanguage(): AvailableBookLanguage {
	return AvailableBookLanguage(
		bookId = bookId,
		language = language.toBookLanguage()
	)
}

/**
 * A null list gives null, not an empty list.
 */
fun List<AvailableBookLanguageDTO>?.toAvailableLanguages(): List<AvailableBookLanguage>? {
	return this?.map { it.toAvailableBookLanguage() }
}
