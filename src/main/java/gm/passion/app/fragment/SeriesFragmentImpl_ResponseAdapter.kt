/*
 * Converts between JSON and the series, book and chapter values, with one adapter object per
 * level. Reading goes from the series adapter into Book and then Chapter through
 * obj().list().nullable() wrappers, which open and close each nested JSON object and turn a JSON
 * null into a null list. Each object adapter expects its JSON object to be opened already by the
 * caller and never opens or closes it itself. Writing mirrors reading and emits every field by
 * name in a fixed order.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class SeriesFragmentImpl_ResponseAdapter {
  object SeriesFragment : Adapter<gm.passion.app.fragment.SeriesFragment> {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order; reordering the list without the branches would put values
     * into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf (
      "series_id",
      "title",
      "books"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.SeriesFragment {
      // Fields missing from the JSON keep these null defaults, so {"series_id":"s1"} yields title
      // = null and books = null.
      var series_id: String? = null
      var title: String? = null
      var books: List<gm.passion.app.fragment.SeriesFragment.Book>? = null
      // Each pass reads one field; a key seen twice is simply assigned again, so the later value
      // wins.
      while(true) {
        // A result outside 0..2 ends the loop, after which whatever fields were collected so far
        // are returned.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> series_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is read by Book inside its own object through obj(); nullable() lets a
          // JSON null give books = null, while list() turns [] into an empty list.
          2 -> books =
              Book.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.fragment.SeriesFragment(
        series_id = series_id,
        title = title,
        books = books
      )
    }

    /**
     * Writes all three names even when values are null, so the output always carries every key,
     * e.g. title = null becomes "title": null; the surrounding beginObject and endObject are left
     * to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.SeriesFragment
    ) {
      writer.name("series_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.series_id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("books")
      Book.obj().list().nullable().toJson(writer, customScalarAdapters, value.books)
    }
  }

  object Book : Adapter<gm.passion.app.fragment.SeriesFragment.Book> {
    /**
     * Indexes 0..3 here match the when branches below in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf (
      "book_id",
      "title",
      "cover_link",
      "chapters"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.SeriesFragment.Book {
      var book_id: String? = null
      var title: String? = null
      var cover_link: String? = null
      var chapters: List<gm.passion.app.fragment.SeriesFragment.Chapter>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> book_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cover_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // chapters mirrors books one level down: null stays null, [] becomes an empty list, and
          // Chapter reads each element as its own object.
          3 -> chapters =
              Chapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.fragment.SeriesFragment.Book(
        book_id = book_id,
        title = title,
        cover_link = cover_link,
        chapters = chapters
      )
    }

    /**
     * Writes book_id, title, cover_link and chapters in that fixed order, with nulls included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.SeriesFragment.Book
    ) {
      writer.name("book_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.book_id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("cover_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cover_link)
      writer.name("chapters")
      Chapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.chapters)
    }
  }

  object Chapter : Adapter<gm.passion.app.fragment.SeriesFragment.Chapter> {
    /**
     * There are thirteen names, indexed 0..12; each index must keep matching its branch in
     * fromJson, such as 3 for price and 11 for giftsCount.
     */
    val RESPONSE_NAMES: List<String> = listOf (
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
        gm.passion.app.fragment.SeriesFragment.Chapter {
      var chapter_id: String? = null
      var title: String? = null
      var description: String? = null
      var price: Int? = null
      var onTimer: Boolean? = null
      var isFree: Boolean? = null
      var cdn_link: String? = null
      var bucket_link: String? = null
      var deleted: Boolean? = null
      // created_at and updated_at use NullableAnyAdapter, so whatever JSON value arrives (a
      // string, a number or a nested object) is kept untyped.
      var created_at: Any? = null
      var audio_link: String? = null
      var giftsCount: Int? = null
      var updated_at: Any? = null
      // Unlike the other adapters, every value read here is a scalar, so no obj() wrapper appears
      // inside this loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chapter_id =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> price = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> onTimer =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> cdn_link =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> bucket_link =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> deleted =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> created_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> audio_link =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> giftsCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> updated_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.fragment.SeriesFragment.Chapter(
        chapter_id = chapter_id,
        title = title,
        description = description,
        price = price,
        onTimer = onTimer,
        isFree = isFree,
        cdn_link = cdn_link,
        bucket_link = bucket_link,
        deleted = deleted,
        created_at = created_at,
        audio_link = audio_link,
        giftsCount = giftsCount,
        updated_at = updated_at
      )
    }

    /**
     * Writes all thirteen fields in RESPONSE_NAMES order; created_at and updated_at go back out
     * through NullableAnyAdapter as whatever value they hold.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.SeriesFragment.Chapter
    ) {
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
