/*
 * Converts PlaceType enum entries to and from their raw JSON strings.
 */
package gm.passion.v2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import gm.passion.v2.type.PlaceType

object PlaceType_ResponseAdapter : Adapter<PlaceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceType {
    // The !! throws if the reader returns null, so a JSON null here fails instead of mapping to an
    // entry.
    val rawValue = reader.nextString()!!
    // Any string matching no entry's rawValue becomes UNKNOWN__ rather than an error.
    return PlaceType.values().find { it.rawValue == rawValue } ?: PlaceType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceType) {
    writer.value(value.rawValue)
  }
}
