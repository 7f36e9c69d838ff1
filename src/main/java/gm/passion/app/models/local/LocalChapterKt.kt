@file:JvmName("LocalChapterKt")

package gm.passion.app.models.local

import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterDetails

/** Chapter metadata without the text. */
fun LocalChapter.toChapter(): Chapter =
    Chapter(
        bookUid = bookUid,
        title = title,
        createdAt = createdAt,
        chapterId = chapterId,
        position = position,
        isFree = isFree,
        previousId = prev,
        nextId = next,
        bucketLink = bucketLink,
        cdnLink = cdnLink,
        audioLink = audioLink
    )

/**
 * Full chapter including text. Rows saved via Chapter.toLocalChapter have empty text, so that text
 * comes back empty here.
 * createdAt, bookId and bookUid are not passed on. Null cdn
 * or bucket links come back as empty strings.
 */
fun LocalChapter.toChapterDetails(): ChapterDetails =
    ChapterDetails(
        text = text,
        title = title,
        prev = prev,
        next = next,
        position = position,
        cdnLink = cdnLink,
        bucketLink = bucketLink,
        chapterId = chapterId,
        isFree = isFree,
        audioLink = audioLink
    )

/** The local book id is not known here, so it is set to -1. */
fun ChapterDetails.toLocalChapter2(bookId: String, chapterId: String): LocalChapter =
    LocalChapter(
        chapterId = chapterId,
        text = text,
        title = title,
        prev = prev,
        next = next,
        position = position,
        bookId = -1L,
        bookUid = bookId,
        cdnLink = cdnLink.orEmpty(),
        bucketLink = bucketLink.orEmpty(),
        createdAt = createdAt,
        isFree = isFree,
        audioLink = audioLink
    )

/** Metadata only; the text is left empty. */
fun Chapter.toLocalChapter(): LocalChapter =
    LocalChapter(
        chapterId = chapterId,
        text = "",
        title = title,
        prev = previousId,
        next = nextId,
        position = position,
        bookId = -1L,
        bookUid = bookUid,
        cdnLink = cdnLink.orEmpty(),
        bucketLink = bucketLink.orEmpty(),
        createdAt = createdAt,
        isFree = isFree,
        audioLink = audioLink
    )
