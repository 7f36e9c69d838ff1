/*
 * Caches one chapter as JSON under a key built from the chapter id, the user's selected language
 * and a v3 suffix, so each language keeps its own copy. Reads go through ChapterLocalDaoImpl and
 * reject rows older than a day; writes go straight to its queries, stamped with the current time.
 * Both methods pass exceptions to e and do not rethrow them.
 */
package gm.passion.app.shared.data.local.domain.data.chapter_local

import kotlinx.datetime.Clock

import gm.passion.app.util.extensions.e

import gm.passion.app.shared.data.local.domain.dao.chapter_local.ChapterLocalDaoImpl
import gm.passion.app.shared.data.local.domain.data.source.LanguageSharedPref
import gm.passion.app.shared.graphql.data.models.MPLocalChapter

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MPChapterLocalDataSource(
    val chaptersDao: ChapterLocalDaoImpl,
    val languageSharedPref: LanguageSharedPref
) {
    suspend fun getChapterById(id: String): MPLocalChapter? {
        return try {
            val key = "$id:${languageSharedPref.getUserSelectedLanguage()}:v3"
            val localChapter = chaptersDao.getChapterByKey(key)
            if (localChapter == null) return null
            // Cached entries expire after one day
            if (localChapter.updated + 86_400_000 < Clock.System.now().toEpochMilliseconds()) return null
            Json.decodeFromString<MPLocalChapter>(localChapter.data.orEmpty())
        } catch (e: Exception) {
            e(e)
            null
        }
    }

    /** Stores data under the same language-scoped key that the read above uses, stamped now. */
    suspend fun insertModel(key: String, data: MPLocalChapter) {
        try {
            chaptersDao.queries.insertChapters(
                key = "$key:${languageSharedPref.getUserSelectedLanguage()}:v3",
                updated = Clock.System.now().toEpochMilliseconds(),
                data_ = Json.encodeToString(data),
            )
        } catch (e: Exception) {
            e(e)
        }
    }
}
