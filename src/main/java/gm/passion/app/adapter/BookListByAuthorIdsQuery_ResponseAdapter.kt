/*
 * Reads and writes the response of a query that fetches books for several author ids. Data passes
 * each element of the "books" array to Book through obj(true), which buffers that element. Book
 * takes "__typename" and "status" from the element, then rewinds it so the BookMedium fragment
 * adapter can read its own fields from the same JSON. Writing follows the same order: Book's keys
 * first, then the fragment's keys in one object.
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
import gm.passion.app.BookListByAuthorIdsQuery
import gm.passion.app.fragment.BookMediumImpl_ResponseAdapter

object BookListByAuthorIdsQuery_ResponseAdapter {
  object Book : Adapter<BookListByAuthorIdsQuery.Book> {
    /**
     * selectName reports matches by index into this list: 0 for "__typename" and 1 for "status".
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByAuthorIdsQuery.Book {
      var __typename: String? = null
      var status: String? = null

      while(true) {
        // The loop keeps reading until selectName gives a result other than 0 or 1.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the BookMedium fragment fields
      reader.rewind()
      // The fragment adapter starts again at the beginning of the buffered object. This is
      // possible because of the obj(true) used in Data.
      val bookMedium = BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)

      return BookListByAuthorIdsQuery.Book(
        __typename = __typename!!,
        status = status,
        bookMedium = bookMedium
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookListByAuthorIdsQuery.Book
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      // The fragment's fields share the object that obj opened around this book.
      BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters,
          value.bookMedium)
    }
  }

  object Data : Adapter<BookListByAuthorIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("books")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByAuthorIdsQuery.Data {
      var books: List<BookListByAuthorIdsQuery.Book>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // books stays null when the key is absent or its value is null.
          0 -> books = Book.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BookListByAuthorIdsQuery.Data(
        books = books
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookListByAuthorIdsQuery.Data
    ) {
      writer.name("books")
      Book.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.books)
    }
  }
}
