/*
 * Caches a section's shuffled book list in MMKV as Gson JSON, running both calls on the injected
 * I/O dispatcher. Save and get build the same key, reading the locale at call time, so a read
 * finds only a list saved under the current locale. When storage is null, saving does nothing and
 * reading returns null.
 */
package gm.passion.app.sections

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.models.Book
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SectionMMKVLocalDataSource constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val storage: MMKV?,
    private val gson: Gson,
    private val localeSharedPref: UserLocaleSharedPref
) {
    suspend fun saveSectionShuffledBooksList(
        localizationId: String,
        sectionId: String,
        books: List<Book>,
    ) = withContext(ioDispatcher) {
        // Cache entries are scoped by localization, section and the user's locale
        val locale = localeSharedPref.getLocale()
        // For example, localization "en", section "top" and locale "fr" give the key
        // "en:top:fr:v1".
        val key = "$localizationId:$sectionId:$locale:v1"
        storage?.putString(key, gson.toJson(books))
    }

    suspend fun getSectionShuffledBooksList(
        localizationId: String,
        sectionId: String
    ): List<Book>? = withContext(ioDispatcher) {
        // The anonymous TypeToken subclass keeps the full List<Book> type, so Gson builds Book
        // elements and not generic maps.
        val listType = object : TypeToken<List<Book>>() {}.type
        val locale = localeSharedPref.getLocale()
        val key = "$localizationId:$sectionId:$locale:v1"

        val result = storage?.getString(key, "")
        // A missing key returns the "" default, and null storage gives null; both count as blank
        // here and end in null.
        if (result.isNullOrBlank()) {
            return@withContext null
        } else {
            val parsed = gson.fromJson(result, listType) as List<Book>
            return@withContext parsed
        }
    }
}
