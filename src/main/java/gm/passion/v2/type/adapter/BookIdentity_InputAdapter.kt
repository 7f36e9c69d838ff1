/*
 * Serializes a BookIdentity as GraphQL input fields; it only writes, and any attempt to read one
 * fails.
 */
package gm.passion.v2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import gm.passion.v2.type.BookIdentity

object BookIdentity_InputAdapter: Adapter<BookIdentity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookIdentity {
    // Input types are only sent, never parsed, so reading one from a response is treated as an
    // error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookIdentity,
  ) {
    // Only a name and a value are written here, so the caller must already have opened the
    // enclosing JSON object. The id is non-optional and is written on every call.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
