/*
 * Reads and writes the top-level data of the recommendations query, whose only field is a nullable
 * array of books. Each element is parsed by this query's Book adapter inside obj(false), an
 * unbuffered wrapper, because that adapter never rewinds.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BookRecsByIdsQuery.Book
import gm.passion.app.BookRecsByIdsQuery.Data

object BookRecsByIdsQuery_ResponseAdapter_Data : Adapter<Data> {
  @JvmField
  val RESPONSE_NAMES: List<String> =
        listOf<String>(
      "books"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var books: List<Book>? = null
    while(true) {
      // Any result other than 0, including the end of the object, stops the loop; if books is
      // missing it stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> books =
            BookRecsByIdsQuery_ResponseAdapter_Book.obj(false).list().nullable()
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
    // Only the name and value are written here; the enclosing braces come from the wrapper that
    // calls this adapter.
    writer.name("books")
    BookRecsByIdsQuery_ResponseAdapter_Book.obj(false).list().nullable()
        .toJson(writer, customScalarAdapters, value.books)
  }
}
