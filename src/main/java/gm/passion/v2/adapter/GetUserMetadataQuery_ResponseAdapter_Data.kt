/*
 * Reads and writes the top-level Data of the user metadata query, whose only field is a required
 * userMetadata object. The nested object goes through the UserMetadata adapter wrapped with obj(),
 * which opens and closes it. Opening the outer object is left to the caller.
 */
package gm.passion.v2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.v2.GetUserMetadataQuery.Data
import gm.passion.v2.GetUserMetadataQuery.UserMetadata

object GetUserMetadataQuery_ResponseAdapter_Data : Adapter<Data> {
  val RESPONSE_NAMES: List<String> = listOf(
    "userMetadata"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var userMetadata: UserMetadata? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userMetadata = GetUserMetadataQuery_ResponseAdapter_UserMetadata.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If there is no userMetadata key, userMetadata!! throws NullPointerException.
    return Data(
      userMetadata = userMetadata!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("userMetadata")
    GetUserMetadataQuery_ResponseAdapter_UserMetadata.obj().toJson(writer, customScalarAdapters, value.userMetadata)
  }
}
