/*
 * Converts the response of a search for books by partial name to and from Kotlin objects. Data
 * reads the "booksSearch" array through BooksSearch wrapped in obj(true), list() and nullable(),
 * so each result object is buffered. BooksSearch first reads "__typename" and "status". It then
 * rewinds, and the BookMedium fragment adapter reads the same object. When writing, BooksSearch
 * emits its two keys and then the fragment's keys into the object that obj opened.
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
import gm.passion.app.BookListByPartialBookNameQuery
import gm.passion.app.fragment.BookMediumImpl_ResponseAdapter

object BookListByPartialBookNameQuery_ResponseAdapter {
  object BooksSearch : Adapter<BookListByPartialBookNameQuery.BooksSearch> {
    /**
     * selectName returns indexes into this list: 0 for "__typename" and 1 for "status". The when
     * branches below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByPartialBookNameQuery.BooksSearch {
      var __typename: String? = null
      var status: String? = null

      while(true) {
        // Keys can appear in any order. Any result other than 0 or 1 stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the BookMedium fragment fields
      reader.rewind()
      // This second pass over the object works only because Data buffers each result with
      // obj(true).
      val bookMedium = BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)

      return BookListByPartialBookNameQuery.BooksSearch(
        __typename = __typename!!,
        status = status,
        bookMedium = bookMedium
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookListByPartialBookNameQuery.BooksSearch
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      // The fragment's fields are written after "status", into the same object.
      BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters,
          value.bookMedium)
    }
  }

  object Data : Adapter<BookListByPartialBookNameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("booksSearch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByPartialBookNameQuery.Data {
      var booksSearch: List<BookListByPartialBookNameQuery.BooksSearch>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a missing "booksSearch" key and a JSON null leave booksSearch as null. An empty
          // result array gives an empty list.
          0 -> booksSearch =
              BooksSearch.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BookListByPartialBookNameQuery.Data(
        booksSearch = booksSearch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookListByPartialBookNameQuery.Data
    ) {
      writer.name("booksSearch")
      // When booksSearch is null, nullable() writes a JSON null instead of an array.
      BooksSearch.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.booksSearch)
    }
  }
}
