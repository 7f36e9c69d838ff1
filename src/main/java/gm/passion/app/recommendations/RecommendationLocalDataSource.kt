/*
 * Caches recommended book lists in MMKV as Gson JSON strings, running every read and write on the
 * injected IO dispatcher. Each key holds the current locale and a v1 suffix, so a change of locale
 * reads a separate entry. The overloads that take ids and place add those to the key too. Reads
 * turn a missing or blank value into null; when storage is null, reads return null and writes do
 * nothing.
 */
package gm.passion.app.recommendations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.models.Book
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RecommendationLocalDataSource(
    val ioDispatcher: CoroutineDispatcher,
    val storage: MMKV?,
    val gson: Gson,
    val localeSharedPref: UserLocaleSharedPref
) {

    /**
     * Removes only the key scoped by locale; entries keyed by ids and place stay. Returns null
     * when storage is null.
     */
    suspend fun clearUserRecommendedBooksCache(): Unit? = withContext(ioDispatcher) {
        val key = "user_recommended_books:${localeSharedPref.getLocale()}:v1"
        storage?.removeValueForKey(
            key
        )
    }

    suspend fun getUserRecommendedBooksFromLocalStorage(): List<Book>? = withContext(ioDispatcher) {
        val locale = localeSharedPref.getLocale()
        val type = object : TypeToken<List<Book>>() {}.type
        val key = "user_recommended_books:$locale:v1"
        val jsonString = storage?.getString(key, "")
        // getString falls back to "" for a missing key, and the blank check turns that into null
        // instead of parsing it.
        if (!jsonString.isNullOrBlank()) {
            gson.fromJson<List<Book>>(jsonString, type)
        } else {
            null
        }
    }

    suspend fun getUserRecommendedBooksFromLocalStorage(
        ids: List<Any>,
        place: String
    ): List<Book>? = withContext(ioDispatcher) {
        val locale = localeSharedPref.getLocale()
        val type = object : TypeToken<List<Book>>() {}.type
        // Cache entry is scoped by the requested ids, locale and placement
        val key = "user_recommended_books:${ids.joinToString()}:$locale:$place:v1"
        // joinToString separates with ", ", so ids [3, 7] with locale en and place home give
        // user_recommended_books:3, 7:en:home:v1. The same ids in another order make a different
        // key.
        val jsonString = storage?.getString(key, "")
        if (!jsonString.isNullOrBlank()) {
            gson.fromJson<List<Book>>(jsonString, type)
        } else {
            null
        }
    }

    suspend fun saveUserRecommendedBooksToLocalStorage(listBooks: List<Book>) = withContext(ioDispatcher) {
        // An empty list is never written, so the list cached before stays readable.
        if (listBooks.isNotEmpty()) {
            val key = "user_recommended_books:${localeSharedPref.getLocale()}:v1"
            val jsonString = gson.toJson(listBooks)
            storage?.putString(
                key,
                jsonString
            )
        }
        Unit
    }

    suspend fun saveUserRecommendedBooksToLocalStorage(
        listBooks: List<Book>,
        ids: List<Any>,
        place: String
    ) = withContext(ioDispatcher) {
        if (listBooks.isNotEmpty()) {
            val locale = localeSharedPref.getLocale()
            // This key must match the one the read overload builds, or saved lists are never
            // found.
            val key = "user_recommended_books:${ids.joinToString()}:$locale:$place:v1"
            val jsonString = gson.toJson(listBooks)
            storage?.putString(
                key,
                jsonString
            )
        }
        Unit
    }
}
