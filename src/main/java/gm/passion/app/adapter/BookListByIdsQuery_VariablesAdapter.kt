/*
 * Writes the variables of a BookListByIdsQuery as JSON: limit as an int, then ids only when
 * present. Reading them back is refused.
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
import gm.passion.app.BookListByIdsQuery

object BookListByIdsQuery_VariablesAdapter : Adapter<BookListByIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByIdsQuery {
    // Reading is not supported, so any call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookListByIdsQuery,
  ) {
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    // An Absent ids omits the key, and Present(null) still writes "ids": null. Any other value
    // goes out through NullableAnyAdapter in whatever shape it has at runtime.
    if (value.ids is Optional.Present) {
      writer.name("ids")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.ids)
    }
  }
}
