/*
 * Writes a UserMetadataInput's optional flow into a JSON object the caller has already opened, and
 * rejects reading because the type is input only.
 */
package gm.passion.v2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import gm.passion.v2.type.UserMetadataInput

object UserMetadataInput_InputAdapter: Adapter<UserMetadataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserMetadataInput {
    // Input objects appear only in requests, so parsing one from a response is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserMetadataInput,
  ) {
    // An Absent flow writes neither key nor value; Present(3) writes "flow": 3, and Present(null)
    // writes "flow": null.
    if (value.flow is Optional.Present) {
      writer.name("flow")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.flow)
    }
  }
}
