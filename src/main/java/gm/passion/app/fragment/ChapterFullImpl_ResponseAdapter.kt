/*
 * Converts ChapterFull values to and from JSON field by field, reading with a name-driven loop and
 * writing every field in a fixed order. fromJson collects each recognised key into a local
 * variable and builds the data class at the end. toJson emits the same thirteen names in the order
 * of RESPONSE_NAMES. Neither method opens or closes a JSON object, so the caller must already have
 * the reader or writer positioned inside one. Fields absent from the input come back as null, and
 * toJson then writes them out as explicit nulls.
 */
package gm.passion.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public abstract class ChapterFullImpl_ResponseAdapter {
  public object ChapterFull : Adapter<gm.passion.app.fragment.ChapterFull> {
    /**
     * The position of a name in this list is the index selectName returns, and the when branches
     * in fromJson are keyed by those numbers. Reordering or inserting a name without renumbering
     * the branches would route values into the wrong variables; for example, "price" is index 3
     * and must stay paired with NullableIntAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "chapter_id",
      "title",
      "description",
      "price",
      "onTimer",
      "isFree",
      "cdn_link",
      "bucket_link",
      "deleted",
      "created_at",
      "audio_link",
      "giftsCount",
      "updated_at"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.ChapterFull {
      // Every local starts at null, so a key the response omits leaves that property null in the
      // result instead of causing a failure.
      var _chapter_id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _price: Int? = null
      var _onTimer: Boolean? = null
      var _isFree: Boolean? = null
      var _cdn_link: String? = null
      var _bucket_link: String? = null
      var _deleted: Boolean? = null
      var _created_at: Any? = null
      var _audio_link: String? = null
      var _giftsCount: Int? = null
      var _updated_at: Any? = null
      // Loops once per recognised key, and any selectName result outside 0 to 12 reaches the else
      // branch and ends the loop. If a key appears twice, the later value overwrites the earlier
      // one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _chapter_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _price = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _onTimer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _cdn_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _bucket_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // created_at is read through the untyped adapter, so its runtime type follows whatever
          // JSON value is read rather than a fixed Kotlin type; the same holds for updated_at
          // below.
          9 -> _created_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> _audio_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _giftsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _updated_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.fragment.ChapterFull(
        chapter_id = _chapter_id,
        title = _title,
        description = _description,
        price = _price,
        onTimer = _onTimer,
        isFree = _isFree,
        cdn_link = _cdn_link,
        bucket_link = _bucket_link,
        deleted = _deleted,
        created_at = _created_at,
        audio_link = _audio_link,
        giftsCount = _giftsCount,
        updated_at = _updated_at
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: gm.passion.app.fragment.ChapterFull,
    ) {
      // Each field is written as a name followed by its value, with nulls emitted explicitly
      // rather than skipped, so the output always carries all thirteen keys.
      writer.name("chapter_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chapter_id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("price")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("onTimer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onTimer)
      writer.name("isFree")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFree)
      writer.name("cdn_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdn_link)
      writer.name("bucket_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bucket_link)
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("created_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("audio_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.audio_link)
      writer.name("giftsCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.giftsCount)
      writer.name("updated_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.updated_at)
    }
  }
}
