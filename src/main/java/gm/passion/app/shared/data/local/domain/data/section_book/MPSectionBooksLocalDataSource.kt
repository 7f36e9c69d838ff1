/*
 * Stores section book lists through the DAO and reads them back as MPBook lists, scoped to the
 * selected language. Reads append the language and a suffix to the caller's key, but writes store
 * item.key unchanged, so an entry is found only if its key already has that form. A read returns
 * null for a missing row, for an entry older than a day, or when any exception is thrown.
 */
package gm.passion.app.shared.data.local.domain.data.section_book

import kotlinx.datetime.Clock
import gm.passion.app.util.extensions.d
import gm.passion.app.shared.data.local.domain.dao.section_books.SectionBooksDaoImpl
import gm.passion.app.shared.data.local.domain.data.source.LanguageSharedPref
import gm.passion.app.shared.data.local.domain.models.SectionWithBooks
import gm.passion.app.shared.graphql.data.models.MPBook
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class MPSectionBooksLocalDataSource(
    private val sectionBooksDao: SectionBooksDaoImpl,
    val languageSharedPref: LanguageSharedPref
) {

    /** Stores a section's books under its key, replacing the entry already stored under that key. */
    fun addOrUpdateItem(item: SectionWithBooks) =
        sectionBooksDao.queries.insertSectionBook(item.key, item.updated, item.data)

    suspend fun getSectionBookList(
        key: String
    ): List<MPBook>? {
        return try {
            // Key "top" with language "en" becomes "top:en:v3".
            val keyConvert = key + ":" + languageSharedPref.getUserSelectedLanguage() + ":v3"

            val sectionBooksEntity = sectionBooksDao.getSectionBookByKey(
                key = keyConvert
            )

            if (sectionBooksEntity != null) {

                val currentTimeMillis = Clock.System.now().toEpochMilliseconds()

                // Updated 1,000 and now 86,401,001 gives 86,401,000 < 86,401,001, so the entry
                // counts as expired; an entry exactly 24 hours old is still valid.
                if (sectionBooksEntity.updated + 86_400_000 < currentTimeMillis) { // 24 hours in milliseconds
                    null // Data is expired

                } else {
                    // Data is valid
                    val dataAsString = sectionBooksEntity.data ?: ""

                    val sectionBookData = Json.decodeFromString<List<MPBook>>(dataAsString)

                    sectionBookData
                }
            } else {
                null
            }
        } catch (e: Exception) {
            d(e)
            null
        }
    }
}
