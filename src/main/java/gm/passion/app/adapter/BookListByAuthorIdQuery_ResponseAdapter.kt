/*
 * Converts the JSON response of a books-by-author query to and from Kotlin objects. Data reads the
 * "books" key through Book wrapped in obj(true), list() and nullable(), so each array element is
 * buffered and then passed to Book. Book reads its own keys first. It then rewinds to the start of
 * the same object so the BookMedium fragment adapter can read it a second time.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BookListByAuthorIdQuery
import gm.passion.app.fragment.BookMediumImpl_ResponseAdapter

object BookListByAuthorIdQuery_ResponseAdapter {
  object Book : Adapter<BookListByAuthorIdQuery.Book> {
    /**
     * selectName returns the position of a key in this list, so 0 means "__typename" and 1 means
     * "status". If the list is reordered, the when branches must be reordered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByAuthorIdQuery.Book {
      var __typename: String? = null
      var status: String? = null

      while(true) {
        // Keys are matched by name, so their order in the JSON does not matter. Any result other
        // than 0 or 1 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the BookMedium fragment fields
      reader.rewind()
      // The rewind above works only because Data reads each book through obj(true), which buffers
      // the object first.
      val bookMedium = BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)

      return BookListByAuthorIdQuery.Book(
        __typename = __typename!!,
        status = status,
        bookMedium = bookMedium
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookListByAuthorIdQuery.Book
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      // The fragment's keys are written into the same object after "status". Book does not open or
      // close the object itself; the obj wrapper does that.
      BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters,
          value.bookMedium)
    }
  }

  object Data : Adapter<BookListByAuthorIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("books")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByAuthorIdQuery.Data {
      var books: List<BookListByAuthorIdQuery.Book>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "books" key and a JSON null both leave books as null. An empty array gives
          // an empty list.
          0 -> books = Book.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BookListByAuthorIdQuery.Data(
        books = books
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookListByAuthorIdQuery.Data
    ) {
      writer.name("books")
      Book.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.books)
    }
  }
}
