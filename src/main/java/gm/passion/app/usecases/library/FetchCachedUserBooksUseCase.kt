/*
 * Builds the user's list of recently opened books on the IO dispatcher. It gathers uids from the
 * local book table and the profile's booksReading keys, and checks each one in parallel with
 * IsBookInProfileUseCase. It then fetches cached records for the uids that pass and attaches
 * reading progress from the profile.
 */
package gm.passion.app.usecases.library

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.OpenedBook
import gm.passion.app.usecases.books.IsBookInProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class FetchCachedUserBooksUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileManager: ProfileManager,
    private val booksRepo: BooksRepo,
    private val booksDao: MyBookDao,
    private val isBookInProfileUseCase: IsBookInProfileUseCase,
) {
    suspend operator fun invoke(): Response<List<OpenedBook>> = withContext(ioDispatcher) {
        // Rows with a null uid are dropped; the list is mutable so profile uids can be appended
        // next.
        val uids = booksDao.getAll().mapNotNull { it.uid }.toMutableList()

        // Cached books plus the ones being read in the profile, kept only if the profile still has them
        val checkedForUsers: MutableList<Deferred<String?>> = mutableListOf()
        // If the profile fails to load or has no booksReading, nothing is added.
        uids.addAll(profileManager.getProfile().getOrNull()?.booksReading?.keys ?: mutableListOf<String>())
        uids.forEach { uid ->
            checkedForUsers.add(async {
                if (isBookInProfileUseCase.invoke(uid).getOrNull() == true)
                    uid
                else
                    null
            })
        }

        // awaitAll keeps launch order, so the surviving uids stay in the order gathered above.
        val list = checkedForUsers.awaitAll().filterNotNull()

        // The profile is read again here; if that fails, every book's progress falls back to 0.
        val map = profileManager.getProfile().getOrNull()?.booksReading

        // An empty list skips the repository call.
        if (list.isEmpty()) return@withContext Response(emptyList<OpenedBook>())

        // A failed fetch becomes an empty list rather than an error response.
        val books = booksRepo.fetchCachedRecentsBooksByIds(list).getOrNull() ?: emptyList()

        return@withContext Response(
            books.map {
                // For example, if booksReading maps "b1" to progress 40, book "b1" gets 40, and a
                // book missing from the map gets 0.
                OpenedBook(
                    bookId = it.bookId.orEmpty(),
                    book = it,
                    progress = map?.get(it.bookId.orEmpty())?.progress ?: 0,
                    showProgress = false
                )
            }
        )
    }
}
