package gm.passion.app.models.dto

import gm.passion.app.models.Book

/**
 * Missing counts show as "<1K" when toKeyFormat yields null. A null recommendation list becomes
 * empty. publishedChapters wraps if it exceeds Int range.
 */
fun BookDTO.toBook() = Book(
    id = 1,
    bookId = bookId,
    title = title,
    author = author.toAuthor(),
    summary = description,
    readCount = readCount.toKeyFormat() ?: "<1K",
    likeCount = likes.toKeyFormat() ?: "<1K",
    lbUrl = "30K",
    covers = coverLink,
    fullCover = fullCover,
    bannerCovers = bannerLink,
    // Only the ids of the recommended books are kept
    recommendations = recommendations?.map { it.bookId } ?: arrayListOf(),
    publishedChapters = publishedChapters?.toInt(),
    genres = genres.toGenreList(),
    tags = tags.toTagsList(),
    series = orderedSeries?.series,
    bookLanguage = bookLanguage.toBookLanguage(),
    languages = availableBookLanguages.toAvailableLanguages(),
    seriesId = seriesId
)
