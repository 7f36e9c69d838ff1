/*
 * Writes the one variable of a LocalizationDetailsQuery, localization_id, as a JSON string. The
 * reading direction always throws IllegalStateException.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.LocalizationDetailsQuery

object LocalizationDetailsQuery_VariablesAdapter : Adapter<LocalizationDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizationDetailsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizationDetailsQuery,
  ) {
    // Only this one pair is written; the adapter neither opens nor closes the enclosing object.
    writer.name("localization_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.localization_id)
  }
}
