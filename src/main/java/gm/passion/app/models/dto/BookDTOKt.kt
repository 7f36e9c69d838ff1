/*
 * Converts a BookDTO into the app's Book model, handing author, genre, tag and language conversion
 * to extension functions on the nullable DTO types.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.Book
import gm.passion.app.util.extensions.toKeyFormat

/**
 * Views and likes show "<1K" whenever toKeyFormat yields null. A null recommendations list becomes
 * an empty list, and a null publishedChapters leaves chaptersCount null.
 */
fun BookDTO.toBook() = Book(
    id = 1,
    bookId = bookId,
    name = title,
    author = author.toAuthor(),
    summary = description,
    views = readCount.toKeyFormat() ?: "<1K",
    likes = likes.toKeyFormat() ?: "<1K",
    quotes = "30K",
    coverUrl = coverLink,
    fullCover = fullCover,
    coverUrlFullscreen = bannerLink,
    // Only the ids of the recommended books are kept
    recommendedBooks = recommendations?.map { it.bookId } ?: arrayListOf(),
    chaptersCount = publishedChapters?.toInt(),
    genreList = genres.toGenreList(),
    tagsFull = tags.toTagsList(),
    series = orderedSeries?.series,
    language = bookLanguage.toBookLanguage(),
    availableLanguages = availableBookLanguages.toAvailableLanguages(),
    seriesId = seriesId
)
