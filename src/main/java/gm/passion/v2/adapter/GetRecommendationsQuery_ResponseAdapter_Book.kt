/*
 * Converts one recommended book between JSON and Book, where the object holds a __typename plus
 * fields that belong to the BookMediumV2 fragment. fromJson reads __typename first, rewinds the
 * reader, and then lets the fragment adapter read the same object again. toJson writes __typename
 * and then the fragment's fields into that same object. The reader must support rewinding, which
 * the Recommendations adapter provides by buffering each book.
 */
package gm.passion.v2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.v2.GetRecommendationsQuery.Book
import gm.passion.v2.fragment.BookMediumV2Impl_ResponseAdapter

object GetRecommendationsQuery_ResponseAdapter_Book : Adapter<Book> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Book {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val bookMediumV2 = BookMediumV2Impl_ResponseAdapter.BookMediumV2.fromJson(reader,
        customScalarAdapters)
    // Throws NullPointerException when the object had no __typename key.
    return Book(
      __typename = __typename!!,
      bookMediumV2 = bookMediumV2
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Book
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    BookMediumV2Impl_ResponseAdapter.BookMediumV2.toJson(writer, customScalarAdapters, value.bookMediumV2)
  }
}
