/*
 * Covers two on-device stores for home sections. SectionsLocalDataSource keeps section lists in
 * the database of UserSelectionsRepo, keyed by section type and language.
 * SectionMMKVLocalDataSource keeps shuffled book lists in MMKV, keyed by section type, section id
 * and the language read from UserLocaleSharedPref. The runBlocking bodies call the suspending
 * sources in order, and the database test closes its database at the end.
 */
package gm.passion.app.sections

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.Book
import gm.passion.app.models.Section
import gm.passion.app.models.SectionWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home sections kept on the device: the localization rows and the shuffled section lists. */
@RunWith(RobolectricTestRunner::class)
class SectionsLocalDataSourceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Each id becomes a wrapped Section titled "Title <id>" with the type "carousel" and that id.
     */
    private fun sections(vararg ids: String) = ids.map { SectionWrapper(Section("Title $it", "carousel", it)) }

    @Test
    fun savingALocalizationAgainReplacesItsSections() = runBlocking {
        val db = UserSelectionsRepo(app).db
        val source = SectionsLocalDataSource(db.sectionsDao(), Gson())

        // A second save for the same section type "home" and language "en" replaces the first
        // instead of adding to it, so only s3 is read back.
        source.saveLocalization(sections("s1", "s2"), "home", "en")
        source.saveLocalization(sections("s3"), "home", "en")

        assertEquals(listOf("s3"), source.getSections("home", "en")!!.map { it.section?.id })
        // The same section type in another language is a miss and reads as null.
        assertNull(source.getSections("home", "fr"))
        db.close()
    }

    @Test
    fun shuffledSectionBooksAreKeptInMmkvPerLanguage() = runBlocking {
        // Built as the DI graph builds the store.
        val storage = MMKV.mmkvWithID().apply { enableAutoKeyExpire(0) }
        // The source takes its language from UserLocaleSharedPref when it builds keys, so changing
        // the language changes which entries it sees.
        val source = SectionMMKVLocalDataSource(Dispatchers.IO, storage, Gson(), UserLocaleSharedPref(app))

        source.saveSectionShuffledBooksList("home", "s1", listOf(Book(bookId = "b2"), Book(bookId = "b1")))

        // The list keeps the order it was saved in, b2 before b1, and a section id never saved
        // reads as null.
        assertEquals(listOf("b2", "b1"), source.getSectionShuffledBooksList("home", "s1")!!.map { it.bookId })
        assertNull(source.getSectionShuffledBooksList("home", "s2"))
        // Once the selected language is changed through LanguageSharedPref, the same section reads
        // as a miss, so the language saved here is part of the key.
        LanguageSharedPref(app).saveSelectedLanguageV2("pt")
        assertNull(source.getSectionShuffledBooksList("home", "s1"))
    }
}
