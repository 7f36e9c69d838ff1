package gm.passion.app.books

import android.os.Bundle

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

import com.android.billingclient.api.zzcv
import com.apollographql.apollo3.api.ApolloRequest
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zznp
import com.google.android.gms.measurement.internal.zzak
import com.google.android.gms.measurement.internal.zzam
import com.google.android.gms.measurement.internal.zzhj
import com.google.android.gms.measurement.internal.zzih
import com.google.android.gms.measurement.internal.zzmp
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.zzs
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import gatewayprotocol.v1.PiiKt
import gm.passion.app.MainApp
import gm.passion.app.converters.AvailableBookLanguageListConverter
import gm.passion.app.converters.GenreFullListConverter
import gm.passion.app.converters.TagFullListConverter
import gm.passion.app.domain.dao.ChaptersNotificationDao_Impl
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

import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Room access for the `Book` table. Every insert goes through the `Book` statement from
 * createQuery, so a row whose key already exists is replaced rather than kept.
 */
class BooksDao_Impl(database: UserSelectionsDatabase) {
    @JvmField
    val __db: RoomDatabase = database
    /**
     * classId 0 makes this adapter bind BookLocalDTO values into the `Book` insert statement.
     */
    @JvmField
    val __insertionAdapterOfBookLocalDTO: EntityInserter = EntityInserter(this, database, 0)
    @JvmField
    val __stringListConverter = PiiKt.Dsl.Companion(20)
    @JvmField
    val __dateConverters = MainApp.Companion(20)

