/*
 * Reads and writes LIST_TYPES as a plain JSON string, using rawValue.
 */
package gm.passion.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.type.LIST_TYPES

object LIST_TYPES_ResponseAdapter : Adapter<LIST_TYPES> {
  /**
   * The value must be a non-null string; a string with no matching rawValue, such as "FOO", reads
   * as UNKNOWN__.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LIST_TYPES =
      LIST_TYPES.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LIST_TYPES) {
    // Known values round-trip unchanged.
    writer.value(value.rawValue)
  }
}
