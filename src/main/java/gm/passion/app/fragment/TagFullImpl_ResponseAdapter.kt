/*
 * Reads and writes a tag as a flat JSON object of three string fields through a single adapter
 * object. fromJson expects the object to be opened already and collects fields until selectName
 * gives an index outside the list. toJson writes all three names in a fixed order, with nulls
 * included.
 */
package gm.passion.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class TagFullImpl_ResponseAdapter {
  object TagFull : Adapter<gm.passion.app.fragment.TagFull> {
    val RESPONSE_NAMES: List<String> = listOf (
      "tag_id",
      "title",
      "slug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.TagFull {
      var tag_id: String? = null
      var title: String? = null
      var slug: String? = null
      // The labeled break leaves the while loop itself; a key absent from the JSON leaves its
      // field null, so {"slug":"a"} gives tag_id = null and title = null.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tag_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return gm.passion.app.fragment.TagFull(
        tag_id = tag_id,
        title = title,
        slug = slug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.TagFull
    ) {
      writer.name("tag_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tag_id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
