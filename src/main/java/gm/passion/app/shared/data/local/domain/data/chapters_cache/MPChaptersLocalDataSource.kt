/*
 * Caches a chapter list as JSON, keyed by list id plus the user's selected language and a v2
 * suffix, so switching language misses the cache. getChaptersList reads through ChaptersDaoImpl
 * and treats rows older than a day, or rows that fail to decode, as absent; insertModel writes the
 * list stamped with the current time in milliseconds. Exceptions are passed to e and not rethrown.
 */
package gm.passion.app.shared.data.local.domain.data.chapters_cache

import kotlinx.datetime.Clock

import gm.passion.app.util.extensions.e

import gm.passion.app.shared.data.local.domain.dao.chapters_cache.ChaptersDaoImpl
import gm.passion.app.shared.data.local.domain.data.source.LanguageSharedPref
import gm.passion.app.shared.graphql.data.models.MPChapter

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MPChaptersLocalDataSource(
    val chaptersDao: ChaptersDaoImpl,
    val languageSharedPref: LanguageSharedPref
) {
    suspend fun getChaptersList(id: String): List<MPChapter>? {
        return try {
            val key = "$id:${languageSharedPref.getUserSelectedLanguage()}:v2"
            val localChapters = chaptersDao.getChaptersByKey(key)
            if (localChapters == null) return null
            // Cached entries expire after one day
            if (localChapters.updated + 86_400_000 < Clock.System.now().toEpochMilliseconds()) return null
            Json.decodeFromString<List<MPChapter>>(localChapters.data.orEmpty())
        } catch (e: Exception) {
            e(e)
            null
        }
    }

    /** Stores data under the same language-scoped key that the read above uses, stamped now. */
    suspend fun insertModel(key: String, data: List<MPChapter>) {
        try {
            chaptersDao.queries.insertChapters(
                key = "$key:${languageSharedPref.getUserSelectedLanguage()}:v2",
                updated = Clock.System.now().toEpochMilliseconds(),
                data_ = Json.encodeToString(data),
            )
        } catch (e: Exception) {
            e(e)
        }
    }
}
