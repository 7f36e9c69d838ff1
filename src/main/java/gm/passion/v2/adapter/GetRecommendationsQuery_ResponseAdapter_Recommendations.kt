/*
 * Converts the recommendations object, a list of books plus pagination, to and from
 * Recommendations. Reading passes each book through a buffered object adapter, so the Book adapter
 * can rewind and read its fragment from the same object. Pagination is read and written through
 * its own adapter. Writing emits books first and then pagination, and each nested object is
 * wrapped with obj() so it is opened and closed.
 */
package gm.passion.v2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.v2.GetRecommendationsQuery.Book
import gm.passion.v2.GetRecommendationsQuery.Pagination
import gm.passion.v2.GetRecommendationsQuery.Recommendations

object GetRecommendationsQuery_ResponseAdapter_Recommendations : Adapter<Recommendations> {
  val RESPONSE_NAMES: List<String> = listOf(
    "books",
    "pagination"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Recommendations {
    var books: List<Book>? = null
    var pagination: Pagination? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each book is buffered so its fragment can be read after a rewind
        0 -> books = GetRecommendationsQuery_ResponseAdapter_Book.obj(true).list().fromJson(reader, customScalarAdapters)
        1 -> pagination = GetRecommendationsQuery_ResponseAdapter_Pagination.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both keys are required, and a missing one throws NullPointerException. An empty books array
    // gives an empty list.
    return Recommendations(
      books = books!!,
      pagination = pagination!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Recommendations
  ) {
    writer.name("books")
    // Each book is written inside its own JSON object, with __typename first and then the fragment
    // fields.
    GetRecommendationsQuery_ResponseAdapter_Book.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.books)
    writer.name("pagination")
    GetRecommendationsQuery_ResponseAdapter_Pagination.obj().toJson(writer, customScalarAdapters, value.pagination)
  }
}
