/*
 * Writes a Pagination's count and offset into a JSON object the caller has already opened. Any
 * field left Absent is skipped, and reading is rejected because the type is input only.
 */
package gm.passion.v2.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import gm.passion.v2.type.Pagination

object Pagination_InputAdapter: Adapter<Pagination> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pagination {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Pagination,
  ) {
    // The Present check comes before the name is written, so an Absent count leaves no key at all.
    // For example, Pagination(offset = Optional.Present(20)) yields only "offset": 20.
    if (value.count is Optional.Present) {
      writer.name("count")
      // present() unwraps the Optional, and NullableIntAdapter writes Present(null) as JSON null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.count)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
