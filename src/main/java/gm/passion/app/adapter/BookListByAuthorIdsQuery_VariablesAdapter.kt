/*
 * Writes the variables of a BookListByAuthorIdsQuery as JSON: whereInput only when it was given,
 * then limit and page as ints. Reading them back is refused.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.BookListByAuthorIdsQuery

object BookListByAuthorIdsQuery_VariablesAdapter : Adapter<BookListByAuthorIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByAuthorIdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookListByAuthorIdsQuery,
  ) {
    // Optional.Absent leaves the whereInput key out entirely, while Present(null) writes the key
    // with a JSON null. Any other value goes through NullableAnyAdapter, which writes it according
    // to its runtime type, such as a map, a list or a scalar.
    if (value.whereInput is Optional.Present) {
      writer.name("whereInput")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.whereInput)
    }
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
