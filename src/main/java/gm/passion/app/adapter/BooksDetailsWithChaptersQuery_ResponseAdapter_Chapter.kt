/*
 * Converts a chapter of the chapters query. It reads __typename first, then rewinds so that the
 * ChapterFull fragment adapter can parse the same object. The Book adapter wraps this adapter in
 * obj(true), so each chapter object is buffered and the rewind has something to return to.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.BooksDetailsWithChaptersQuery.Chapter
import gm.passion.app.fragment.ChapterFullImpl_ResponseAdapter

object BooksDetailsWithChaptersQuery_ResponseAdapter_Chapter : Adapter<Chapter> {
  @JvmField
  val RESPONSE_NAMES: List<String> =
        listOf<String>(
      "__typename"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Chapter {
    var __typename: String? = null
    // Any other result from selectName, including the end of the object, ends the first pass.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields live in the same object, so read it again from the start.
    reader.rewind()
    val chapterFull =
        ChapterFullImpl_ResponseAdapter.ChapterFull.fromJson(reader, customScalarAdapters)
    // A chapter with no __typename throws here instead of producing a partial Chapter.
    return Chapter(
      __typename = __typename!!,
      chapterFull = chapterFull
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Chapter
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same object as __typename, with no braces of their own.
    ChapterFullImpl_ResponseAdapter.ChapterFull.toJson(writer, customScalarAdapters,
        value.chapterFull)
  }
}
