/*
 * Reads and writes the details query's data, a nullable array of books. Books go through
 * obj(true), which buffers each object so that the Book adapter can rewind and read it a second
 * time for the fragment.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BooksDetailsQuery.Book
import gm.passion.app.BooksDetailsQuery.Data

object BooksDetailsQuery_ResponseAdapter_Data : Adapter<Data> {
  @JvmField
  val RESPONSE_NAMES: List<String> =
        listOf<String>(
      "books"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var books: List<Book>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // With obj(false), the Book adapter's rewind would have no buffered object to go back to.
        0 -> books =
            BooksDetailsQuery_ResponseAdapter_Book.obj(true).list().nullable()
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
    // A null books value is written as JSON null; otherwise each book is written as its own
    // object.
    writer.name("books")
    BooksDetailsQuery_ResponseAdapter_Book.obj(true).list().nullable()
        .toJson(writer, customScalarAdapters, value.books)
  }
}
