/*
 * Reads and writes locally stored books through Room. Two suspend queries select Book rows by id
 * and locale, and one suspend method upserts a BookLocalDTO. Each DAO call packs its work into a
 * Callable and hands it to CoroutinesRoom.execute, which runs it on Room's dispatcher rather than
 * the caller's thread. A numeric classId on every Callable and on the insertion adapter chooses
 * which query, write or entity mapping it performs. QueryCallable maps cursor rows back into
 * BookLocalDTO values, TaskCallable wraps writes in a transaction, and EntityInserter binds entity
 * fields to numbered INSERT OR REPLACE placeholders. TaskCallable and EntityInserter also contain
 * branches that cast their owner to ChaptersNotificationDao_Impl or SectionsDao_Impl, or that bind
 * MyBook, MyChapter, BookNotificationState and Localization entities, so their classId values must
 * stay in step with every caller that passes them.
 */
package gm.passion.app.books

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import gm.passion.app.MainApp
import gm.passion.app.converters.AvailableBookLanguageListConverter
import gm.passion.app.converters.GenreFullListConverter
import gm.passion.app.converters.TagFullListConverter
import gm.passion.app.domain.dao.ChaptersNotificationDao_Impl
import gm.passion.app.domain.presistence.StringListConverter
import gm.passion.app.domain.presistence.UserSelectionsDatabase
import gm.passion.app.models.Author
import gm.passion.app.models.AvailableBookLanguage
import gm.passion.app.models.BookLanguage
import gm.passion.app.models.BookLocalDTO
import gm.passion.app.models.GenreFull
import gm.passion.app.models.Localization
import gm.passion.app.models.SeriesSmall
import gm.passion.app.models.TagFull
import gm.passion.app.models.entity.BookNotificationState
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.entity.MyChapter
import gm.passion.app.sections.SectionsDao_Impl

import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Holds the database handle and the converters that the nested Callables reach through their owner
 * reference. The nested classes therefore carry no state of their own beyond the owner, their
 * argument and classId. All of these fields are set once at construction, and both queries and the
 * upsert in this class go through the same __db.
 */
class BooksDao_Impl(database: UserSelectionsDatabase) : BooksDao {
    /**
     * The RoomDatabase behind the queries and transactions here. QueryCallable opens cursors on
     * it, and TaskCallable begins and ends transactions on it through the owner.
     */
    @JvmField
    val __db: RoomDatabase = database
    /**
     * Built with classId 0, so createQuery yields the 28-column INSERT OR REPLACE into Book and
     * bind fills those 28 placeholders from a BookLocalDTO. Inserting a book that conflicts on a
     * unique or primary key replaces the stored row instead of failing.
     */
    @JvmField
    val __insertionAdapterOfBookLocalDTO: EntityInserter = EntityInserter(this, database, 0)
    /**
     * Decodes the recommendedBooks text column on read. The write side calls
     * StringListConverter.fromList directly, so both directions go through the same converter
     * object.
     */
    @JvmField
    val __stringListConverter = StringListConverter
    /**
     * MainApp.Companion supplies fromTimestamp, which turns the stored updatedAt number back into
     * the DTO's updatedAt value. EntityInserter writes that column through
     * MainApp.dateToTimestamp, the matching direction.
     */
    @JvmField
    val __dateConverters = MainApp.Companion

