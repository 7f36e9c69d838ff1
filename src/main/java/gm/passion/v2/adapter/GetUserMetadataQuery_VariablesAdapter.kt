/*
 * Writes the user-metadata query's single variable, userMetadataInput, as a JSON object through
 * its input adapter; reading variables back throws.
 */
package gm.passion.v2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.v2.GetUserMetadataQuery
import gm.passion.v2.type.adapter.UserMetadataInput_InputAdapter

object GetUserMetadataQuery_VariablesAdapter : Adapter<GetUserMetadataQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserMetadataQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUserMetadataQuery,
  ) {
    // The variable is required, so it is written with no presence check.
    writer.name("userMetadataInput")
    UserMetadataInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.userMetadataInput)
  }
}
