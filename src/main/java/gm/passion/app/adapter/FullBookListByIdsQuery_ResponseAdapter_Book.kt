/*
 * Turns one book of the full-book query into FullBookListByIdsQuery.Book, holding its __typename,
 * its chapters and the BookFull fragment data. The first pass reads __typename and the chapters
 * array. Then rewind returns to the start of the object so the BookFull fragment adapter can read
 * its own fields from the same JSON. Each chapter goes through a buffered adapter because the
 * chapter adapter also rewinds. Writing puts out __typename and chapters first, then the
 * fragment's fields into the same object.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.FullBookListByIdsQuery
import gm.passion.app.fragment.BookFullImpl_ResponseAdapter

object FullBookListByIdsQuery_ResponseAdapter_Book: Adapter<FullBookListByIdsQuery.Book> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "chapters"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullBookListByIdsQuery.Book {
        var __typename: String? = null
        var chapters: List<FullBookListByIdsQuery.Chapter>? = null

        while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // A null or missing chapters array leaves chapters null.
                1 -> chapters = FullBookListByIdsQuery_ResponseAdapter_Chapter.obj(
            true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()

    val bookFull = BookFullImpl_ResponseAdapter.BookFull.fromJson(reader, customScalarAdapters)

    // The !! on __typename throws a NullPointerException if the object lacked that key.
    return FullBookListByIdsQuery.Book(
          __typename!!,
          chapters,
      bookFull
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullBookListByIdsQuery.Book) {
    writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("chapters")
        FullBookListByIdsQuery_ResponseAdapter_Chapter.obj(
            true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.chapters)

    BookFullImpl_ResponseAdapter.BookFull.RESPONSE_NAMES
    BookFullImpl_ResponseAdapter.BookFull.toJson(writer, customScalarAdapters, value.bookFull)
  }
}