    /**
     * Looks up one book by its id and locale. Both values are bound into a pooled RoomSQLiteQuery,
     * and QueryCallable with classId 0 maps at most the first matching row, so the result is null
     * when nothing matches.
     */
    override suspend fun getBookById(bookId: String?, locale: String): BookLocalDTO? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Book WHERE bookId = ? AND locale = ?", 2)
        // A null bookId is bound as SQL NULL. Since NULL = NULL is not true in SQL, the WHERE
        // clause then matches no row, and the method returns null rather than throwing.
        if (bookId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, bookId)
        }
        _statement.bindString(2, locale)
        // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
        // running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // inTransaction is false because a single SELECT needs no transaction. QueryCallable
        // releases the statement itself, so the statement must not be used again after this call.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 0)) as BookLocalDTO?
    }

    /**
     * Fetches every book whose bookId is in the list and whose locale matches. The IN list is
     * built at run time with one placeholder per id, so the argument count varies with the list
     * size.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getBooksByIds(bookIds: List<String>, locale: String): List<BookLocalDTO> {
        val _stringBuilder = StringBuilder("SELECT * FROM Book WHERE bookId IN (")
        // For three ids the text becomes SELECT * FROM Book WHERE bookId IN (?,?,?) AND locale =
        // ?, with four arguments in all. For an empty list no placeholder is added, and locale is
        // bound at index 1.
        appendPlaceholders(_stringBuilder, bookIds.size)
        _stringBuilder.append(") AND locale = ?")
        // acquire takes the argument count up front. For two ids it is 3, matching the two id
        // placeholders plus the locale placeholder in the built SQL.
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), bookIds.size + 1)
        // Bind indexes are 1-based, so the id at list index 0 goes to placeholder 1. Duplicates in
        // bookIds are bound as given, and because IN is a membership test, each matching row is
        // still returned once.
        bookIds.forEachIndexed { index, bookId -> _statement.bindString(index + 1, bookId) }
        // locale always takes the last placeholder, bookIds.size + 1, which is why acquire
        // reserved one more argument than there are ids.
        _statement.bindString(bookIds.size + 1, locale)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // classId 1 routes QueryCallable to its list branch, which never returns null, so the
        // unchecked cast to List<BookLocalDTO> matches what that branch builds.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 1)) as List<BookLocalDTO>
    }

    /**
     * Runs TaskCallable with classId 0, which inserts the book through the INSERT OR REPLACE
     * adapter inside one transaction. Passing true as inTransaction makes CoroutinesRoom run the
     * work on its transaction dispatcher.
     */
    override suspend fun insertOrUpdate(book: BookLocalDTO) {
        CoroutinesRoom.execute(__db, true, TaskCallable(this, book, 0))
    }

    // classId 0 reads a single book, any other value reads all matching books
    class QueryCallable(
        val owner: BooksDao_Impl,
        val statement: RoomSQLiteQuery,
        val classId: Int
    ) : Callable<Any?> {

        /**
         * Runs the SELECT held in statement and maps the rows into BookLocalDTO values. classId 0
         * returns a single DTO or null, and any other value returns an ArrayList. Both branches
         * close the cursor and release the statement in finally, so each QueryCallable instance
         * must run only once.
         */
        override fun call(): Any? {
            // classId is fixed at construction, so a given instance always takes the same branch.
            var me = classId
            var db_Impl = owner
            var roomSQLiteQuery = statement

            if (me == 0) {
                // The columns are then resolved by name, so the physical order of columns in the
                // Book table does not matter to this mapping.
                val cursor = query(db_Impl.__db, roomSQLiteQuery, false, null)
                try {
                    // getColumnIndexOrThrow throws if a column is missing from the result. A
                    // schema change that drops or renames any of these columns therefore fails
                    // here at read time rather than silently producing nulls.
                    val indexId = getColumnIndexOrThrow(cursor, "id")
                    val indexBookId = getColumnIndexOrThrow(cursor, "bookId")
                    val indexName = getColumnIndexOrThrow(cursor, "name")
                    val _cursorIndexOfSummary = getColumnIndexOrThrow(cursor, "summary")
                    val indexViews = getColumnIndexOrThrow(cursor, "views")
                    val indexLikes = getColumnIndexOrThrow(cursor, "likes")
                    val indexCoverUrl = getColumnIndexOrThrow(cursor, "coverUrl")
                    val indexFullCover = getColumnIndexOrThrow(cursor, "fullCover")
                    val indexRecommendedBooks =
                        getColumnIndexOrThrow(cursor, "recommendedBooks")
                    val indexGenreList = getColumnIndexOrThrow(cursor, "genreList")
                    val indexTagsFull = getColumnIndexOrThrow(cursor, "tagsFull")
                    val indexAvailableLanguages =
                        getColumnIndexOrThrow(cursor, "availableLanguages")
                    val indexReleaseDate = getColumnIndexOrThrow(cursor, "releaseDate")
                    val indexLimitedStartDate =
                        getColumnIndexOrThrow(cursor, "limitedStartDate")
                    val indexLimitedEndDate =
                        getColumnIndexOrThrow(cursor, "limitedEndDate")
                    val indexPremiumType = getColumnIndexOrThrow(cursor, "premiumType")
                    val indexUpdatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
                    val indexLocale = getColumnIndexOrThrow(cursor, "locale")
                    // Embedded author, series and language fields live in prefixed columns such as
                    // author_id and series_title. They are looked up here together with the plain
                    // Book columns.
                    val indexAuthorId = getColumnIndexOrThrow(cursor, "author_userId")
                    val indexAuthorId2 = getColumnIndexOrThrow(cursor, "author_id")
                    val indexAuthorName = getColumnIndexOrThrow(cursor, "author_name")
                    val indexAuthorDescription =
                        getColumnIndexOrThrow(cursor, "author_description")
                    val indexAuthorPhotoPath =
                        getColumnIndexOrThrow(cursor, "author_photoPath")
                    val indexSeriesId = getColumnIndexOrThrow(cursor, "series_seriesId")
                    val indexSeriesTitle = getColumnIndexOrThrow(cursor, "series_title")
                    val indexLanguageId =
                        getColumnIndexOrThrow(cursor, "language_languageId")
                    val indexLanguageLocale =
                        getColumnIndexOrThrow(cursor, "language_locale")
                    val indexLanguageName = getColumnIndexOrThrow(cursor, "language_name")
                    val result: BookLocalDTO?
                    if (cursor.moveToFirst()) {
                        // Only the first row is mapped, and any further rows are ignored. The
                        // arguments follow BookLocalDTO's parameter order, not the column order:
                        // author comes fourth, and series, language and availableLanguages come
                        // after tagsFull. Author is null only when all five author columns are
                        // NULL. Otherwise userId, description and photoPath are null-checked,
                        // while author_id and author_name are read directly.
                        result = BookLocalDTO(
                            if (cursor.isNull(indexId)) null else cursor.getLong(indexId),
                            if (cursor.isNull(indexBookId)) null else cursor.getString(indexBookId),
                            if (cursor.isNull(indexName)) null else cursor.getString(indexName),
                            (if (cursor.isNull(indexAuthorId) && cursor.isNull(indexAuthorId2) && cursor.isNull(
                                    indexAuthorName
                                ) && cursor.isNull(indexAuthorDescription) && cursor.isNull(
                                    indexAuthorPhotoPath
                                )
                            )
                                null
                            else Author(
                                if (cursor.isNull(indexAuthorId)) null else cursor.getString(
                                    indexAuthorId
                                ),
                                cursor.getLong(indexAuthorId2),
                                cursor.getString(indexAuthorName),
                                if (cursor.isNull(indexAuthorDescription)) null else cursor.getString(
                                    indexAuthorDescription
                                ),
                                if (cursor.isNull(indexAuthorPhotoPath)) null else cursor.getString(
                                    indexAuthorPhotoPath
                                )
                            )),
                            if (cursor.isNull(_cursorIndexOfSummary)) null else cursor.getString(
                                _cursorIndexOfSummary
                            ),
                            if (cursor.isNull(indexViews)) null else cursor.getString(indexViews),
                            if (cursor.isNull(indexLikes)) null else cursor.getString(indexLikes),
                            if (cursor.isNull(indexCoverUrl)) null else cursor.getString(
                                indexCoverUrl
                            ),
                            if (cursor.isNull(indexFullCover)) null else cursor.getString(
                                indexFullCover
                            ),
                            db_Impl.__stringListConverter.fromString(
                                if (cursor.isNull(indexRecommendedBooks)) null else cursor.getString(
                                    indexRecommendedBooks
                                )
                            ),
                            (if (cursor.isNull(indexGenreList)) null else cursor.getString(
                                indexGenreList
                            ))?.let {
                                // A NULL genreList column skips let and yields a null list. Stored
                                // text that Gson parses to null, such as the JSON literal null,
                                // yields an empty list through the elvis. The text [] parses to an
                                // empty array and also becomes an empty list.
                                GenreFullListConverter.gson.fromJson(it, Array<GenreFull>::class.java)
                                    ?.toList() ?: emptyList()
                            },
                            (if (cursor.isNull(indexTagsFull)) null else cursor.getString(
                                indexTagsFull
                            ))?.let {
                                // Tags use the same decoding. The stored JSON array of TagFull
                                // objects becomes a List: a NULL column gives null, and a JSON
                                // null gives an empty list.
                                TagFullListConverter.gson.fromJson(it, Array<TagFull>::class.java)
                                    ?.toList() ?: emptyList()
                            },
                            (if (cursor.isNull(indexSeriesId) && cursor.isNull(indexSeriesTitle))
                                null
                            else SeriesSmall(
                                if (cursor.isNull(indexSeriesId)) null else cursor.getString(
                                    indexSeriesId
                                ),
                                if (cursor.isNull(indexSeriesTitle)) null else cursor.getString(
                                    indexSeriesTitle
                                )
                            )),
                            (if (cursor.isNull(indexLanguageId) && cursor.isNull(indexLanguageLocale) && cursor.isNull(
                                    indexLanguageName
                                )
                            )
                                null
                            else BookLanguage(
                                if (cursor.isNull(indexLanguageId)) null else cursor.getString(
                                    indexLanguageId
                                ),
                                if (cursor.isNull(indexLanguageLocale)) null else cursor.getString(
                                    indexLanguageLocale
                                ),
                                if (cursor.isNull(indexLanguageName)) null else cursor.getString(
                                    indexLanguageName
                                )
                            )),
                            (if (cursor.isNull(indexAvailableLanguages)) null else cursor.getString(
                                indexAvailableLanguages
                            ))?.let {
                                // availableLanguages uses the same scheme with
                                // AvailableBookLanguageListConverter's Gson instance.
                                // EntityInserter writes this column with that same instance, so a
                                // change to its Gson setup affects both directions.
                                AvailableBookLanguageListConverter.gson.fromJson(
                                    it,
                                    Array<AvailableBookLanguage>::class.java
                                )?.toList() ?: emptyList()
                            },
                            if (cursor.isNull(indexReleaseDate)) null else cursor.getString(
                                indexReleaseDate
                            ),
                            if (cursor.isNull(indexLimitedStartDate)) null else cursor.getString(
                                indexLimitedStartDate
                            ),
                            if (cursor.isNull(indexLimitedEndDate)) null else cursor.getString(
                                indexLimitedEndDate
                            ),
                            if (cursor.isNull(indexPremiumType)) null else cursor.getString(
                                indexPremiumType
                            ),
                            db_Impl.__dateConverters.fromTimestamp(
                                if (cursor.isNull(indexUpdatedAt)) null else cursor.getLong(
                                    indexUpdatedAt
                                )
                            ),
                            if (cursor.isNull(indexLocale)) null else cursor.getString(indexLocale)
                        )
                    } else {
                        // Empty result: moveToFirst returned false, so the caller of getBookById
                        // receives null.
                        result = null
                    }
                    // The return inside try still runs the finally block below before the value
                    // leaves the method.
                    return result
                } finally {
                    // Both cleanups run whether mapping succeeded or a column lookup or JSON parse
                    // threw. After release, the pooled statement can be handed to another acquire,
                    // so nothing here may touch it afterwards.
                    cursor.close()
                    roomSQLiteQuery.release()
                }
            } else {
                // List branch, used by getBooksByIds with classId 1. It applies the same column
                // lookups and per-field mapping as the single-row branch to every row.
                val cursor = query(db_Impl.__db, roomSQLiteQuery, false, null)
                try {
                    val indexId = getColumnIndexOrThrow(cursor, "id")
                    val indexBookId = getColumnIndexOrThrow(cursor, "bookId")
                    val indexName = getColumnIndexOrThrow(cursor, "name")
                    val _cursorIndexOfSummary = getColumnIndexOrThrow(cursor, "summary")
                    val indexViews = getColumnIndexOrThrow(cursor, "views")
                    val indexLikes = getColumnIndexOrThrow(cursor, "likes")
                    val indexCoverUrl = getColumnIndexOrThrow(cursor, "coverUrl")
                    val indexFullCover = getColumnIndexOrThrow(cursor, "fullCover")
                    val indexRecommendedBooks =
                        getColumnIndexOrThrow(cursor, "recommendedBooks")
                    val indexGenreList = getColumnIndexOrThrow(cursor, "genreList")
                    val indexTagsFull = getColumnIndexOrThrow(cursor, "tagsFull")
                    val indexAvailableLanguages =
                        getColumnIndexOrThrow(cursor, "availableLanguages")
                    val indexReleaseDate = getColumnIndexOrThrow(cursor, "releaseDate")
                    val indexLimitedStartDate =
                        getColumnIndexOrThrow(cursor, "limitedStartDate")
                    val indexLimitedEndDate =
                        getColumnIndexOrThrow(cursor, "limitedEndDate")
                    val indexPremiumType = getColumnIndexOrThrow(cursor, "premiumType")
                    val indexUpdatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
                    val indexLocale = getColumnIndexOrThrow(cursor, "locale")
                    val indexAuthorId = getColumnIndexOrThrow(cursor, "author_userId")
                    val indexAuthorId2 = getColumnIndexOrThrow(cursor, "author_id")
                    val indexAuthorName = getColumnIndexOrThrow(cursor, "author_name")
                    val indexAuthorDescription =
                        getColumnIndexOrThrow(cursor, "author_description")
                    val indexAuthorPhotoPath =
                        getColumnIndexOrThrow(cursor, "author_photoPath")
                    val indexSeriesId = getColumnIndexOrThrow(cursor, "series_seriesId")
                    val indexSeriesTitle = getColumnIndexOrThrow(cursor, "series_title")
                    val indexLanguageId =
                        getColumnIndexOrThrow(cursor, "language_languageId")
                    val indexLanguageLocale =
                        getColumnIndexOrThrow(cursor, "language_locale")
                    val indexLanguageName = getColumnIndexOrThrow(cursor, "language_name")
                    // Capacity is taken from the row count so the list need not grow. The cursor
                    // starts before the first row, so moveToNext visits each row once, and an
                    // empty result leaves an empty list, never null.
                    val result = ArrayList<BookLocalDTO>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        result.add(
                            BookLocalDTO(
                                if (cursor.isNull(indexId)) null else cursor.getLong(indexId),
                                if (cursor.isNull(indexBookId)) null else cursor.getString(
                                    indexBookId
                                ),
                                if (cursor.isNull(indexName)) null else cursor.getString(indexName),
                                (if (cursor.isNull(indexAuthorId) && cursor.isNull(indexAuthorId2) && cursor.isNull(
                                        indexAuthorName
                                    ) && cursor.isNull(indexAuthorDescription) && cursor.isNull(
                                        indexAuthorPhotoPath
                                    )
                                )
                                    null
                                else Author(
                                    if (cursor.isNull(indexAuthorId)) null else cursor.getString(
                                        indexAuthorId
                                    ),
                                    cursor.getLong(indexAuthorId2),
                                    cursor.getString(indexAuthorName),
                                    if (cursor.isNull(indexAuthorDescription)) null else cursor.getString(
                                        indexAuthorDescription
                                    ),
                                    if (cursor.isNull(indexAuthorPhotoPath)) null else cursor.getString(
                                        indexAuthorPhotoPath
                                    )
                                )),
                                if (cursor.isNull(_cursorIndexOfSummary)) null else cursor.getString(
                                    _cursorIndexOfSummary
                                ),
                                if (cursor.isNull(indexViews)) null else cursor.getString(indexViews),
                                if (cursor.isNull(indexLikes)) null else cursor.getString(indexLikes),
                                if (cursor.isNull(indexCoverUrl)) null else cursor.getString(
                                    indexCoverUrl
                                ),
                                if (cursor.isNull(indexFullCover)) null else cursor.getString(
                                    indexFullCover
                                ),
                                db_Impl.__stringListConverter.fromString(
                                    if (cursor.isNull(indexRecommendedBooks)) null else cursor.getString(
                                        indexRecommendedBooks
                                    )
                                ),
                                (if (cursor.isNull(indexGenreList)) null else cursor.getString(
                                    indexGenreList
                                ))?.let {
                                    // Per-row genre decoding. NULL, JSON null and [] are told
                                    // apart exactly as in the single-row branch.
                                    GenreFullListConverter.gson.fromJson(it, Array<GenreFull>::class.java)
                                        ?.toList() ?: emptyList()
                                },
                                (if (cursor.isNull(indexTagsFull)) null else cursor.getString(
                                    indexTagsFull
                                ))?.let {
                                    // Tags decode the same way per row. A malformed JSON string
                                    // makes Gson throw, which ends the whole query and leaves the
                                    // remaining rows unread.
                                    TagFullListConverter.gson.fromJson(it, Array<TagFull>::class.java)
                                        ?.toList() ?: emptyList()
                                },
                                (if (cursor.isNull(indexSeriesId) && cursor.isNull(indexSeriesTitle))
                                    null
                                else SeriesSmall(
                                    if (cursor.isNull(indexSeriesId)) null else cursor.getString(
                                        indexSeriesId
                                    ),
                                    if (cursor.isNull(indexSeriesTitle)) null else cursor.getString(
                                        indexSeriesTitle
                                    )
                                )),
                                (if (cursor.isNull(indexLanguageId) && cursor.isNull(indexLanguageLocale) && cursor.isNull(
                                        indexLanguageName
                                    )
                                )
                                    null
                                else BookLanguage(
                                    if (cursor.isNull(indexLanguageId)) null else cursor.getString(
                                        indexLanguageId
                                    ),
                                    if (cursor.isNull(indexLanguageLocale)) null else cursor.getString(
                                        indexLanguageLocale
                                    ),
                                    if (cursor.isNull(indexLanguageName)) null else cursor.getString(
                                        indexLanguageName
                                    )
                                )),
                                (if (cursor.isNull(indexAvailableLanguages)) null else cursor.getString(
                                    indexAvailableLanguages
                                ))?.let {
                                    // Per-row availableLanguages decoding, with the same null
                                    // handling as genres and tags.
                                    AvailableBookLanguageListConverter.gson.fromJson(
                                        it,
                                        Array<AvailableBookLanguage>::class.java
                                    )?.toList() ?: emptyList()
                                },
                                if (cursor.isNull(indexReleaseDate)) null else cursor.getString(
                                    indexReleaseDate
                                ),
                                if (cursor.isNull(indexLimitedStartDate)) null else cursor.getString(
                                    indexLimitedStartDate
                                ),
                                if (cursor.isNull(indexLimitedEndDate)) null else cursor.getString(
                                    indexLimitedEndDate
                                ),
                                if (cursor.isNull(indexPremiumType)) null else cursor.getString(
                                    indexPremiumType
                                ),
                                db_Impl.__dateConverters.fromTimestamp(
                                    if (cursor.isNull(indexUpdatedAt)) null else cursor.getLong(
                                        indexUpdatedAt
                                    )
                                ),
                                if (cursor.isNull(indexLocale)) null else cursor.getString(
                                    indexLocale
                                )
                            )
                        )
                    }
                    // Rows appear in the order SQLite returned them. The query has no ORDER BY, so
                    // that order is not tied to the order of bookIds.
                    return result
                } finally {
                    // Cleanup mirrors the single-row branch: the cursor is closed and the pooled
                    // statement released, even when mapping throws.
                    cursor.close()
                    roomSQLiteQuery.release()
                }
            }
        }
    }

    // classId selects which of the merged tasks this instance runs
    class TaskCallable(
        val owner: Any,
        val book: Any?,
        val classId: Int
    ) : Callable<Any?> {

        /**
         * Performs the write tasks. Each branch casts owner to the DAO that classId implies, runs
         * one insert or delete between beginTransaction and endTransaction, and returns Unit.
         * classId 0 stores a BookLocalDTO, 9 a BookNotificationState, 10 deletes by book id, and
         * any other value stores a Localization.
         */
        fun call2(): Unit {
            var me = classId
            var mOwner = owner
            var mBook = book

            if (me == 0) {
                // _db and _db2 are read from the same owner field, so the transaction begins and
                // ends on the same database object.
                val _db = (mOwner as BooksDao_Impl).__db
                val _db2 = mOwner.__db
                _db.beginTransaction()
                try {
                    // The adapter binds the DTO through EntityInserter.bind with classId 0 and
                    // executes the Book INSERT OR REPLACE.
                    mOwner.__insertionAdapterOfBookLocalDTO.insert(mBook as BookLocalDTO)
                    // Success is marked only after insert returns. If insert throws, this line is
                    // skipped, and endTransaction in finally rolls the insert back.
                    mOwner.__db.setTransactionSuccessful()
                    return Unit
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran. It runs on
                    // every exit path, including the return above.
                    _db2.endTransaction()
                }
            } else if (me == 9) {
                // classId 9: owner is a ChaptersNotificationDao_Impl and book a
                // BookNotificationState, written through that DAO's own insertion adapter.
                val _db = (mOwner as ChaptersNotificationDao_Impl).__db
                val _db2 = mOwner.__db
                _db.beginTransaction()
                try {
                    // Same transaction pattern as classId 0, with the entity and adapter taken
                    // from the notification DAO.
                    mOwner.__insertionAdapterOfBookNotificationState.insert(mBook as BookNotificationState)
                    mOwner.__db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db2.endTransaction()
                }
            } else if (me == 10) {
                // classId 10: book carries a nullable book id, and the owner's prepared delete
                // statement removes the matching rows.
                val dao = mOwner as ChaptersNotificationDao_Impl
                val preparedStatement = dao.__preparedStmtOfDeleteByBookId
                // acquire hands out the DAO's shared compiled statement. The outer finally returns
                // it with release even when the transaction throws, so later callers can acquire
                // it again.
                val deleteStatement = preparedStatement.acquire()
                val bookId = mBook as String?
                if (bookId == null) {
                    // A null id is bound as NULL into placeholder 1 rather than rejected.
                    deleteStatement.bindNull(1)
                } else {
                    deleteStatement.bindString(1, bookId)
                }
                try {
                    dao.__db.beginTransaction()
                    try {
                        // executeUpdateDelete returns the number of deleted rows, but that count
                        // is dropped. Zero matches still end in a successful transaction.
                        deleteStatement.executeUpdateDelete()
                        dao.__db.setTransactionSuccessful()
                        return Unit
                    } finally {
                        dao.__db.endTransaction()
                    }
                } finally {
                    // Release runs only after the inner finally has already ended the transaction.
                    preparedStatement.release(deleteStatement)
                }
            } else {
                // Reached for 11 from call, and for any other value when call2 is invoked
                // directly. owner must be a SectionsDao_Impl and book a Localization, or the casts
                // throw ClassCastException.
                val _db = (mOwner as SectionsDao_Impl).__db
                val _db2 = mOwner.__db
                _db.beginTransaction()
                try {
                    // Same transaction pattern again, this time for a Localization through the
                    // sections DAO's adapter.
                    mOwner.__insertionAdapterOfLocalization.insert(mBook as Localization)
                    mOwner.__db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db2.endTransaction()
                }
            }
        }

        /**
         * Routing: 0, 9, 10 and 11 go to call2; 8 reads a BookNotificationState. Any number not
         * listed below, including a negative one, reads a Localization.
         */
        override fun call(): Any? {
            var me = classId
            var mOwner = owner
            var mBook = book

            // The else arm catches every unlisted value. A new write classId therefore needs its
            // own arm here; otherwise its argument is cast to RoomSQLiteQuery and read as a
            // Localization query.
            when (me) {
                0 -> return call2()
                // classId 8: owner is a ChaptersNotificationDao_Impl, and book holds a prepared
                // RoomSQLiteQuery rather than an entity.
                8 -> {
                    val database = (mOwner as ChaptersNotificationDao_Impl).__db
                    val query = mBook as RoomSQLiteQuery
                    // The cursor is opened on the notification DAO's database, not on a
                    // BooksDao_Impl database.
                    val cursor = query(database, query, false, null)
                    try {
                        val indexId = getColumnIndexOrThrow(cursor, "id")
                        val indexBookId = getColumnIndexOrThrow(cursor, "bookId")
                        val indexBookName = getColumnIndexOrThrow(cursor, "bookName")
                        val indexChapterId = getColumnIndexOrThrow(cursor, "chapterId")
                        val indexChapterName = getColumnIndexOrThrow(cursor, "chapterName")
                        val indexUnlockRequestedDate =
                            getColumnIndexOrThrow(cursor, "unlockRequestedDate")
                        val indexDueDate = getColumnIndexOrThrow(cursor, "dueDate")
                        var result: BookNotificationState? = null
                        if (cursor.moveToFirst()) {
                            // Only the first row is mapped. id is the only null-checked column;
                            // the six text columns are read with getString as they are.
                            result = BookNotificationState(
                                if (cursor.isNull(indexId)) null else cursor.getInt(indexId),
                                cursor.getString(indexBookId),
                                cursor.getString(indexBookName),
                                cursor.getString(indexChapterId),
                                cursor.getString(indexChapterName),
                                cursor.getString(indexUnlockRequestedDate),
                                cursor.getString(indexDueDate)
                            )
                        }
                        // Null when the query matched nothing.
                        return result
                    } finally {
                        // The cursor is closed and the query released on every exit, so a
                        // TaskCallable for classId 8 runs only once.
                        cursor.close()
                        query.release()
                    }
                }
                9 -> return call2()
                10 -> return call2()
                11 -> return call2()
                else -> {
                    // Fallback read: owner is a SectionsDao_Impl, and book is a RoomSQLiteQuery
                    // whose rows carry id, localizationId, locale and sections.
                    val database = (mOwner as SectionsDao_Impl).__db
                    val query = mBook as RoomSQLiteQuery
                    val cursor = query(database, query, false, null)
                    try {
                        val indexId = getColumnIndexOrThrow(cursor, "id")
                        val indexLocalizationId = getColumnIndexOrThrow(cursor, "localizationId")
                        val indexLocale = getColumnIndexOrThrow(cursor, "locale")
                        val indexSections = getColumnIndexOrThrow(cursor, "sections")
                        var result: Localization? = null
                        if (cursor.moveToFirst()) {
                            // At most the first row becomes a Localization. id may be NULL, while
                            // the three text columns are read directly.
                            result = Localization(
                                if (cursor.isNull(indexId)) null else cursor.getLong(indexId),
                                cursor.getString(indexLocalizationId),
                                cursor.getString(indexLocale),
                                cursor.getString(indexSections)
                            )
                        }
                        // Null if the cursor had no rows.
                        return result
                    } finally {
                        // Same cleanup as the classId 8 read: cursor closed, then the pooled query
                        // released.
                        cursor.close()
                        query.release()
                    }
                }
            }
        }
    }

    // classId selects the entity: 0 Book, 1 BookNotificationState, 2 MyBook, 3 MyChapter, otherwise Localization
    class EntityInserter(
        val owner: Any,
        database: RoomDatabase,
        val classId: Int
    ) : EntityInsertionAdapter<Any>(database) {

        /**
         * Fills the placeholders of createQuery's statement from one entity. Positions are 1-based
         * and must line up with the column list of the INSERT for the same classId. An entity of
         * another type than classId expects fails its cast with ClassCastException.
         */
        public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
            var me = classId
            var mBook = entity

            // Book: positions 1 to 18 are the plain columns, 19 to 23 the author, 24 and 25 the
            // series, and 26 to 28 the language, matching the 28-column INSERT.
            if (me == 0) {
                val book = mBook as BookLocalDTO
                // Each nullable field is bound as NULL when absent rather than skipped, so no
                // placeholder is left without a value.
                if (book.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, book.id as Long)
                }
                if (book.bookId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, book.bookId)
                }
                if (book.name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, book.name)
                }
                if (book.summary == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, book.summary)
                }
                if (book.views == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, book.views)
                }
                if (book.likes == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, book.likes)
                }
                if (book.coverUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, book.coverUrl)
                }
                if (book.fullCover == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, book.fullCover)
                }
                // recommendedBooks is stored as one string produced by
                // StringListConverter.fromList, and a null string from the converter is stored as
                // NULL. Reading it back uses fromString on the same object.
                val string = StringListConverter.fromList(book.recommendedBooks)
                if (string == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, string)
                }
                // Lists are stored as Gson JSON text. An empty genre list becomes [] and reads
                // back as an empty list, while a null list becomes NULL and reads back as null, so
                // both states survive a round trip.
                val string2 = book.genreList?.let { GenreFullListConverter.gson.toJson(it) }
                if (string2 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, string2)
                }
                // Tags are encoded with TagFullListConverter's Gson, the same instance the reader
                // parses this column with.
                val string3 = book.tagsFull?.let { TagFullListConverter.gson.toJson(it) }
                if (string3 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, string3)
                }
                // availableLanguages is encoded the same way into placeholder 12.
                val string4 =
                    book.availableLanguages?.let { AvailableBookLanguageListConverter.gson.toJson(it) }
                if (string4 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, string4)
                }
                if (book.releaseDate == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, book.releaseDate)
                }
                if (book.limitedStartDate == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, book.limitedStartDate)
                }
                if (book.limitedEndDate == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, book.limitedEndDate)
                }
                if (book.premiumType == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, book.premiumType)
                }
                val updatedAt = book.updatedAt
                // updatedAt goes through MainApp.dateToTimestamp to a number. A null result stores
                // NULL, and the reader turns the number back with fromTimestamp.
                val longUpdatedAt = MainApp.dateToTimestamp(updatedAt)
                if (longUpdatedAt == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, longUpdatedAt as Long)
                }
                if (book.locale == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, book.locale)
                }
                // A present author always writes author_id, because Author.id is bound with
                // bindLong and has no null branch. That non-NULL column makes the reader rebuild
                // an Author. A missing author writes five NULLs, which the reader maps back to a
                // null author.
                val localAuthor = book.author
                if (localAuthor != null) {
                    if (localAuthor.userId == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindString(19, localAuthor.userId)
                    }
                    statement.bindLong(20, localAuthor.id)
                    if (localAuthor.name == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindString(21, localAuthor.name)
                    }
                    if (localAuthor.description == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindString(22, localAuthor.description)
                    }
                    if (localAuthor.photoPath == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindString(23, localAuthor.photoPath)
                    }
                } else {
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                }
                // A series whose seriesId and title are both null writes the same two NULLs as an
                // absent series. After a round trip it therefore reads back as a null series, not
                // an empty SeriesSmall.
                val series = book.series
                if (series != null) {
                    if (series.seriesId == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindString(24, series.seriesId)
                    }
                    if (series.title == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindString(25, series.title)
                    }
                } else {
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                // Language follows the same rule: if languageId, locale and name are all null, the
                // stored row reads back with a null language.
                val language = book.language
                if (language != null) {
                    if (language.languageId == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindString(26, language.languageId)
                    }
                    if (language.locale == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindString(27, language.locale)
                    }
                    if (language.name == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindString(28, language.name)
                    }
                } else {
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                }
            } else if (me != 1) {
                // classId 1 is handled in the final else below. Among the remaining values, 2
                // selects MyBook, 3 MyChapter, and anything else Localization.
                if (me == 2) {
                    // MyBook: 19 values in the order of the MyBook INSERT.
                    val book = mBook as MyBook
                    if (book.id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, book.id as Long)
                    }
                    // bookId is converted with toLong and bound as an integer, with no null
                    // branch.
                    statement.bindLong(2, book.bookId.toLong())
                    // flag holds a three-state encoding reused for each nullable Boolean: true
                    // gives 1, false gives 0, and null stores NULL. For example, isLiked false
                    // writes 0, while an unknown isLiked writes NULL.
                    var flag: Int?
                    if (book.isInReadLater == null) {
                        flag = null
                    } else {
                        flag = if (book.isInReadLater == true) 1 else 0
                    }
                    if (flag == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, flag.toLong())
                    }
                    // isFavorite is non-null, so it always writes 1 or 0.
                    val isFavorite = if (book.isFavorite) 1 else 0
                    statement.bindLong(4, isFavorite.toLong())
                    if (book.isLiked == null) {
                        flag = null
                    } else {
                        flag = if (book.isLiked == true) 1 else 0
                    }
                    if (flag == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindLong(5, flag.toLong())
                    }
                    if (book.isLikeDismissed == null) {
                        flag = null
                    } else {
                        flag = if (book.isLikeDismissed == true) 1 else 0
                    }
                    if (flag == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindLong(6, flag.toLong())
                    }
                    statement.bindLong(7, book.totalChapters.toLong())
                    val isInMyBooks = if (book.isInMyBooks) 1 else 0
                    statement.bindLong(8, isInMyBooks.toLong())
                    // currentChapterId fills placeholder 9, which the MyBook INSERT names
                    // lastChapterId, so the field is stored under that column name.
                    if (book.currentChapterId == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindString(9, book.currentChapterId!!)
                    }
                    if (book.lastChapterScrollPosition == null) {
                        statement.bindNull(10)
                    } else {
                        // Int values are widened to Long because the statement binds integers only
                        // through bindLong.
                        statement.bindLong(10, (book.lastChapterScrollPosition as Int).toLong())
                    }
                    if (book.totalBookProgress == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, (book.totalBookProgress as Int).toLong())
                    }
                    if (book.uid == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindString(12, book.uid!!)
                    }
                    if (book.timestampUnlockChapter == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindLong(13, book.timestampUnlockChapter as Long)
                    }
                    if (book.isReminderSet == null) {
                        flag = null
                    } else {
                        flag = if (book.isReminderSet == true) 1 else 0
                    }
                    if (flag == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindLong(14, flag.toLong())
                    }
                    if (book.openDateTimestamp == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindLong(15, book.openDateTimestamp as Long)
                    }
                    if (book.lastListenChapterId == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindString(16, book.lastListenChapterId!!)
                    }
                    if (book.listenProgress == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, book.listenProgress as Long)
                    }
                    if (book.lastListenChapterDuration == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindLong(18, book.lastListenChapterDuration as Long)
                    }
                    if (book.isLastOpenedAudio == null) {
                        flag = null
                    } else {
                        flag = if (book.isLastOpenedAudio == true) 1 else 0
                    }
                    if (flag == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindLong(19, flag.toLong())
                    }
                } else if (me == 3) {
                    // MyChapter: 14 values in the order of its INSERT. There the index column is
                    // backquoted because INDEX is an SQL keyword.
                    val chapter = mBook as MyChapter
                    if (chapter.id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, chapter.id as Long)
                    }
                    statement.bindLong(2, chapter.bookId.toLong())
                    if (chapter.bookUid == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, chapter.bookUid!!)
                    }
                    if (chapter.chapterId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindString(4, chapter.chapterId)
                    }
                    // scrollPosition, pagePosition and index are non-null integers. finished,
                    // locked and isBannerAdClaimed are non-null flags written as 1 or 0.
                    statement.bindLong(5, chapter.scrollPosition.toLong())
                    statement.bindLong(6, chapter.pagePosition.toLong())
                    statement.bindLong(7, (if (chapter.finished) 1 else 0).toLong())
                    statement.bindLong(8, (if (chapter.locked) 1 else 0).toLong())
                    statement.bindLong(9, chapter.index.toLong())
                    statement.bindLong(10, (if (chapter.isBannerAdClaimed) 1 else 0).toLong())
                    if (chapter.unlockType == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindString(11, chapter.unlockType!!)
                    }
                    // Nullable flag, encoded as 1, 0 or NULL in the same way as for MyBook.
                    val flag: Int?
                    if (chapter.isSentUnlockActionToAnalytic == null) {
                        flag = null
                    } else {
                        flag = if (chapter.isSentUnlockActionToAnalytic == true) 1 else 0
                    }
                    if (flag == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, flag.toLong())
                    }
                    if (chapter.maxScrollProgress == null) {
                        statement.bindNull(13)
                    } else {
                        // The Float progress is widened to Double because bindDouble is the
                        // statement's floating-point binder; 0.75f, for example, is stored as
                        // 0.75.
                        statement.bindDouble(13, (chapter.maxScrollProgress as Float).toDouble())
                    }
                    if (chapter.listenProgress == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindLong(14, chapter.listenProgress as Long)
                    }
                } else {
                    // Localization, for every classId other than 0 to 3: four values, with
                    // sections stored as a plain string.
                    val localization = mBook as Localization
                    if (localization.id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, localization.id as Long)
                    }
                    if (localization.localizationId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, localization.localizationId)
                    }
                    if (localization.locale == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, localization.locale)
                    }
                    if (localization.sections == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindString(4, localization.sections)
                    }
                }
            } else {
                // classId 1, BookNotificationState: seven values, with its Int id widened to Long.
                val book = mBook as BookNotificationState
                if (book.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, (book.id as Int).toLong())
                }
                if (book.bookId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, book.bookId)
                }
                if (book.bookName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, book.bookName)
                }
                if (book.chapterId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, book.chapterId)
                }
                if (book.chapterName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, book.chapterName)
                }
                if (book.unlockRequestedDate == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, book.unlockRequestedDate)
                }
                if (book.dueDate == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, book.dueDate)
                }
            }
        }

        /**
         * Returns the INSERT text for classId, which the adapter prepares and then fills through
         * bind. INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary
         * key before inserting, so repeated inserts update instead of failing.
         */
        public override fun createQuery(): String {
            var me = classId
            // Placeholder counts are 28 for Book, 7 for BookNotificationState, 19 for MyBook, 14
            // for MyChapter and 4 for Localization. Each must equal the highest index bind uses
            // for that classId.
            return if (me != 0) {
                if (me != 1) {
                    if (me != 2) {
                        if (me != 3) {
                            "INSERT OR REPLACE INTO `Localization` (`id`,`localizationId`,`locale`,`sections`) VALUES (?,?,?,?)"
                        } else {
                            "INSERT OR REPLACE INTO `MyChapter` (`id`,`bookId`,`bookUid`,`chapterId`,`scrollPosition`,`pagePosition`,`finished`,`locked`,`index`,`isBannerAdClaimed`,`unlockType`,`isSentUnlockActionToAnalytic`,`maxScrollProgress`,`listenProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        }
                    } else {
                        "INSERT OR REPLACE INTO `MyBook` (`id`,`bookId`,`isInReadLater`,`isFavorite`,`isLiked`,`isLikeDismissed`,`totalChapters`,`isInMyBooks`,`lastChapterId`,`lastChapterScrollPosition`,`totalBookProgress`,`uid`,`timestampUnlockChapter`,`isReminderSet`,`openDateTimestamp`,`lastListenChapterId`,`listenProgress`,`lastListenChapterDuration`,`isLastOpenedAudio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    }
                } else {
                    "INSERT OR REPLACE INTO `BookNotificationState` (`id`,`bookId`,`bookName`,`chapterId`,`chapterName`,`unlockRequestedDate`,`dueDate`) VALUES (?,?,?,?,?,?,?)"
                }
            } else {
                "INSERT OR REPLACE INTO `Book` (`id`,`bookId`,`name`,`summary`,`views`,`likes`,`coverUrl`,`fullCover`,`recommendedBooks`,`genreList`,`tagsFull`,`availableLanguages`,`releaseDate`,`limitedStartDate`,`limitedEndDate`,`premiumType`,`updatedAt`,`locale`,`author_userId`,`author_id`,`author_name`,`author_description`,`author_photoPath`,`series_seriesId`,`series_title`,`language_languageId`,`language_locale`,`language_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
        }
    }
}
