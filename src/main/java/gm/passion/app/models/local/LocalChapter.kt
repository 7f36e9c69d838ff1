/*
 * Room entity storing one chapter per row, keyed by chapterId, with its text, prev/next ids,
 * position, book references, links and free flag.
 */
package gm.passion.app.models.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only prev, next, createdAt and audioLink are nullable columns.
 */
@Entity
data class LocalChapter(
    @PrimaryKey
    @ColumnInfo
    val chapterId: String,
    @ColumnInfo
    val text: String,
    @ColumnInfo
    val title: String,
    @ColumnInfo
    val prev: String?,
    @ColumnInfo
    val next: String?,
    @ColumnInfo
    val position: Long,
    @ColumnInfo
    val bookId: Long,
    @ColumnInfo
    val bookUid: String,
    @ColumnInfo
    val cdnLink: String,
    @ColumnInfo
    val bucketLink: String,
    @ColumnInfo
    val createdAt: String?,
    @ColumnInfo
    val isFree: Boolean,
    @ColumnInfo
    val audioLink: String?
)
