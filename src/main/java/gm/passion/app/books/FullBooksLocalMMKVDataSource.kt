/*
 * Caches whole Book objects as Gson JSON strings in MMKV, working on the IO dispatcher. The key is
 * built from the book id and the current locale. Saving and loading build the same key, so a
 * cached book is found only while the same locale is still set.
 */
package gm.passion.app.books

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.models.Book
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FullBooksLocalMMKVDataSource(
    val ioDispatcher: CoroutineDispatcher,
    val storage: MMKV?,
    val gson: Gson,
    val localeSharedPref: UserLocaleSharedPref
) {

    suspend fun getFullBookFromLocalStorageById(bookId: String): Book? = withContext(ioDispatcher) {
        val locale = localeSharedPref.getLocale()
        val type = object : TypeToken<Book>() {}.type
        // A null storage, or a blank or missing entry (read as the "" default), yields null.
        storage?.getString("full_book:$bookId:$locale:v3", "")?.let { string ->
            if (string.isNotBlank()) {
                gson.fromJson<Book>(
                    string,
                    type
                )
            } else {
                null
            }
        }
    }

    suspend fun saveFullBookToLocalStorage(book: Book) = withContext(ioDispatcher) {
        val bookId = book.bookId
        if (bookId != null) {
            val locale = localeSharedPref.getLocale()
            storage?.putString(
                "full_book:$bookId:$locale:v3",
                gson.toJson(book)
            )
        }
        // The block returns Unit whether or not putString ran.
        Unit
    }
}
