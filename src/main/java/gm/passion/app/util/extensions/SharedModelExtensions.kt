/*
 * Copies the shared GraphQL models into the app's own models field by field. The book conversion
 * nests the author, genre and tag conversions, and each list conversion maps item by item, so
 * order is kept and an empty list gives an empty list.
 */
package gm.passion.app.util.extensions

import gm.passion.app.models.Author
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.GenreFull
import gm.passion.app.models.TagFull
import gm.passion.app.shared.graphql.data.models.MPAuthor
import gm.passion.app.shared.graphql.data.models.MPBook
import gm.passion.app.shared.graphql.data.models.MPChapter
import gm.passion.app.shared.graphql.data.models.MPGenreFull
import gm.passion.app.shared.graphql.data.models.MPTagFull

/** The shared GraphQL models as the app's own models; the local database id is not known (-1). */
fun MPAuthor.toAuthor(): Author = Author(userId, -1L, name, description, photoPath)

/**
 * A null author, genre list or tag list stays null. The shared model's ongoing, newRelease and
 * giftsCount are not passed on here.
 */
fun MPBook.toBook(): Book = Book(
    bookId = bookId,
    name = name,
    author = author?.toAuthor(),
    summary = summary,
    views = views,
    likes = likes,
    coverUrl = coverUrl,
    fullCover = fullCover,
    recommendedBooks = recommendedBooks,
    chaptersCount = chaptersCount,
    genreList = genreList?.toGenresFullList(),
    tagsFull = tagsFull?.toTagsFullList(),
    releaseDate = releaseDate,
    seriesId = seriesId,
    isListenable = isListenable,
    restrict = restrict,
)

fun List<MPBook>.toBookList(): List<Book> = map { it.toBook() }

/**
 * Each chapter is copied one to one, including its previous and next ids, so links between
 * chapters keep pointing at the same ids.
 */
fun List<MPChapter>.toChapterList(): List<Chapter> = map {
    Chapter(
        bookUid = it.bookUid,
        title = it.title,
        createdAt = it.createdAt,
        chapterId = it.chapterId,
        position = it.position,
        isFree = it.isFree,
        previousId = it.previousId,
        nextId = it.nextId,
        onTimer = it.onTimer,
        price = it.price,
        bucketLink = it.bucketLink,
        cdnLink = it.cdnLink,
        audioLink = it.audioLink,
    )
}

fun List<MPGenreFull>.toGenresFullList(): List<GenreFull> = map { GenreFull(it.id, it.name, it.coverUrl, it.coverUrlV2, it.slug) }

/**
 * Tags keep their hot flag and slug; for tags built by TagFull.toTagFull, isHot is whatever
 * MPTagFull gives when it is not passed.
 */
fun List<MPTagFull>.toTagsFullList(): List<TagFull> = map { TagFull(it.id, it.name, it.isHot, it.slug) }
