/*
 * Lists the places a recommendation request can name, each carried by its raw string. UNKNOWN__ is
 * left out of the schema's enum type.
 */
package gm.passion.v2.type

import com.apollographql.apollo3.api.EnumType

/**
 * The screen a recommendation request comes from.
 */
enum class PlaceType(
  val rawValue: String,
) {
  BOOK_FINISHED("BOOK_FINISHED"),
  BOOK_PREVIEW("BOOK_PREVIEW"),
  LIBRARY("LIBRARY"),
  READER_CLOSE("READER_CLOSE"),
  READ_NOW("READ_NOW"),
  REWARDS("REWARDS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PlaceType", values().filter { it != UNKNOWN__ }.map { it.rawValue })
  }
}
