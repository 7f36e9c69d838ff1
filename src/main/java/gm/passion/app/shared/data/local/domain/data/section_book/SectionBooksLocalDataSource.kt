/*
 * Reads a section's cached book list from the DAO under a key built from the section id, the
 * selected language and a version suffix, then decodes it from JSON. Returns null when the entry
 * is missing or more than a day old, or when any step throws, decoding included.
 */
package gm.passion.app.shared.data.local.domain.data.section_book

import gm.passion.app.shared.data.local.domain.dao.section_books.SectionBooksDaoImpl
import gm.passion.app.shared.data.local.domain.data.source.LanguageSharedPref
import gm.passion.app.shared.graphql.data.models.Book

import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json

import timber.log.Timber

class SectionBooksLocalDataSource(
    private val sectionBooksDao: SectionBooksDaoImpl,
    private val languageSharedPref: LanguageSharedPref
) {
    suspend fun getSectionBookList(sectionId: String?): List<Book>? {
        try {
            val selectedCode = languageSharedPref.sharedPref.getString("key_selected_language_v2", "en")
            // Example: sectionId "42" and language "fr" give the key "42:fr:v1".
            var sectionKey = "$sectionId:${selectedCode ?: "en"}"
            sectionKey = "$sectionKey${":v1"}"
            val sectionBook = sectionBooksDao.getSectionBookByKey(sectionKey)
            // Cached entries older than one day are treated as missing
            if (sectionBook != null && sectionBook.updated + 24 * 60 * 60 * 1000 >= Clock.System.now()
                    .toEpochMilliseconds()
            ) {
                return Json.decodeFromString<List<Book>>(sectionBook.data ?: "")
            }
            return null
        } catch (exception: Exception) {
            Timber.d(exception)
            return null
        }
    }
}
