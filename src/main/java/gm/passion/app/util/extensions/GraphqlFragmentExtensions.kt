package gm.passion.app.util.extensions

import gm.passion.app.fragment.AuthorFull
import gm.passion.app.fragment.BookFull
import gm.passion.app.fragment.BookMedium
import gm.passion.app.fragment.Genre
import gm.passion.app.fragment.TagFull
import gm.passion.app.shared.graphql.data.models.MPAuthor
import gm.passion.app.shared.graphql.data.models.MPBook
import gm.passion.app.shared.graphql.data.models.MPGenreFull
import gm.passion.app.shared.graphql.data.models.MPTagFull
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** A book of a list as the shared model; counts the server leaves out show as "<1K". */
fun BookMedium.toBook(): MPBook = MPBook(
    bookId = book_id,
    name = title,
    author = creator_id?.authorFull?.toAuthor(),
    summary = description,
    views = read_count.toKeyFormat() ?: "<1K",
    likes = likes.toKeyFormat() ?: "<1K",
    coverUrl = cover_link,
    genreList = genres?.map { it.genre.toGenreFull() },
    releaseDate = release_at?.toString(),
    ongoing = is_ongoing,
    newRelease = is_new_release,
    fullCover = full_screen_link,
    isListenable = isListenable,
    giftsCount = giftsCount,
    restrict = restrict?.toInt(),
)

/** A book with its details as the shared model; counts the server leaves out show as "<1K". */
fun BookFull.toBook(): MPBook = MPBook(
    bookId = book_id,
    name = title,
    author = creator_id?.authorFull?.toAuthor(),
    summary = description,
    views = read_count.toKeyFormat() ?: "<1K",
    likes = likes.toKeyFormat() ?: "<1K",
    coverUrl = cover_link,
    // Only the ids of the recommended books are kept
    recommendedBooks = recommendations?.mapNotNull { it.book_id },
    genreList = genres?.map { it.genre.toGenreFull() },
    tagsFull = tags?.map { it.tagFull.toTagFull() },
    releaseDate = release_at?.toString(),
    seriesId = seriesId,
    ongoing = is_ongoing,
    newRelease = is_new_release,
    fullCover = full_screen_link,
    isListenable = isListenable,
    giftsCount = giftsCount,
    restrict = restrict?.toInt(),
)

fun AuthorFull.toAuthor(): MPAuthor = MPAuthor(
    userId = user_id,
    name = "$first_name $last_name",
    description = null,
    photoPath = photo_link,
)

fun Genre.toGenreFull(): MPGenreFull = MPGenreFull(genre_id ?: "", title ?: "", icon_link, link, slug)

fun TagFull.toTagFull(): MPTagFull = MPTagFull(tag_id ?: "", title ?: "", slug = slug)

/**
 * An ISO zoned date-time as the app shows it, e.g. "2021-03-05T10:00:00Z" becomes "Mar 05,2021" in
 * an English locale; text that does not parse throws.
 */
fun getFormattedDate(date: String): String =
    ZonedDateTime.parse(date).format(DateTimeFormatter.ofPattern("MMM dd,yyyy"))
