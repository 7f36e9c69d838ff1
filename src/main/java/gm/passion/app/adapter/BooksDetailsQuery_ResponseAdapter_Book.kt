/*
 * Parses a book of the details query in two passes over the same JSON object: first for
 * __typename, then, after a rewind, through the BookFull fragment adapter, which reads its own
 * fields. The rewind works because the Data adapter wraps this adapter with obj(true), which
 * buffers the object.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.BooksDetailsQuery.Book
import gm.passion.app.fragment.BookFullImpl_ResponseAdapter

object BooksDetailsQuery_ResponseAdapter_Book : Adapter<Book> {
  @JvmField
  val RESPONSE_NAMES: List<String> =
        listOf<String>(
      "__typename"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Book {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields live in the same object, so read it again from the start.
    reader.rewind()
    val bookFull = BookFullImpl_ResponseAdapter.BookFull.fromJson(reader, customScalarAdapters)
    // __typename is required, so a response without it fails here with a NullPointerException.
    return Book(
      __typename = __typename!!,
      bookFull = bookFull
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Book
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written into the same object right after __typename, which
    // flattens the two back into one JSON object.
    BookFullImpl_ResponseAdapter.BookFull.toJson(writer, customScalarAdapters, value.bookFull)
  }
}
