/*
 * Builds the user's list of opened books with reading progress. It collects ids from the local
 * book table and from the profile's booksReading keys. It checks every id concurrently with
 * IsBookInProfileUseCase and fetches details only for ids that pass. It pairs each book with its
 * progress from a second profile read. Empty or failed steps yield an empty list rather than an
 * error.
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

class FetchAllUserBooksUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileManager: ProfileManager,
    private val booksRepo: BooksRepo,
    private val booksDao: MyBookDao,
    private val isBookInProfileUseCase: IsBookInProfileUseCase,
) {
    suspend operator fun invoke(): Response<List<OpenedBook>> = withContext(ioDispatcher) {
        val allReadBooks = booksDao.getAll()
        // Rows with a null uid are dropped. An id found in both sources stays twice and is checked
        // twice.
        val bookIdsOpened = allReadBooks.mapNotNull { it.uid }.toMutableList()


        val deferredDownloads2 = ArrayList<Deferred<String?>>()
        val response = profileManager.getProfile()
        // A failed profile read contributes no ids.
        val bookIdsReading = response.getOrNull()?.booksReading?.map { it.key }
        bookIdsOpened.addAll(bookIdsReading ?: arrayListOf())

        // Keep only the ids that are still part of the profile
        bookIdsOpened.forEach { bookId ->

            deferredDownloads2.add(
                async {

                    val response = isBookInProfileUseCase(bookId)

                    val data = response.getOrNull()
                    // Both a null and a false answer drop the id, so only a confirmed true keeps
                    // it.
                    return@async if (data != true) null else {
                         bookId
                    }
                },
            )
        }

        val downloadedImages = if (deferredDownloads2.isNotEmpty()) {
            // awaitAll returns results in launch order and throws if any check threw.
            deferredDownloads2.awaitAll()
        } else {
            emptyList()
        }


        val cleanedBookIdsList = downloadedImages.filterNotNull()

        // If this second profile read fails, every book gets progress 0.
        val profileBooks = profileManager.getProfile().getOrNull()?.booksReading

        // Returning here skips the repository call when no id survived.
        if (cleanedBookIdsList.isEmpty()) return@withContext Response(emptyList<OpenedBook>())
        val books =
            booksRepo.fetchBooksByIds(cleanedBookIdsList).getOrNull() ?: return@withContext Response(
                emptyList<OpenedBook>(),
            )

        val openedBooks = mutableListOf<OpenedBook>()
        var progress: Int
        //new openedbooks list with book progress info
        for (book in books) {
            // A book with a null bookId is stored under the empty string, and its progress is
            // looked up under that key.
            val bookId = book.bookId ?: ""
            // For example, with booksReading holding "b1" at progress 40, book "b1" gets 40, and a
            // book absent from the map gets 0.
            progress = profileBooks?.get(bookId)?.progress ?: 0
            openedBooks.add(OpenedBook(bookId, book, progress, false))
        }
        Response(openedBooks)
    }
}
