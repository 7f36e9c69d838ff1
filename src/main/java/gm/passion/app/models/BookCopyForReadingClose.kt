/*
 * Holds a copy of a book's fields that Gson can read from JSON, and converts it to and from `Book`
 * in both directions. Fields without `@SerializedName` use their Kotlin names as JSON keys. Both
 * conversions pass every field by position, so their argument order must follow each constructor's
 * parameter order.
 */
package gm.passion.app.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Through it, Gson leaves
 * keys missing from the JSON at their defaults: id -1L, quotes "30K", all else null. A key sent as
 * explicit null still becomes null.
 */
data class BookCopyForReadingClose(
    var id: Long = -1L,
    var bookId: String? = null,
    var name: String? = null,
    var author: Author? = null,
    var summary: String? = null, // text
    var views: String? = null, // views
    var likes: String? = null, // likes
    var quotes: String? = "30K", // quotes
    @SerializedName("cover_url_the_id")
    var coverUrl: String? = null,
    @SerializedName("cover_url_the_id_full")
    val fullCover: String? = null,
    @SerializedName("cover_url_fullscreen")
    var coverUrlFullscreen: String? = null,
    @SerializedName("recommended_books")
    var recommendedBooks: List<String>? = null,
    @SerializedName("chapters_count")
    var chaptersCount: Int? = null,
    @SerializedName("first_chapter_id")
    var firstChapterId: String? = null,
    @SerializedName("genre_full")
    var genreList: List<GenreFull>? = null,
    @SerializedName("tags_full")
    var tagsFull: List<TagFull>? = null,
    var tags: List<String>? = null,
    @SerializedName("genre_objects")
    var genreObjects: List<GenreObject>? = null,
    var pos: Int? = null,
    var series: SeriesSmall? = null,
    var language: BookLanguage? = null,
    @SerializedName("available_languages")
    var availableLanguages: List<AvailableBookLanguage>? = null,
    val releaseDate: String? = null,
    @SerializedName("limited_start_date")
    val limitedStartDate: String? = null,
    @SerializedName("limited_end_date")
    val limitedEndDate: String? = null,
)

/**
 * Arguments are positional. Swapping two fields of the same type, such as views and likes, would
 * still compile but would put values in the wrong fields.
 */
fun BookCopyForReadingClose.toBook() = Book(
    id,
    bookId,
    name,
    author,
    summary,
    views,
    likes,
    quotes,
    coverUrl,
    fullCover,
    coverUrlFullscreen,
    recommendedBooks,
    chaptersCount,
    firstChapterId,
    genreList,
    tagsFull,
    tags,
    genreObjects,
    pos,
    series,
    language,
    availableLanguages,
    releaseDate,
    limitedStartDate,
    limitedEndDate
)

/**
 * Reverse of `toBook()`, with the same field order.
 */
fun Book.toBookCopyForReadingClose() = BookCopyForReadingClose(
    id,
    bookId,
    name,
    author,
    summary,
    views,
    likes,
    quotes,
    coverUrl,
    fullCover,
    coverUrlFullscreen,
    recommendedBooks,
    chaptersCount,
    firstChapterId,
    genreList,
    tagsFull,
    tags,
    genreObjects,
    pos,
    series,
    language,
    availableLanguages,
    releaseDate,
    limitedStartDate,
    limitedEndDate
)
