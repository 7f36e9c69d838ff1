package gm.passion.app.type

import com.apollographql.apollo3.api.EnumType

/**
 * ListType represents the type of a list. The raw values are the section types the screens switch
 * on; a value this build does not know reads as UNKNOWN__.
 */
enum class LIST_TYPES(
  val rawValue: String,
) {
  BANNER_TOP("BANNER_TOP"),
  CONTINUE_READING("CONTINUE_READING"),
  LARGE_BOOK_LIST("LARGE_BOOK_LIST"),
  SMALL_BOOK_LIST("SMALL_BOOK_LIST"),
  AUDIO_BOOKS_LIST("AUDIO_BOOKS_LIST"),
  NEW_RELEASES_LIST("NEW_RELEASES_LIST"),
  MOST_POPULAR("MOST_POPULAR"),
  BOOKS_LIST("BOOKS_LIST"),
  BOOKS_2x5("BOOKS_2x5"),
  GENRES("GENRES"),
  TAGS("TAGS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("LIST_TYPES", values().filter { it != UNKNOWN__ }.map { it.rawValue })

    fun safeValueOf(rawValue: String): LIST_TYPES = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
