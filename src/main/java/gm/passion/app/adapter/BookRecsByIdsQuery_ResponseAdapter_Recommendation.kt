/*
 * Maps one recommendation object, which carries only a nullable book_id string, to and from the
 * Recommendation model. The recommendations query's Book adapter calls it for each element of its
 * recommendations array.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.BookRecsByIdsQuery.Recommendation

object BookRecsByIdsQuery_ResponseAdapter_Recommendation : Adapter<Recommendation> {
  @JvmField
  val RESPONSE_NAMES: List<String> =
        listOf<String>(
      "book_id"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Recommendation {
    var book_id: String? = null
    // With a single listed name, 0 means book_id and any other result stops reading; an absent
    // book_id and a JSON null book_id both give a null field.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> book_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Recommendation(
      book_id = book_id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Recommendation
  ) {
    // book_id is always written, and it is written as JSON null when the value is null.
    writer.name("book_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.book_id)
  }
}