    // classId 0 reads a single book, any other value reads all matching books
    class QueryCallable(
        val owner: BooksDao_Impl,
        val statement: RoomSQLiteQuery,
        val classId: Int
    ) : Callable<Any?> {

        // Runs the bound query once and maps the rows to BookLocalDTO. The query is released in
        // finally, so an instance must not be called a second time with the same statement.
        override fun call(): Any? {
            var me = classId
            var db_Impl = owner
            var roomSQLiteQuery = statement

            // Both branches read the same columns. They differ only in whether the first row or
            // every row is returned.
            if (me == 0) {
                val cursor = DBUtil.query(db_Impl.__db, roomSQLiteQuery, false, null)
                try {
                    // Each lookup throws if the result set lacks that column name. The SELECT must
                    // therefore return every `Book` column, including the author_, series_ and
                    // language_ ones.
                    val indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val indexBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
                    val indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary")
                    val indexViews = CursorUtil.getColumnIndexOrThrow(cursor, "views")
                    val indexLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes")
                    val indexCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl")
                    val indexFullCover = CursorUtil.getColumnIndexOrThrow(cursor, "fullCover")
                    val indexRecommendedBooks =
                        CursorUtil.getColumnIndexOrThrow(cursor, "recommendedBooks")
                    val indexGenreList = CursorUtil.getColumnIndexOrThrow(cursor, "genreList")
                    val indexTagsFull = CursorUtil.getColumnIndexOrThrow(cursor, "tagsFull")
                    val indexAvailableLanguages =
                        CursorUtil.getColumnIndexOrThrow(cursor, "availableLanguages")
                    val indexReleaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate")
                    val indexLimitedStartDate =
                        CursorUtil.getColumnIndexOrThrow(cursor, "limitedStartDate")
                    val indexLimitedEndDate =
                        CursorUtil.getColumnIndexOrThrow(cursor, "limitedEndDate")
                    val indexPremiumType = CursorUtil.getColumnIndexOrThrow(cursor, "premiumType")
                    val indexUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")
                    val indexLocale = CursorUtil.getColumnIndexOrThrow(cursor, "locale")
                    val indexAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "author_userId")
                    val indexAuthorId2 = CursorUtil.getColumnIndexOrThrow(cursor, "author_id")
                    val indexAuthorName = CursorUtil.getColumnIndexOrThrow(cursor, "author_name")
                    val indexAuthorDescription =
                        CursorUtil.getColumnIndexOrThrow(cursor, "author_description")
                    val indexAuthorPhotoPath =
                        CursorUtil.getColumnIndexOrThrow(cursor, "author_photoPath")
                    val indexSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "series_seriesId")
                    val indexSeriesTitle = CursorUtil.getColumnIndexOrThrow(cursor, "series_title")
                    val indexLanguageId =
                        CursorUtil.getColumnIndexOrThrow(cursor, "language_languageId")
                    val indexLanguageLocale =
                        CursorUtil.getColumnIndexOrThrow(cursor, "language_locale")
                    val indexLanguageName = CursorUtil.getColumnIndexOrThrow(cursor, "language_name")
                    // Only the first row is read. Extra rows are ignored, and an empty result
                    // gives null.
                    val result: BookLocalDTO?
                    if (cursor.moveToFirst()) {
                        // Arguments follow the BookLocalDTO constructor, so author comes fourth
                        // even though its columns are near the end of the table. An embedded
                        // object is null only when all of its columns are NULL. If any one of them
                        // is set, the object is rebuilt.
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
                                if (cursor.isNull(indexAuthorName)) null else cursor.getString(
                                    indexAuthorName
                                ),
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
                            (if (cursor.isNull(indexRecommendedBooks)) null else cursor.getString(
                                indexRecommendedBooks
                            ))?.split("||"),
                            (if (cursor.isNull(indexGenreList)) null else cursor.getString(
                                indexGenreList
                            ))?.let {
                                // SQL NULL keeps the list null. A stored JSON `null` makes
                                // fromJson return null, which becomes an empty list instead.
                                // Malformed JSON throws, and the finally below still closes the
                                // cursor.
                                GenreFullListConverter.gson.fromJson(it, Array<GenreFull>::class.java)
                                    ?.toList() ?: emptyList()
                            },
                            (if (cursor.isNull(indexTagsFull)) null else cursor.getString(
                                indexTagsFull
                            ))?.let {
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
                            (if (cursor.isNull(indexUpdatedAt)) null else cursor.getLong(
                                indexUpdatedAt
                            ))?.let {
                                // updatedAt holds epoch milliseconds, turned into wall time in the
                                // device's current zone. The writer uses the same zone, so a round
                                // trip only matches while the zone is unchanged. For example,
                                // 12:00 written under +03:00 reads back as 09:00 under UTC.
                                LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
                            },
                            if (cursor.isNull(indexLocale)) null else cursor.getString(indexLocale)
                        )
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    // Closing the cursor and releasing the query happen even when mapping a row
                    // throws.
                    cursor.close()
                    roomSQLiteQuery.release()
                }
            } else {
                // This branch reads the same columns as the single-row branch, but for every row.
                val cursor = DBUtil.query(db_Impl.__db, roomSQLiteQuery, false, null)
                try {
                    val indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val indexBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
                    val indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "summary")
                    val indexViews = CursorUtil.getColumnIndexOrThrow(cursor, "views")
                    val indexLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes")
                    val indexCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl")
                    val indexFullCover = CursorUtil.getColumnIndexOrThrow(cursor, "fullCover")
                    val indexRecommendedBooks =
                        CursorUtil.getColumnIndexOrThrow(cursor, "recommendedBooks")
                    val indexGenreList = CursorUtil.getColumnIndexOrThrow(cursor, "genreList")
                    val indexTagsFull = CursorUtil.getColumnIndexOrThrow(cursor, "tagsFull")
                    val indexAvailableLanguages =
                        CursorUtil.getColumnIndexOrThrow(cursor, "availableLanguages")
                    val indexReleaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate")
                    val indexLimitedStartDate =
                        CursorUtil.getColumnIndexOrThrow(cursor, "limitedStartDate")
                    val indexLimitedEndDate =
                        CursorUtil.getColumnIndexOrThrow(cursor, "limitedEndDate")
                    val indexPremiumType = CursorUtil.getColumnIndexOrThrow(cursor, "premiumType")
                    val indexUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")
                    val indexLocale = CursorUtil.getColumnIndexOrThrow(cursor, "locale")
                    val indexAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "author_userId")
                    val indexAuthorId2 = CursorUtil.getColumnIndexOrThrow(cursor, "author_id")
                    val indexAuthorName = CursorUtil.getColumnIndexOrThrow(cursor, "author_name")
                    val indexAuthorDescription =
                        CursorUtil.getColumnIndexOrThrow(cursor, "author_description")
                    val indexAuthorPhotoPath =
                        CursorUtil.getColumnIndexOrThrow(cursor, "author_photoPath")
                    val indexSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "series_seriesId")
                    val indexSeriesTitle = CursorUtil.getColumnIndexOrThrow(cursor, "series_title")
                    val indexLanguageId =
                        CursorUtil.getColumnIndexOrThrow(cursor, "language_languageId")
                    val indexLanguageLocale =
                        CursorUtil.getColumnIndexOrThrow(cursor, "language_locale")
                    val indexLanguageName = CursorUtil.getColumnIndexOrThrow(cursor, "language_name")
                    // The list is presized to the row count. An empty result returns an empty
                    // list, never null.
                    val result = ArrayList<BookLocalDTO>(cursor.getCount())
                    // A new cursor sits before the first row, so moveToNext alone visits each row,
                    // including the first.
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
                                    if (cursor.isNull(indexAuthorName)) null else cursor.getString(
                                        indexAuthorName
                                    ),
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
                                (if (cursor.isNull(indexRecommendedBooks)) null else cursor.getString(
                                    indexRecommendedBooks
                                ))?.split("||"),
                                (if (cursor.isNull(indexGenreList)) null else cursor.getString(
                                    indexGenreList
                                ))?.let {
                                    GenreFullListConverter.gson.fromJson(it, Array<GenreFull>::class.java)
                                        ?.toList() ?: emptyList()
                                },
                                (if (cursor.isNull(indexTagsFull)) null else cursor.getString(
                                    indexTagsFull
                                ))?.let {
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
                                (if (cursor.isNull(indexUpdatedAt)) null else cursor.getLong(
                                    indexUpdatedAt
                                ))?.let {
                                    // This uses the same zone-dependent conversion as the
                                    // single-row branch.
                                    LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
                                },
                                if (cursor.isNull(indexLocale)) null else cursor.getString(
                                    indexLocale
                                )
                            )
                        )
                    }
                    return result
                } finally {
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
         * Runs the write tasks for classIds 0, 9 and 10, plus 11, which reaches the last branch.
         * Each write runs in its own transaction and returns Unit. The owner and book are cast per
         * branch, so a mismatched type throws ClassCastException.
         */
        fun call2(): Unit {
            var me = classId
            var mOwner = owner
            var mBook = book

            if (me == 0) {
                val _db = (mOwner as BooksDao_Impl).__db
                val _db2 = mOwner.__db
                // beginTransaction sits outside the try, so endTransaction only runs for a
                // transaction that actually began. If insert throws, setTransactionSuccessful is
                // skipped and endTransaction rolls the insert back.
                _db.beginTransaction()
                try {
                    mOwner.__insertionAdapterOfBookLocalDTO.insert(mBook as BookLocalDTO)
                    mOwner.__db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db2.endTransaction()
                }
            } else if (me == 9) {
                // classId 9 stores one BookNotificationState through the database of
                // ChaptersNotificationDao_Impl.
                val _db = (mOwner as ChaptersNotificationDao_Impl).__db
                val _db2 = mOwner.__db
                _db.beginTransaction()
                try {
                    mOwner.__insertionAdapterOfBookNotificationState.insert(mBook as BookNotificationState)
                    mOwner.__db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db2.endTransaction()
                }
            } else if (me == 10) {
                val dao = mOwner as ChaptersNotificationDao_Impl
                // classId 10 deletes by book id using the DAO's shared prepared statement.
                val preparedStatement = dao.__preparedStmtOfDeleteByBookId
                val deleteStatement = preparedStatement.acquire()
                // A null id is bound as SQL NULL, not skipped.
                val bookId = mBook as String?
                if (bookId == null) {
                    deleteStatement.bindNull(1)
                } else {
                    deleteStatement.bindString(1, bookId)
                }
                // The outer finally hands the statement back even when the transaction fails.
                try {
                    dao.__db.beginTransaction()
                    try {
                        deleteStatement.executeUpdateDelete()
                        dao.__db.setTransactionSuccessful()
                        return Unit
                    } finally {
                        dao.__db.endTransaction()
                    }
                } finally {
                    preparedStatement.release(deleteStatement)
                }
            } else {
                // Any classId that reaches this branch (11 from call()) inserts a Localization
                // through SectionsDao_Impl.
                val _db = (mOwner as SectionsDao_Impl).__db
                val _db2 = mOwner.__db
                _db.beginTransaction()
                try {
                    mOwner.__insertionAdapterOfLocalization.insert(mBook as Localization)
                    mOwner.__db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db2.endTransaction()
                }
            }
        }

        /**
         * Routing: 0, 9, 10 and 11 go to call2; 5 and 7 go to call3. Any number not listed below,
         * including a negative one, reads a Localization.
         */
        override fun call(): Any? {
            var me = classId
            var mOwner = owner
            var mBook = book

            when (me) {
                0 -> return call2()
                1 -> {
                    // classId 1 builds a consent Bundle for the app id taken from book. The bundle
                    // stays null when zznp.zza() is false or the consent store has no entry for
                    // that id. It is wrapped in zzam either way.
                    val analytics = mOwner as zzhj
                    analytics.zza.zzr()
                    val appId = (mBook as zzo).zza
                    val service = analytics.zza
                    service.zzl().zzt()
                    service.zzs()
                    var bundle: Bundle? = null
                    if (zznp.zza()) {
                        val consentStore = service.zzb_2
                        zzmp.zza(consentStore)
                        if (consentStore.zzb(appId) != null) {
                            bundle = Bundle()
                            val consent = service.zzb(appId)
                            // Consent states as "granted" / "denied"
                            val consentBundle = Bundle()
                            // A null entry leaves its key out of the bundle.
                            for (entry in consent.zzb.entries) {
                                val value = entry.value as Boolean?
                                if (value != null) {
                                    consentBundle.putString(
                                        (entry.key as zzih.zza).zze,
                                        if (value) "granted" else "denied"
                                    )
                                }
                            }
                            // consentBundle is merged first and defaultsBundle after it, so a key
                            // present in both ends up with the defaults value.
                            bundle.putAll(consentBundle)
                            val defaults = service.zza(appId, service.zzd(appId), consent, zzak())
                            val defaultsBundle = Bundle()
                            for (entry in defaults.zzf.entries) {
                                val value = entry.value as Boolean?
                                if (value != null) {
                                    defaultsBundle.putString(
                                        (entry.key as zzih.zza).zze,
                                        if (value) "granted" else "denied"
                                    )
                                }
                            }
                            // is_dma_region and cps_display_str are added only when they have a
                            // value.
                            val dmaRegion = defaults.zzd
                            if (dmaRegion != null) {
                                defaultsBundle.putString("is_dma_region", dmaRegion.toString())
                            }
                            val cpsDisplay = defaults.zze
                            if (cpsDisplay != null) {
                                defaultsBundle.putString("cps_display_str", cpsDisplay)
                            }
                            bundle.putAll(defaultsBundle)
                            // ad_personalization starts as "denied". It becomes "granted" only
                            // when filter.zzc(appId) is false and one of two things holds: the
                            // stored "_npa" property has a value other than 1, or no such property
                            // exists and the consent store grants AD_PERSONALIZATION.
                            var adPersonalization = "denied"
                            val filter = service.zzh
                            zzmp.zza(filter)
                            if (!filter.zzc(appId)) {
                                val storage = service.zzd_2
                                zzmp.zza(storage)
                                val npaProperty = storage.zze(appId, "_npa")
                                if (npaProperty != null) {
                                    if (npaProperty.zze != 1L) {
                                        adPersonalization = "granted"
                                    }
                                } else if (consentStore.zzb(appId, zzih.zza.AD_PERSONALIZATION)) {
                                    adPersonalization = "granted"
                                }
                            }
                            // This key is written last, so it overrides any ad_personalization
                            // value merged from the two bundles above.
                            bundle.putString("ad_personalization", adPersonalization)
                        }
                    }
                    return zzam(bundle)
                }
                2 -> {
                    // classId 2 expects a String in book and returns storage.zzi for it unchanged.
                    val analytics = mOwner as zzhj
                    analytics.zza.zzr()
                    val storage = analytics.zza.zzd_2
                    zzmp.zza(storage)
                    return storage.zzi(mBook as String)
                }
                3 -> {
                    val service = mOwner as zzmp
                    val appData = mBook as zzo
                    val appId = appData.zza
                    // classId 3 needs a non-null app id. checkNotNull throws NullPointerException
                    // otherwise.
                    Preconditions.checkNotNull(appId)
                    val consent = service.zzb(appId)
                    val analyticsStorage = zzih.zza.ANALYTICS_STORAGE
                    // Both the stored consent and the consent built from appData.zzt must allow
                    // ANALYTICS_STORAGE. If either refuses, the message is logged and null is
                    // returned instead of the zzy() value.
                    if (consent.zza(analyticsStorage) && zzih.zza(100, appData.zzt).zza(analyticsStorage)) {
                        return service.zza(appData).zzy()
                    } else {
                        service.zzj().zzl
                            .zza("Analytics storage consent denied. Returning null app instance id")
                        return null
                    }
                }
                4 -> {
                    when (me) {
                        // For classId 4 the inner when runs the Runnable in book. The other arm is
                        // not reached from here.
                        4 -> (mBook as Runnable).run()
                        else -> CrashlyticsController.`_access$600`(
                            mOwner as CrashlyticsController,
                            mBook as String,
                            false
                        )
                    }
                    return null
                }
                5 -> return call3()
                6 -> {
                    when (me) {
                        // me is 6 here, so the inner when always calls `_access$600` with the
                        // String in book and false. The Runnable arm is not taken.
                        4 -> (mBook as Runnable).run()
                        else -> CrashlyticsController.`_access$600`(
                            mOwner as CrashlyticsController,
                            mBook as String,
                            false
                        )
                    }
                    return null
                }
                7 -> return call3()
                8 -> {
                    // classId 8 reads the first BookNotificationState row, or null when none is
                    // returned. The query is released after this one run.
                    val database = (mOwner as ChaptersNotificationDao_Impl).__db
                    val query = mBook as RoomSQLiteQuery
                    val cursor = DBUtil.query(database, query, false, null)
                    try {
                        val indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                        val indexBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
                        val indexBookName = CursorUtil.getColumnIndexOrThrow(cursor, "bookName")
                        val indexChapterId = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId")
                        val indexChapterName = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName")
                        val indexUnlockRequestedDate =
                            CursorUtil.getColumnIndexOrThrow(cursor, "unlockRequestedDate")
                        val indexDueDate = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate")
                        var result: BookNotificationState? = null
                        if (cursor.moveToFirst()) {
                            result = BookNotificationState(
                                if (cursor.isNull(indexId)) null else cursor.getInt(indexId),
                                if (cursor.isNull(indexBookId)) null else cursor.getString(indexBookId),
                                if (cursor.isNull(indexBookName)) null else cursor.getString(indexBookName),
                                if (cursor.isNull(indexChapterId)) null else cursor.getString(indexChapterId),
                                if (cursor.isNull(indexChapterName)) null else cursor.getString(
                                    indexChapterName
                                ),
                                if (cursor.isNull(indexUnlockRequestedDate)) null else cursor.getString(
                                    indexUnlockRequestedDate
                                ),
                                if (cursor.isNull(indexDueDate)) null else cursor.getString(indexDueDate)
                            )
                        }
                        return result
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
                9 -> return call2()
                10 -> return call2()
                11 -> return call2()
                else -> {
                    // Any classId not matched above reads the first Localization row, or null when
                    // none is returned.
                    val database = (mOwner as SectionsDao_Impl).__db
                    val query = mBook as RoomSQLiteQuery
                    val cursor = DBUtil.query(database, query, false, null)
                    try {
                        val indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                        val indexLocalizationId = CursorUtil.getColumnIndexOrThrow(cursor, "localizationId")
                        val indexLocale = CursorUtil.getColumnIndexOrThrow(cursor, "locale")
                        val indexSections = CursorUtil.getColumnIndexOrThrow(cursor, "sections")
                        var result: Localization? = null
                        if (cursor.moveToFirst()) {
                            result = Localization(
                                if (cursor.isNull(indexId)) null else cursor.getLong(indexId),
                                if (cursor.isNull(indexLocalizationId)) null else cursor.getString(
                                    indexLocalizationId
                                ),
                                if (cursor.isNull(indexLocale)) null else cursor.getString(indexLocale),
                                if (cursor.isNull(indexSections)) null else cursor.getString(indexSections)
                            )
                        }
                        return result
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
            }
        }

        /**
         * These are the crash-report tasks. classId 7 delegates to CrashlyticsCore `_access$000`
         * with the ApolloRequest in book. classId 5 acts on the Boolean in book.
         */
        fun call3(): Task<*> {
            var me = classId
            var mOwner = owner
            var mBook = book

            if (me != 5) {
                return CrashlyticsCore.`_access$000`(mOwner as CrashlyticsCore, mBook as ApolloRequest)
            } else {
                val send = mBook as Boolean
                val logger = Logger.DEFAULT_LOGGER
                // When false, every cached report and marker file is deleted and
                // unsentReportsHandled is completed. Nothing is sent.
                if (!send) {
                    logger.v("Deleting cached crash reports...")
                    val callback = mOwner as zzs
                    val controller = callback.zzb as CrashlyticsController
                    // Only files accepted by APP_EXCEPTION_MARKER_FILTER are deleted from this
                    // directory.
                    val markerFiles = (controller.fileStore.zzb as File)
                        .listFiles(CrashlyticsController.APP_EXCEPTION_MARKER_FILTER)
                    for (file in zzcv.safeArrayToList(markerFiles) as List<File>) {
                        file.delete()
                    }
                    val fileStore =
                        ((callback.zzb as CrashlyticsController)
                            .reportingCoordinator.zzb as CrashlyticsReportPersistence).fileStore
                    // The three directories held by the persistence file store are each emptied in
                    // turn.
                    CrashlyticsReportPersistence.deleteFiles(zzcv.safeArrayToList((fileStore.zzd as File).listFiles()))
                    CrashlyticsReportPersistence.deleteFiles(zzcv.safeArrayToList((fileStore.zze as File).listFiles()))
                    CrashlyticsReportPersistence.deleteFiles(zzcv.safeArrayToList((fileStore.zzf as File).listFiles()))
                    (callback.zzb as CrashlyticsController).unsentReportsHandled.trySetResult(null)
                    // trySetResult above does not throw if unsentReportsHandled was already
                    // completed. The task returned here is already finished.
                    return Tasks.forResult(null)
                } else {
                    logger.d("Sending cached crash reports...", null)
                    val callback = mOwner as zzs
                    val dataCollectionArbiter =
                        (callback.zzb as CrashlyticsController).dataCollectionArbiter
                    if (!send) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (dataCollectionArbiter.extras as TaskCompletionSource<Any?>).trySetResult(null)
                    // Completing the arbiter's source comes before the continuation is chained.
                    // The continuation then runs on the background worker's executor.
                    val executor = (callback.zzb as CrashlyticsController).backgroundWorker.a_4 as Executor
                    // If callback.zza fails, onSuccessTask passes that failure through without
                    // running the continuation.
                    return (callback.zza as Task<Any?>).onSuccessTask(
                        executor,
                        zzs(this, executor, 12)
                    )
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
         * Binds one entity into the statement from createQuery. Positions are 1-based and must
         * follow that statement's column list exactly. classId must match the entity type, or the
         * cast throws.
         */
        public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
            var me = classId
            var mBook = entity

            if (me == 0) {
                // `Book` has 28 placeholders: 1 to 18 for the book's own fields, 19 to 23 for
                // author, 24 to 25 for series, and 26 to 28 for language.
                val book = mBook as BookLocalDTO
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
                // The readers split on the same "||" token, so an ID containing "||" comes back as
                // two entries. For example, ["12", "34"] is stored as "12||34".
                val string = book.recommendedBooks?.joinToString("||")
                if (string == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, string)
                }
                // Lists are stored as JSON text using the same Gson instances the readers use. A
                // null list stays SQL NULL rather than becoming "[]".
                val string2 = book.genreList?.let { GenreFullListConverter.gson.toJson(it) }
                if (string2 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, string2)
                }
                val string3 = book.tagsFull?.let { TagFullListConverter.gson.toJson(it) }
                if (string3 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, string3)
                }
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
                // This is the inverse of the read conversion. Wall time is taken in the device's
                // current zone and stored as epoch milliseconds.
                val longUpdatedAt = if (updatedAt != null) updatedAt.atZone(
                    ZoneId.systemDefault()
                ).toInstant().toEpochMilli() else null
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
                // A null author binds all five author columns as NULL, which the readers turn back
                // into a null author. A set author always writes author_id, because that field is
                // bound without a null branch.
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
                // Series (24 to 25) and language (26 to 28) follow the same all-NULL convention as
                // author.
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
                if (me == 2) {
                    val book = mBook as MyBook
                    if (book.id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, book.id as Long)
                    }
                    // bookId is written as an integer column.
                    statement.bindLong(2, book.bookId.toLong())
                    var flag: Int?
                    if (book.isInReadLater == null) {
                        flag = null
                    } else {
                        // Nullable flags keep three states: null stays NULL, true is stored as 1
                        // and false as 0. Non-nullable flags such as isFavorite are always written
                        // as 1 or 0.
                        flag = if (book.isInReadLater == true) 1 else 0
                    }
                    if (flag == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, flag.toLong())
                    }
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
                    // currentChapterId fills position 9, which the `MyBook` statement names
                    // `lastChapterId`.
                    if (book.currentChapterId == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindString(9, book.currentChapterId)
                    }
                    if (book.lastChapterScrollPosition == null) {
                        statement.bindNull(10)
                    } else {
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
                        statement.bindString(12, book.uid)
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
                        statement.bindString(16, book.lastListenChapterId)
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
                    // `MyChapter` has 14 placeholders, and each position must match its column
                    // list.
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
                        statement.bindString(3, chapter.bookUid)
                    }
                    if (chapter.chapterId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindString(4, chapter.chapterId)
                    }
                    statement.bindLong(5, chapter.scrollPosition.toLong())
                    statement.bindLong(6, chapter.pagePosition.toLong())
                    statement.bindLong(7, (if (chapter.finished) 1 else 0).toLong())
                    statement.bindLong(8, (if (chapter.locked) 1 else 0).toLong())
                    statement.bindLong(9, chapter.index.toLong())
                    statement.bindLong(10, (if (chapter.isBannerAdClaimed) 1 else 0).toLong())
                    if (chapter.unlockType == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindString(11, chapter.unlockType)
                    }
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
                        // Widening the Float to Double is exact, so the stored REAL equals the
                        // original Float value.
                        statement.bindDouble(13, (chapter.maxScrollProgress as Float).toDouble())
                    }
                    if (chapter.listenProgress == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindLong(14, chapter.listenProgress as Long)
                    }
                } else {
                    // `Localization` has 4 placeholders. call2 also writes through this branch.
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
                // classId 1 is BookNotificationState, with 7 placeholders. The Int id is widened
                // to Long for binding.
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
         * Every statement is INSERT OR REPLACE. A row whose primary or unique key already exists
         * is deleted and the new one inserted, so fields bound as NULL overwrite what was stored.
         * Each statement's placeholder count must equal the number of positions bind() fills for
         * that classId.
         */
        public override fun createQuery(): String {
            var me = classId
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
