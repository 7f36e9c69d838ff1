/*
 * Writes the one variable of a UserSessionalRecommendationsQuery, ids, only when it is present.
 * Reading it back throws IllegalStateException.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.UserSessionalRecommendationsQuery

object UserSessionalRecommendationsQuery_VariablesAdapter : Adapter<UserSessionalRecommendationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSessionalRecommendationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserSessionalRecommendationsQuery,
  ) {
    // An Absent ids writes nothing, leaving the object with no fields. Present(null) writes "ids":
    // null through nullable(), and a list becomes a JSON array of strings.
    if (value.ids is Optional.Present) {
      writer.name("ids")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.ids)
    }
  }
}
