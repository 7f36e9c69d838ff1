/*
 * Holds one book as Gson parses it from JSON. @SerializedName maps keys such as "book_id",
 * "creator_id" and "books_languages" onto these properties. Nested genres, tags, first chapter,
 * recommendations, author, series order and languages arrive as their own DTO types.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys absent from the JSON keep these defaults.
 */
data class BookDTO(
    @SerializedName("book_id")
    var bookId: String = "",
    var title: String = "",
    var description: String = "",
    @SerializedName("cover_link")
    val coverLink: String? = null,
    @SerializedName("full_screen_link")
    val fullCover: String? = null,
    @SerializedName("banner_link")
    val bannerLink: String? = null,
    val publishedChapters: Long? = 0,
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("updated_at")
    var updatedAt: String? = "",
    @SerializedName("read_count")
    val readCount: Long? = null,
    val likes: Long? = null,
    val genres: List<GenreDTO>? = null,
    val tags: List<TagDTO>? = null,
    val firstChapter: FirstChapterDTO? = null,
    val recommendations: List<RecBookDTO>? = null,
    @SerializedName("creator_id")
    val author: PersonDTO? = null,
    @SerializedName("seriesOrder")
    var orderedSeries: OrderedSeriesDTO? = null,
    @SerializedName("language")
    var bookLanguage: BookLanguageDTO? = null,
    @SerializedName("books_languages")
    var availableBookLanguages: List<AvailableBookLanguageDTO>? = null,
    val seriesId: String? = null
)
