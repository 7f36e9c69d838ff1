package gm.passion.app.models

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import gm.passion.app.converters.AvailableBookLanguageListConverter
import gm.passion.app.converters.GenreFullListConverter
import gm.passion.app.converters.TagFullListConverter
import java.time.LocalDateTime

/**
 * The unique index on bookId makes a second row with the same bookId conflict on insert, although
 * SQLite lets several rows share a null bookId.
 */
@Entity(
    tableName = "Book",
    indices = [Index(value = ["bookId"], unique = true)]
)
/**
 * These converters turn the genre, tag and available-language lists into column values and back
 * again when rows are read.
 */
@TypeConverters(
    GenreFullListConverter::class,
    TagFullListConverter::class,
    AvailableBookLanguageListConverter::class
)
/**
 * id stays null until Room inserts the row and assigns one; updatedAt is set by neither mapping,
 * and locale comes from the caller of toBookLocalDTO.
 */
data class BookLocalDTO(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val bookId: String? = null,
    val name: String? = null,
    @Embedded(prefix = "author_") val author: Author? = null,
    val summary: String? = null,
    val views: String? = null,
    val likes: String? = null,
    val coverUrl: String? = null,
    val fullCover: String? = null,
    val recommendedBooks: List<String>? = null,
    val genreList: List<GenreFull>? = null,
    val tagsFull: List<TagFull>? = null,
    @Embedded(prefix = "series_") val series: SeriesSmall? = null,
    @Embedded(prefix = "language_") val language: BookLanguage? = null,
    val availableLanguages: List<AvailableBookLanguage>? = null,
    val releaseDate: String? = null,
    val limitedStartDate: String? = null,
    val limitedEndDate: String? = null,
    val premiumType: String? = null,
    val updatedAt: LocalDateTime? = null,
    val locale: String? = null
)
