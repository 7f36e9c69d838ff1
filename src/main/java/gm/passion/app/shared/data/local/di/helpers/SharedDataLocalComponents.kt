package gm.passion.app.shared.data.local.di.helpers

import gm.passion.app.shared.data.local.domain.data.book_cache.MPBooksLocalDataSource
import gm.passion.app.shared.data.local.domain.data.chapter_local.MPChapterLocalDataSource
import gm.passion.app.shared.data.local.domain.data.chapters_cache.MPChaptersLocalDataSource
import gm.passion.app.shared.data.local.domain.data.section_book.MPSectionBooksLocalDataSource

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

/**
 * The local data sources, each resolved lazily from the global Koin on first access.
 */
class SharedDataLocalComponents : KoinComponent {
    // Each SYNCHRONIZED lazy resolves once, even if several threads read it first.
    val sectionBooksLocalDataSource: MPSectionBooksLocalDataSource by inject()
    val chaptersLocalDataSource: MPChaptersLocalDataSource by inject()
    val chapterLocalDataSource: MPChapterLocalDataSource by inject()
    val booksLocalDataSource: MPBooksLocalDataSource by inject()

    /**
     * Every delegate above resolves through this, so the global context must already be started.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
