/*
 * Top-level data adapter for the chapters query: it reads and writes a nullable array of books,
 * each parsed by this query's Book adapter. The obj(true) wrapper buffers each book object, which
 * that adapter needs for its rewind.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BooksDetailsWithChaptersQuery.Book
import gm.passion.app.BooksDetailsWithChaptersQuery.Data

object BooksDetailsWithChaptersQuery_ResponseAdapter_Data : Adapter<Data> {
  @JvmField
  val RESPONSE_NAMES: List<String> =
        listOf<String>(
      "books"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var books: List<Book>? = null
    // An absent books field leaves books null, so Data is built even from an empty object.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> books =
            BooksDetailsWithChaptersQuery_ResponseAdapter_Book.obj(true).list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      books = books
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    // Writing uses the same obj(true) chain, so both directions share one shape: either null or an
    // array of book objects.
    writer.name("books")
    BooksDetailsWithChaptersQuery_ResponseAdapter_Book.obj(true).list().nullable()
        .toJson(writer, customScalarAdapters, value.books)
  }
}
