/*
 * Looks up one cached chapter row by key and maps its key, timestamp and payload into a
 * ChapterLocal, returning null when no row matches.
 */
package gm.passion.app.shared.data.local.domain.dao.chapter_local

import gm.passion.app.database.AppCacheDatabase
import gm.passion.app.database.BooksQueries
import gm.passion.app.database.ChapterLocalEntity
import gm.passion.app.database.shareddatalocal.AppCacheDatabaseImpl
import gm.passion.app.shared.data.local.domain.models.ChapterLocal

class ChapterLocalDaoImpl(db: AppCacheDatabase) {
    /**
     * Construction throws unless db is an AppCacheDatabaseImpl.
     */
    val queries: BooksQueries = (db as AppCacheDatabaseImpl).chapterLocalQueries

    fun getChapterByKey(key: String): ChapterLocal? {
        return (queries.getChaptersEntityByKey(key).executeAsOneOrNull() as ChapterLocalEntity?)?.let {
            ChapterLocal(key = it.key, updated = it.updated, data = it.data_)
        }
    }
}
