/*
 * Converts the AuthorFull fragment to and from GraphQL JSON through Apollo's Adapter interface.
 * fromJson matches each field name against RESPONSE_NAMES by index and reads its value as a
 * nullable string. toJson writes the same four fields in the same fixed order.
 */
package gm.passion.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RemoveRedundantQualifierName",
  "UNUSED",
  "WeakerAccess",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveExplicitTypeArguments",
  "InconsistentBracing",
  "UselessCallOnCollection",
  "DEPRECATION"
)
object AuthorFullImpl_ResponseAdapter {
  object AuthorFull : Adapter<gm.passion.app.fragment.AuthorFull> {
    /**
     * A field missing from the JSON stays null, because each local starts as null and is set only
     * when its name is selected. A repeated name overwrites the earlier value.
     */
    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.fragment.AuthorFull {
      var user_id: String? = null
      var first_name: String? = null
      var last_name: String? = null
      var photo_link: String? = null
      while (true) {
        // selectName gives the index in RESPONSE_NAMES, so 2 means last_name. Any result outside 0
        // to 3 ends the loop.
        when (jsonReader.selectName(RESPONSE_NAMES)) {
          0 -> user_id = NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          1 -> first_name = NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          2 -> last_name = NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          3 -> photo_link = NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.fragment.AuthorFull(
        user_id = user_id,
        first_name = first_name,
        last_name = last_name,
        photo_link = photo_link
      )
    }

    /**
     * Writes only name/value pairs and no beginObject or endObject, so the caller must already
     * have opened the enclosing object. Null fields are written through NullableStringAdapter
     * rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: gm.passion.app.fragment.AuthorFull) {
      writer.name("user_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.user_id)
      writer.name("first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("photo_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo_link)
    }

    /**
     * List order sets the indexes that fromJson's when branches expect. Reordering or inserting a
     * name here changes which variable receives which value.
     */
    val RESPONSE_NAMES = listOf("user_id", "first_name", "last_name", "photo_link")
  }
}
