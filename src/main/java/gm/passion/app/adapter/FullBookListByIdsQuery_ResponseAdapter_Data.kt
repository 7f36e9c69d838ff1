/*
 * Reads the top-level data of the full-book query into FullBookListByIdsQuery.Data, whose books
 * list may be null. Books are read through obj(true), which buffers each book object so the Book
 * adapter can rewind it for its BookFull fragment. Dropping the buffering would break that second
 * pass.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.FullBookListByIdsQuery

object FullBookListByIdsQuery_ResponseAdapter_Data: Adapter<FullBookListByIdsQuery.Data> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "books"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullBookListByIdsQuery.Data {
    var books: List<FullBookListByIdsQuery.Book>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> books = FullBookListByIdsQuery_ResponseAdapter_Book.obj(
            true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    // A missing books key and a JSON null both give a Data with null books rather than an error.
    return FullBookListByIdsQuery.Data(
          books
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      FullBookListByIdsQuery.Data) {
    writer.name("books")
        FullBookListByIdsQuery_ResponseAdapter_Book.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.books)
  }
}
