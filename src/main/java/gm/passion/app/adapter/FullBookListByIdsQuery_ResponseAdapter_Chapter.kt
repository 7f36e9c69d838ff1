/*
 * Maps one chapter object to FullBookListByIdsQuery.Chapter, pairing its __typename with the
 * ChapterFull fragment data. Reading loops once to get __typename, then rewinds so ChapterFull's
 * adapter reads the whole object again from its first key. This works only because the Book
 * adapter reads chapters through obj(true). Writing puts out __typename first and lets the
 * fragment adapter append its fields.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.FullBookListByIdsQuery
import gm.passion.app.fragment.ChapterFullImpl_ResponseAdapter

object FullBookListByIdsQuery_ResponseAdapter_Chapter: Adapter<FullBookListByIdsQuery.Chapter> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullBookListByIdsQuery.Chapter {
         var __typename: String? = null

        while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()

    val chapterFull = ChapterFullImpl_ResponseAdapter.ChapterFull.fromJson(reader,
        customScalarAdapters)

    // Without a __typename key, the !! throws a NullPointerException here, after the fragment has
    // already been read.
    return FullBookListByIdsQuery.Chapter(
          __typename!!,
          chapterFull
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      FullBookListByIdsQuery.Chapter) {
    writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ChapterFullImpl_ResponseAdapter.ChapterFull.RESPONSE_NAMES
    ChapterFullImpl_ResponseAdapter.ChapterFull.toJson(writer, customScalarAdapters,
        value.chapterFull)
  }
}
