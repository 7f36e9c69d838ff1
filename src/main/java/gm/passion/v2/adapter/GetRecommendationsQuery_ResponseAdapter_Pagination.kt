/*
 * Maps a pagination object with three required integers, count, offset and total, to and from
 * Pagination. fromJson picks the field from the index that selectName returns into RESPONSE_NAMES,
 * so the keys may arrive in any order. toJson always writes them in list order.
 */
package gm.passion.v2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.v2.GetRecommendationsQuery.Pagination

object GetRecommendationsQuery_ResponseAdapter_Pagination : Adapter<Pagination> {
  val RESPONSE_NAMES: List<String> = listOf(
    "count",
    "offset",
    "total"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pagination {
    var count: Int? = null
    var offset: Int? = null
    var total: Int? = null
    while (true) {
      // For the object total 40, count 10, offset 20, the indices come back as 2, 0, 1 and give
      // Pagination(count=10, offset=20, total=40); any result outside 0..2 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> offset = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any of the three keys is missing, NullPointerException is thrown here.
    return Pagination(
      count = count!!,
      offset = offset!!,
      total = total!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Pagination
  ) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("total")
    IntAdapter.toJson(writer, customScalarAdapters, value.total)
  }
}
