/*
 * Converts Genre values to and from JSON for the five string fields. fromJson matches keys by
 * index against RESPONSE_NAMES and builds the data class once the loop ends, while toJson writes
 * every field in list order, nulls included. Neither method begins or ends a JSON object, so the
 * caller must position the reader or writer inside one first.
 */
package gm.passion.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public abstract class GenreImpl_ResponseAdapter {
  public object Genre : Adapter<gm.passion.app.fragment.Genre> {
    /**
     * The branch numbers in fromJson depend on this order, so genre_id is 0 and slug is 4;
     * renaming or reordering an entry here requires the matching branch to change as well.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "genre_id",
      "title",
      "link",
      "icon_link",
      "slug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.Genre {
      var _genre_id: String? = null
      var _title: String? = null
      var _link: String? = null
      var _icon_link: String? = null
      var _slug: String? = null
      // Stops at the first selectName result outside 0 to 4. Keys missing from the input leave
      // their fields null, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _genre_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _icon_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.fragment.Genre(
        genre_id = _genre_id,
        title = _title,
        link = _link,
        icon_link = _icon_link,
        slug = _slug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: gm.passion.app.fragment.Genre,
    ) {
      writer.name("genre_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.genre_id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
      writer.name("icon_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon_link)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
