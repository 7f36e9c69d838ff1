/*
 * Writes the recommendations query's variables as one JSON object for Apollo. Pagination is always
 * written; place, book and booksList are written only when their Optional is present. Reading
 * variables back is refused.
 */
package gm.passion.v2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import gm.passion.v2.GetRecommendationsQuery
import gm.passion.v2.type.adapter.BookIdentity_InputAdapter
import gm.passion.v2.type.adapter.Pagination_InputAdapter
import gm.passion.v2.type.adapter.PlaceType_ResponseAdapter

object GetRecommendationsQuery_VariablesAdapter : Adapter<GetRecommendationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsQuery {
    // Variables only go out with a request, so reading them as a response throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRecommendationsQuery,
  ) {
    writer.name("pagination")
    Pagination_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
    // An absent Optional writes no key at all. A present null goes through the nullable adapter
    // and is written as JSON null, so the server can tell the two apart.
    if (value.place is Optional.Present) {
      writer.name("place")
      PlaceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.place)
    }
    if (value.book is Optional.Present) {
      writer.name("book")
      BookIdentity_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.book)
    }
    // booksList is a nullable list of nullable objects. The chain wraps obj, nullable per item,
    // list, then nullable for the whole list, then present.
    if (value.booksList is Optional.Present) {
      writer.name("booksList")
      BookIdentity_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.booksList)
    }
  }
}
