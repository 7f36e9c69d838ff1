/*
 * Fetches the cached section-with-books row stored under a key and turns it into a
 * SectionWithBooks, giving null when the key has no row.
 */
package gm.passion.app.shared.data.local.domain.dao.section_books

import gm.passion.app.database.AppCacheDatabase
import gm.passion.app.database.SectionBooksQueries
import gm.passion.app.database.shareddatalocal.AppCacheDatabaseImpl
import gm.passion.app.shared.data.local.domain.models.SectionWithBooks

class SectionBooksDaoImpl(db: AppCacheDatabase) {
    /**
     * The cast fails at construction for any database other than AppCacheDatabaseImpl.
     */
    val queries: SectionBooksQueries = (db as AppCacheDatabaseImpl).sectionBooksQueries

    fun getSectionBookByKey(key: String): SectionWithBooks? {
        return queries.getSectionBooksEntityByKey(key).executeAsOneOrNull()?.let {
            SectionWithBooks(key = it.key, updated = it.updated, data = it.data_)
        }
    }
}
