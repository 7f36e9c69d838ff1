/*
 * Maps the response of a query that looks up books by id to and from Kotlin objects. Data reads
 * the "books" array, and obj(true) buffers each element before Book parses it. Book reads only
 * "__typename", rewinds, and lets the BookMedium fragment adapter read every other field from the
 * same object. Writing emits "__typename" and then the fragment's fields into one object.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BookListByIdsQuery
import gm.passion.app.fragment.BookMediumImpl_ResponseAdapter

object BookListByIdsQuery_ResponseAdapter {
  object Book : Adapter<BookListByIdsQuery.Book> {
    /**
     * "__typename" is the only key, so selectName returns 0 for it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByIdsQuery.Book {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Keys other than "__typename" are not stored here; the fragment adapter reads them
          // after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the BookMedium fragment fields
      reader.rewind()
      // Rewinding depends on the buffering from obj(true) in Data.
      val bookMedium = BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)

      return BookListByIdsQuery.Book(
        __typename = __typename!!,
        bookMedium = bookMedium
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookListByIdsQuery.Book
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object, right after "__typename".
      BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters,
          value.bookMedium)
    }
  }

  object Data : Adapter<BookListByIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("books")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByIdsQuery.Data {
      var books: List<BookListByIdsQuery.Book>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null "books" gives null here, and an empty array gives an empty list.
          0 -> books = Book.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BookListByIdsQuery.Data(
        books = books
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookListByIdsQuery.Data
    ) {
      writer.name("books")
      Book.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.books)
    }
  }
}
