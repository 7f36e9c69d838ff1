/*
 * Looks up the cached chapter-list row for a key and copies it into a Chapters model, or returns
 * null when absent.
 */
package gm.passion.app.shared.data.local.domain.dao.chapters_cache

import gm.passion.app.database.AppCacheDatabase
import gm.passion.app.database.ChaptersQueries
import gm.passion.app.database.shareddatalocal.AppCacheDatabaseImpl
import gm.passion.app.shared.data.local.domain.models.Chapters

class ChaptersDaoImpl(db: AppCacheDatabase) {
    val queries: ChaptersQueries = (db as AppCacheDatabaseImpl).chaptersQueries

    fun getChaptersByKey(key: String): Chapters? {
        // SQLDelight's executeAsOneOrNull throws if more than one row matches the key.
        return queries.getChaptersEntityByKey(key).executeAsOneOrNull()?.let {
            Chapters(key = it.key, updated = it.updated, data = it.data_)
        }
    }
}
