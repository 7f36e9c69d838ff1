/*
 * Registers the local cache layer in Koin: a database built on an SqlDriver, DAOs over it, and
 * local data sources that pair a DAO with the language preference. Every binding is a single, so
 * each container shares one instance, built on first request. Declaration order does not matter
 * because get() resolves lazily, but SqlDriver and LanguageSharedPref must come from some loaded
 * module.
 */
package gm.passion.app.shared.data.local.di.modules

import app.cash.sqldelight.db.SqlDriver

import gm.passion.app.database.AppCacheDatabase
import gm.passion.app.database.shareddatalocal.AppCacheDatabaseImpl
import gm.passion.app.shared.data.local.domain.dao.book_state.BookStateDaoImpl
import gm.passion.app.shared.data.local.domain.dao.chapter_state.ChapterStateDaoImpl
import gm.passion.app.shared.data.local.domain.data.source.LanguageSharedPref

import org.koin.core.module.Module
import org.koin.dsl.module

val dataLocalModule = module {
    single<BookStateDaoImpl> {
        val db = get<AppCacheDatabase>()
        BookStateDaoImpl()
    }

    single<ChapterStateDaoImpl> {
        val db = get<AppCacheDatabase>()
        ChapterStateDaoImpl()
    }

    // Bound by its concrete type, so consumers must request SectionBooksDaoImpl itself.
    single<gm.passion.app.shared.data.local.domain.dao.section_books.SectionBooksDaoImpl> {
        val database = get<gm.passion.app.database.AppCacheDatabase>()
        gm.passion.app.shared.data.local.domain.dao.section_books.SectionBooksDaoImpl(database)
    }
    // Resolves its DAO through the single above, so it shares that DAO instance with every other
    // consumer.
    single<gm.passion.app.shared.data.local.domain.data.section_book.MPSectionBooksLocalDataSource> {
        val impl = get<gm.passion.app.shared.data.local.domain.dao.section_books.SectionBooksDaoImpl>()
        val pref = get<LanguageSharedPref>()
        gm.passion.app.shared.data.local.domain.data.section_book.MPSectionBooksLocalDataSource(
            impl, pref
        )
    }
    single<gm.passion.app.shared.data.local.domain.dao.chapters_cache.ChaptersDaoImpl> {
        val database = get<gm.passion.app.database.AppCacheDatabase>()
        gm.passion.app.shared.data.local.domain.dao.chapters_cache.ChaptersDaoImpl(database)
    }

    single<gm.passion.app.shared.data.local.domain.dao.chapter_local.ChapterLocalDaoImpl> {
        val database = get<gm.passion.app.database.AppCacheDatabase>()
        gm.passion.app.shared.data.local.domain.dao.chapter_local.ChapterLocalDaoImpl(database)
    }
    single<gm.passion.app.shared.data.local.domain.data.chapter_local.MPChapterLocalDataSource> {
        val impl = get<gm.passion.app.shared.data.local.domain.dao.chapter_local.ChapterLocalDaoImpl>()
        val pref = get<LanguageSharedPref>()
        gm.passion.app.shared.data.local.domain.data.chapter_local.MPChapterLocalDataSource(
            impl, pref
        )
    }
    single<gm.passion.app.shared.data.local.domain.dao.book_cache.BooksDaoImpl> {
        val db = get<gm.passion.app.database.AppCacheDatabase>()
        gm.passion.app.shared.data.local.domain.dao.book_cache.BooksDaoImpl()
    }
    single<gm.passion.app.shared.data.local.domain.data.book_cache.MPBooksLocalDataSource> {
        val booksDao = get<gm.passion.app.shared.data.local.domain.dao.book_cache.BooksDaoImpl>()
        val languageSharedPref = get<LanguageSharedPref>()
        gm.passion.app.shared.data.local.domain.data.book_cache.MPBooksLocalDataSource()
    }
    single<gm.passion.app.shared.data.local.domain.data.chapters_cache.MPChaptersLocalDataSource> {
        val impl = get<gm.passion.app.shared.data.local.domain.dao.chapters_cache.ChaptersDaoImpl>()
        val pref = get<LanguageSharedPref>()
        gm.passion.app.shared.data.local.domain.data.chapters_cache.MPChaptersLocalDataSource(
            impl, pref
        )
    }
    // Declared last yet usable by the DAO factories above, since their get<AppCacheDatabase>()
    // runs only when a DAO is first requested.
    single<gm.passion.app.database.AppCacheDatabase> {
        AppCacheDatabaseImpl(get<SqlDriver>())
    }
}

/**
 * The other two modules the shared graph loads beside dataLocalModule.
 */
class DataLocalModule {
    /**
     * Both functions return modules to load alongside dataLocalModule; localModule() builds a new
     * Module object on each call.
     */
    companion object {
        /** The SqlDriver of the app cache database. */
        fun module(): Module = dataLocalDriverModule

        /** The language preference that the local data sources read. */
        fun localModule(): Module = org.koin.dsl.module {
            // The one constructor argument is resolved by type from the same container; the data
            // sources in dataLocalModule fetch this single.
            single { LanguageSharedPref(get()) }
        }
    }
}
