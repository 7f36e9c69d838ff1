/*
 * Converts the user metadata object, which holds one required integer named flow, to and from
 * UserMetadata.
 */
package gm.passion.v2.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.v2.GetUserMetadataQuery.UserMetadata

object GetUserMetadataQuery_ResponseAdapter_UserMetadata : Adapter<UserMetadata> {
  val RESPONSE_NAMES: List<String> = listOf(
    "flow"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserMetadata {
    var flow: Int? = null
    // The labeled loop ends on any selectName result other than 0, the only index in
    // RESPONSE_NAMES. This has the same effect as the plain break used in the other adapters.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> flow = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing flow key throws NullPointerException.
    return UserMetadata(
      flow = flow!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserMetadata
  ) {
    writer.name("flow")
    IntAdapter.toJson(writer, customScalarAdapters, value.flow)
  }
}
