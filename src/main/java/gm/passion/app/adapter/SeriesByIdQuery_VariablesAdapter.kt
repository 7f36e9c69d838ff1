/*
 * Writes the one variable of a SeriesByIdQuery, id, as a JSON string. Reading variables back
 * throws IllegalStateException.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.SeriesByIdQuery

object SeriesByIdQuery_VariablesAdapter : Adapter<SeriesByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesByIdQuery,
  ) {
    // The key is written first and then its value, as JsonWriter needs inside an object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
