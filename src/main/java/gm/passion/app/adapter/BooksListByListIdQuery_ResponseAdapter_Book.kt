/*
 * Turns one book object from the list query's JSON into a BooksListByListIdQuery.Book, and writes
 * it back. Reading makes two passes over the same object. The loop takes __typename, then rewind
 * sends the reader back to the start so the BookMedium fragment adapter can pick out its own
 * fields. Writing puts out __typename first, then lets the fragment adapter add its fields to the
 * same object.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.BooksListByListIdQuery
import gm.passion.app.fragment.BookMediumImpl_ResponseAdapter

object BooksListByListIdQuery_ResponseAdapter_Book: Adapter<BooksListByListIdQuery.Book> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooksListByListIdQuery.Book {
         var __typename: String? = null

        // selectName skips keys that are not in RESPONSE_NAMES and returns -1 when the object has
        // no keys left, which ends the loop.
        while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()

    val bookMedium = BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)

    // The !! throws a NullPointerException if the object had no __typename key.
    return BooksListByListIdQuery.Book(
          __typename!!,
          bookMedium
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      BooksListByListIdQuery.Book) {
    writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    BookMediumImpl_ResponseAdapter.BookMedium.RESPONSE_NAMES
    BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters, value.bookMedium)
  }
}
