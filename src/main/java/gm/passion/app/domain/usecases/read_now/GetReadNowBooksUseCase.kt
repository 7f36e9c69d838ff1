/*
 * Builds the read-now list from the profile's reading progress, recommendations for those books
 * and the remotely configured read-now ids, and leaves out every book the user is already reading.
 * invoke orders the progresses by timestamp. When at least two are finished, it hands them to
 * sortFinishedBooksByOpenDate, which puts unfinished ones first and orders finished ones by their
 * Room open date. The resulting uids drive the recommendation lookup. Config ids come first, then
 * recommended ids, and the fetched books keep that order.
 */
package gm.passion.app.domain.usecases.read_now

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyBookDao_Impl
import gm.passion.app.domain.dao.MyBookQueryCallable
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.ReadNowConfigProvider
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.responses.BooksListResponse
import gm.passion.app.shared.profile.data.source.models.MPBookProgress
import gm.passion.app.shared.profile.data.source.models.MPUserProfile

class GetReadNowBooksUseCase internal constructor(
    private val booksRepo: BooksRepo,
    private val configProvider: ReadNowConfigProvider,
    private val profileManager: ProfileManager,
    private val booksDao: MyBookDao,
) {

    suspend operator fun invoke(): Response<List<Book>> {
        val profile: MPUserProfile? = profileManager.getProfile().getOrNull()
        val mpBookProgresses = profile?.booksReading?.values
        // Holds all uids in the profile and is used later to exclude books already being read; it
        // is empty when the profile is missing.
        val mpReadingBooksUids =
            mpBookProgresses?.mapNotNull { it.book_uid } ?: listOf()
        val sortedMpBookProgresses = mpBookProgresses?.sortedWith(compareBy { it.timestamp })
            ?.let {
                return@let if (it.isNotEmpty()) {
                    val countOfFinishedBooks = it.count { progress -> progress.progress == 100 }
                    // With 0 or 1 finished entries the timestamp order is kept, so 1 finished of 5
                    // returns all 5 unchanged. Two finished entries trigger the Room-based
                    // reorder, which may drop finished entries that have no Room row.
                    if (countOfFinishedBooks < 2) {
                        return@let it
                    }
                    sortFinishedBooksByOpenDate(it)
                } else {
                    it
                }
            } ?: listOf()
        val sortedMpReadingBooksUids = sortedMpBookProgresses?.mapNotNull { it.book_uid }

        val recBooksIdsResponse =
            booksRepo.fetchOnlyRecBooksByIds(ArrayList(sortedMpReadingBooksUids.orEmpty())).getOrNull()
        val recBooksIds = recBooksIdsResponse ?: listOf()

        val readNowBooks: BooksListResponse = configProvider.provideConfig()
        val readNowBooksIds = readNowBooks.books ?: listOf()

        val viableBooksUid = (readNowBooksIds + recBooksIds).filterNot {
            it in mpReadingBooksUids
        }
        val viableBooks = booksRepo.fetchBooksByIds(viableBooksUid).getOrNull()
        // Walks viableBooksUid so the output follows the config-then-recommendation order; ids the
        // fetch did not return are left out, and everything is left out when the fetch failed.
        val sortedViableBooks = viableBooksUid.mapNotNull { vbId ->
            viableBooks?.firstOrNull { vb -> vb.bookId == vbId }
        }
        return Response(sortedViableBooks)
    }

    /**
     * Returns unfinished entries first in their incoming order, then finished ones ordered by the
     * Room row's openDateTimestamp. Finished entries with no matching Room row are dropped.
     */
    suspend fun sortFinishedBooksByOpenDate(mpReadingBooks: List<MPBookProgress>): List<MPBookProgress> {
        val finishedBooksOnly =
            mpReadingBooks.filter { progress -> progress.progress == 100 }
        val finishedBooksUids = finishedBooksOnly.mapNotNull { it.book_uid }
        val notFinishedBooks = mpReadingBooks.filter { it.progress != 100 }

        // Load the finished books stored in Room by their uids
        val dao = booksDao as MyBookDao_Impl
        val builder = newStringBuilder()
        builder.append("SELECT * FROM MyBook WHERE uid IN (")
        val size = finishedBooksUids.size
        // Adds one ? per uid, so three uids give IN (?,?,?); binding below starts at 1 because
        // SQLite parameter indices are 1-based.
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (uid in finishedBooksUids) {
            if (uid == null) {
                query.bindNull(index)
            } else {
                query.bindString(index, uid)
            }
            index++
        }
        val signal: CancellationSignal? = createCancellationSignal()
        val booksInRoom: List<MyBook> =
            CoroutinesRoom.execute(dao.__db, false, signal, MyBookQueryCallable(dao, query, 3)) as List<MyBook>

        val finishedBooksInRoom =
            booksInRoom.sortedWith(compareBy { it.openDateTimestamp })
        val roomSortedUids = finishedBooksInRoom.mapNotNull { it.uid }.toMutableList()
        // For each Room row, in open-date order, takes only the first progress with that uid.
        val sortedMatchedBooks = roomSortedUids.mapNotNull { uid ->
            finishedBooksOnly.firstOrNull { progress ->
                progress.book_uid == uid
            }
        }
        return notFinishedBooks + sortedMatchedBooks
    }
}
