/*
 * Converts BookMedium between JSON and objects for the Apollo runtime. The BookMedium adapter
 * reads fields by name and hands the creator and each genre to the nested Creator_id and Genre
 * adapters. Those adapters read their __typename, rewind, and pass the same object to the
 * AuthorFull and Genre fragment adapters. toJson writes the same keys back in a fixed order, and
 * the nested adapters put __typename before the fragment's own fields.
 */
package gm.passion.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BookMediumImpl_ResponseAdapter {
  object BookMedium : Adapter<gm.passion.app.fragment.BookMedium> {
    /**
     * Order matters: selectName returns the index of the matched key in this list, and the when
     * branches below are numbered to match, so adding or moving a name means renumbering the
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("book_id", "title", "description", "cover_link", "full_screen_link", "creator_id", "read_count", "likes", "release_at", "genres", "is_ongoing", "is_new_release", "isListenable", "giftsCount", "restrict")

    /**
     * Every field starts as null and is filled when its key is met, so keys may come in any order;
     * a key that never appears leaves its field null.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.fragment.BookMedium {
      var book_id: String? = null
      var title: String? = null
      var description: String? = null
      var cover_link: String? = null
      var full_screen_link: String? = null
      var creator_id: gm.passion.app.fragment.BookMedium.Creator_id? = null
      var read_count: Double? = null
      var likes: Double? = null
      var release_at: Any? = null
      var genres: List<gm.passion.app.fragment.BookMedium.Genre>? = null
      var is_ongoing: Boolean? = null
      var is_new_release: Boolean? = null
      var isListenable: Boolean? = null
      var giftsCount: Int? = null
      var restrict: Double? = null
      // The loop ends as soon as selectName returns anything outside 0..14; for example, with
      // {"title":null,"is_ongoing":true} branch 1 stores a null title and branch 10 stores true.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> book_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cover_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> full_screen_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Creator_id.fromJson can rewind it, and
          // nullable() lets a JSON null give a null creator.
          5 -> creator_id = Creator_id.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> read_count = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> likes = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> release_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Each genre element goes through the same buffered Genre adapter, and the whole list
          // may be null.
          9 -> genres = Genre.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          10 -> is_ongoing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> is_new_release = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> isListenable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> giftsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> restrict = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two non-null flags are forced with !!, so a response missing is_ongoing or
      // is_new_release throws here; in the example above is_new_release was never read and is
      // still null, so building the object fails.
      return gm.passion.app.fragment.BookMedium(
        book_id = book_id,
        title = title,
        description = description,
        cover_link = cover_link,
        full_screen_link = full_screen_link,
        creator_id = creator_id,
        read_count = read_count,
        likes = likes,
        release_at = release_at,
        genres = genres,
        is_ongoing = is_ongoing!!,
        is_new_release = is_new_release!!,
        isListenable = isListenable,
        giftsCount = giftsCount,
        restrict = restrict
      )
    }

    /**
     * Writes each key and then its value in RESPONSE_NAMES order; null values are written through
     * the nullable adapters rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.BookMedium
    ) {
      writer.name("book_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.book_id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("cover_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cover_link)
      writer.name("full_screen_link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.full_screen_link)
      writer.name("creator_id")
      // The obj wrapper opens and closes the JSON object around the creator's fields.
      Creator_id.obj(true).nullable().toJson(writer, customScalarAdapters, value.creator_id)
      writer.name("read_count")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.read_count)
      writer.name("likes")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.likes)
      writer.name("release_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.release_at)
      writer.name("genres")
      Genre.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("is_ongoing")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.is_ongoing)
      writer.name("is_new_release")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_release)
      writer.name("isListenable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isListenable)
      writer.name("giftsCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.giftsCount)
      writer.name("restrict")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.restrict)
    }
  }

  /**
   * Only __typename is named here; every other key of the creator is left to the AuthorFull
   * adapter.
   */
  object Creator_id : Adapter<gm.passion.app.fragment.BookMedium.Creator_id> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.BookMedium.Creator_id {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding moves the reader back to the start of the object so the AuthorFull adapter sees
      // all of its keys, __typename included; without the buffering from obj(true) there would be
      // nothing to rewind to.
      reader.rewind()
      val authorFull = AuthorFullImpl_ResponseAdapter.AuthorFull.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the creator object had no __typename key.
      return gm.passion.app.fragment.BookMedium.Creator_id(
        __typename = __typename!!,
        authorFull = authorFull
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.BookMedium.Creator_id
    ) {
      // __typename goes first, then the AuthorFull adapter writes its fields into the same open
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorFullImpl_ResponseAdapter.AuthorFull.RESPONSE_NAMES
      AuthorFullImpl_ResponseAdapter.AuthorFull.toJson(writer, customScalarAdapters, value.authorFull)
    }
  }

  /**
   * Works like Creator_id, but hands the rewound genre object to the Genre fragment adapter.
   */
  object Genre : Adapter<gm.passion.app.fragment.BookMedium.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.fragment.BookMedium.Genre {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds for the same reason as in Creator_id, so the Genre fragment adapter reads the
      // element from its start.
      reader.rewind()
      val genre = GenreImpl_ResponseAdapter.Genre.fromJson(reader, customScalarAdapters)
      return gm.passion.app.fragment.BookMedium.Genre(
        __typename = __typename!!,
        genre = genre
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.BookMedium.Genre
    ) {
      // Writes __typename and then the fragment's fields into one object, in the same way as
      // fromJson reads them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      GenreImpl_ResponseAdapter.Genre.RESPONSE_NAMES
      GenreImpl_ResponseAdapter.Genre.toJson(writer, customScalarAdapters, value.genre)
    }
  }
}
