/*
 * Writes the variables of a FullBookListByIdsQuery as JSON: limit as an int, then ids as an array
 * of strings when present. Reading them back throws IllegalStateException.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.FullBookListByIdsQuery

object FullBookListByIdsQuery_VariablesAdapter : Adapter<FullBookListByIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullBookListByIdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullBookListByIdsQuery,
  ) {
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    // An Absent ids omits the key. A present list is written element by element through
    // StringAdapter wrapped by list(), and this chain has no nullable() step for the list itself.
    if (value.ids is Optional.Present) {
      writer.name("ids")
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.ids)
    }
  }
}
