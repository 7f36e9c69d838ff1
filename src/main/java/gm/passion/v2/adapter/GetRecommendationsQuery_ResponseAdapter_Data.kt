/*
 * Reads and writes the top-level Data of the recommendations query, which holds one required
 * recommendations object. Both directions hand the nested value to the Recommendations adapter
 * wrapped by obj(), which opens and closes the nested JSON object around it. Neither method begins
 * or ends the outer object, so the caller must already have opened it.
 */
package gm.passion.v2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.v2.GetRecommendationsQuery.Data
import gm.passion.v2.GetRecommendationsQuery.Recommendations

object GetRecommendationsQuery_ResponseAdapter_Data : Adapter<Data> {
  val RESPONSE_NAMES: List<String> = listOf(
    "recommendations"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var recommendations: Recommendations? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> recommendations =
            GetRecommendationsQuery_ResponseAdapter_Recommendations.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response with no recommendations key fails here with NullPointerException.
    return Data(
      recommendations = recommendations!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("recommendations")
    GetRecommendationsQuery_ResponseAdapter_Recommendations.obj().toJson(writer, customScalarAdapters, value.recommendations)
  }
}
