/*
 * Starts Koin with only the shared data-local modules, takes the AppCacheDatabase it provides, and
 * writes rows straight through the generated queries. The rows are then read back through the data
 * sources that SharedDataLocalComponents resolves from the same graph. A row key joins the id, the
 * language and a last segment with colons, for example "home:fr:v3" for section books and
 * "b1:fr:v2" for chapters. Each row also holds its write time in milliseconds and a JSON-encoded
 * list. The language is set to "fr" before every test, so the sources look up fr keys.
 */
package gm.passion.app.shared.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.database.AppCacheDatabase
import gm.passion.app.database.shareddatalocal.AppCacheDatabaseImpl
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.shared.data.local.di.helpers.SharedDataLocalComponents
import gm.passion.app.shared.data.local.di.modules.DataLocalModule
import gm.passion.app.shared.data.local.di.modules.dataLocalModule
import gm.passion.app.shared.graphql.data.models.MPBook
import gm.passion.app.shared.graphql.data.models.MPChapter
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The SQLDelight cache of section book lists and chapter lists, through the Koin modules the
 * shared graph loads and the data sources it hands out.
 */
@RunWith(RobolectricTestRunner::class)
class SharedDataLocalTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppCacheDatabaseImpl
    /**
     * now is a getter, so each use reads the clock again.
     */
    private val now get() = System.currentTimeMillis()

    @Before
    fun start() {
        // The app's start began its own shared graph; this one replaces it.
        stopKoin()
        startKoin {
            androidContext(app)
            modules(dataLocalModule, DataLocalModule.module(), DataLocalModule.localModule())
        }
        // The cast to the implementation gives access to the query objects used to write rows
        // directly.
        database = GlobalContext.get().get<AppCacheDatabase>() as AppCacheDatabaseImpl
        // The data sources take their language from this preference, so the lookups below build fr
        // keys.
        LanguageSharedPref(app).saveSelectedLanguageV2("fr")
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun sectionBooksAndChaptersAreCachedAndReadBack() = runBlocking {
        database.sectionBooksQueries.insertSectionBook("home:fr:v3", now, Json.encodeToString(listOf(MPBook(bookId = "b1", name = "One"))))
        database.chaptersQueries.insertChapters("b1:fr:v2", now, Json.encodeToString(listOf(MPChapter(bookUid = "b1", title = "Start", chapterId = "c1"))))
        // Built after the rows are written, so its sources, resolved from the running graph, find
        // them.
        val components = SharedDataLocalComponents()

        // Asking for "home" reads the "home:fr:v3" row, and the stored JSON decodes back to the
        // single book written above.
        assertEquals("One", components.sectionBooksLocalDataSource.getSectionBookList("home")!!.single().name)
        assertEquals("c1", components.chaptersLocalDataSource.getChaptersList("b1")!!.single().chapterId)
    }

    @Test
    fun entriesOlderThanADayOrOfAnotherLanguageAreMisses() = runBlocking {
        // 86,460,000 ms is one day (86,400,000 ms) plus one minute (60,000 ms), so this row is
        // just past a day old.
        val dayAndAMinute = 86_460_000L
        database.sectionBooksQueries.insertSectionBook("old:fr:v3", now - dayAndAMinute, "[]")
        database.sectionBooksQueries.insertSectionBook("home:en:v3", now, "[]")
        val source = SharedDataLocalComponents().sectionBooksLocalDataSource

        // Both lookups miss and return null: the "old" row is older than a day, and the only
        // "home" row is in English.
        assertNull(source.getSectionBookList("old"))
        assertNull(source.getSectionBookList("home"))
        // A fresh fr row holding an empty JSON array reads back as an empty list, not null, so an
        // empty list and a miss stay distinct.
        database.sectionBooksQueries.insertSectionBook("home:fr:v3", now, "[]")
        assertEquals(emptyList<MPBook>(), source.getSectionBookList("home"))
    }
}
