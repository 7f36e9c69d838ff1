/*
 * Converts a book's JSON to and from the BookFull model and its nested Creator_id, Recommendation,
 * Tag and Genre types. Each reader matches keys with selectName against a fixed name list and
 * keeps each recognised value in a local variable. It builds the model only after the loop ends.
 * The creator, tag and genre adapters first read only __typename, then rewind and pass the same
 * object to the AuthorFull, TagFull and Genre fragment adapters. Writers emit name/value pairs in
 * list order and never open or close an object themselves.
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

object BookFullImpl_ResponseAdapter {

  abstract class BookFull : Adapter<gm.passion.app.fragment.BookFull> {
    public companion object {
      /**
       * The position of each name is the index selectName returns and the number matched in
       * fromJson's when, so inserting a name means renumbering every later branch; for example
       * "tags" sits at 9 and is read by branch 9.
       */
      public val RESPONSE_NAMES: List<String> = listOf("book_id", "title", "description",
          "cover_link", "full_screen_link", "creator_id", "read_count", "likes", "recommendations",
          "tags", "release_at", "genres", "restrict", "seriesId", "is_ongoing", "is_new_release",
          "isListenable", "giftsCount")

      public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          gm.passion.app.fragment.BookFull {
        // Every field starts as null, so a key absent from the JSON leaves its field null; if a
        // key appears twice, the later value overwrites the earlier one.
        var book_id: String? = null
        var title: String? = null
        var description: String? = null
        var cover_link: String? = null
        var full_screen_link: String? = null
        var creator_id: gm.passion.app.fragment.BookFull.Creator_id? = null
        var read_count: Double? = null
        var likes: Double? = null
        var recommendations: List<gm.passion.app.fragment.BookFull.Recommendation>? = null
        var tags: List<gm.passion.app.fragment.BookFull.Tag>? = null
        // release_at keeps whatever raw value NullableAnyAdapter yields; no date conversion
        // happens in this adapter.
        var release_at: Any? = null
        var genres: List<gm.passion.app.fragment.BookFull.Genre>? = null
        var restrict: Double? = null
        var seriesId: String? = null
        var is_ongoing: Boolean? = null
        var is_new_release: Boolean? = null
        var isListenable: Boolean? = null
        var giftsCount: Int? = null

        // Loops until selectName gives a result outside 0..17, which the else branch turns into
        // the end of the scan.
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> book_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> cover_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> full_screen_link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // The flag passed to obj is true for exactly the three element adapters whose fromJson
            // calls reader.rewind(), and Creator_id is one of them.
            5 -> creator_id = Creator_id.obj(true).nullable().fromJson(reader, customScalarAdapters)
            6 -> read_count = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            7 -> likes = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            // Recommendation reads its object in a single pass without rewinding, and it is the
            // one element adapter given obj(false).
            8 -> recommendations = Recommendation.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
            // A JSON array becomes a list of Tag; because of nullable(), a JSON null yields a null
            // list rather than an empty one.
            9 -> tags = Tag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
            10 -> release_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
            11 -> genres = Genre.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
            12 -> restrict = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            13 -> seriesId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // Unlike the other fields, is_ongoing and is_new_release use the non-null
            // BooleanAdapter, so the response must carry a real boolean for them.
            14 -> is_ongoing = BooleanAdapter.fromJson(reader, customScalarAdapters)
            15 -> is_new_release = BooleanAdapter.fromJson(reader, customScalarAdapters)
            16 -> isListenable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            17 -> giftsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The !! on is_ongoing and is_new_release means a response lacking either key throws a
        // NullPointerException here instead of returning a partial BookFull.
        return gm.passion.app.fragment.BookFull(
          book_id = book_id,
          title = title,
          description = description,
          cover_link = cover_link,
          full_screen_link = full_screen_link,
          creator_id = creator_id,
          read_count = read_count,
          likes = likes,
          recommendations = recommendations,
          tags = tags,
          release_at = release_at,
          genres = genres,
          restrict = restrict,
          seriesId = seriesId,
          is_ongoing = is_ongoing!!,
          is_new_release = is_new_release!!,
          isListenable = isListenable,
          giftsCount = giftsCount
        )
      }
  
      /**
       * Each name() call is unconditional, so every field is written, including null ones, in the
       * same order as RESPONSE_NAMES; the caller must already have opened the enclosing object.
       */
      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: gm.passion.app.fragment.BookFull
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
        // Mirrors the obj(true).nullable() chain that fromJson uses for this field, so reading and
        // writing agree on the creator's shape.
        Creator_id.obj(true).nullable().toJson(writer, customScalarAdapters, value.creator_id)
  
        writer.name("read_count")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.read_count)
  
        writer.name("likes")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.likes)
  
        writer.name("recommendations")
        Recommendation.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.recommendations)
  
        writer.name("tags")
        Tag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.tags)
  
        writer.name("release_at")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.release_at)
  
        writer.name("genres")
        Genre.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.genres)
  
        writer.name("restrict")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.restrict)
  
        writer.name("seriesId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
  
        writer.name("is_ongoing")
        // is_ongoing is non-null in the model, so the non-null BooleanAdapter is used here just as
        // in fromJson.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.is_ongoing)
  
        writer.name("is_new_release")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_release)
  
        writer.name("isListenable")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isListenable)
  
        writer.name("giftsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.giftsCount)
      }
    }
  }

  /**
   * Reads a creator object twice, first for __typename alone and then from its start through the
   * AuthorFull fragment adapter, and stores both results in Creator_id.
   */
  internal object Creator_id : Adapter<gm.passion.app.fragment.BookFull.Creator_id> {
    /**
     * Only __typename is listed, so this first pass ignores the author fields and leaves them to
     * the fragment pass after rewind().
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.BookFull.Creator_id {
      var `__typename`: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This second pass depends on rewind(), and every use of this adapter in this file wraps it
      // with obj(true).
      val authorFull =
          AuthorFullImpl_ResponseAdapter.AuthorFull.fromJson(reader, customScalarAdapters)

      // A creator object without __typename makes the !! throw, even when the AuthorFull part
      // parsed.
      return gm.passion.app.fragment.BookFull.Creator_id(
        `__typename` = `__typename`!!,
        authorFull = authorFull
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.BookFull.Creator_id
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      // The fragment writes its fields into the same JSON object right after __typename, so the
      // output is one flat object with no authorFull key.
      AuthorFullImpl_ResponseAdapter.AuthorFull.toJson(writer, customScalarAdapters,
          value.authorFull)
    }
  }

  /**
   * Maps a single-key object; book_id may be null or missing and is passed through unchanged.
   */
  internal object Recommendation : Adapter<gm.passion.app.fragment.BookFull.Recommendation> {
    public val RESPONSE_NAMES: List<String> = listOf("book_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.BookFull.Recommendation {
      var book_id: String? = null
      // Only index 0 is handled, so the loop ends at the first result other than 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> book_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return gm.passion.app.fragment.BookFull.Recommendation(
        book_id = book_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.BookFull.Recommendation
    ) {
      writer.name("book_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.book_id)
    }
  }

  /**
   * Follows the same two-pass read as Creator_id, with TagFull as the fragment adapter.
   */
  internal object Tag : Adapter<gm.passion.app.fragment.BookFull.Tag> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.BookFull.Tag {
      var `__typename`: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The reader is back at the start of the tag object here, so TagFull sees __typename and its
      // own fields together.
      val tagFull = TagFullImpl_ResponseAdapter.TagFull.fromJson(reader, customScalarAdapters)

      // As with the creator, a tag lacking __typename throws here.
      return gm.passion.app.fragment.BookFull.Tag(
        `__typename` = `__typename`!!,
        tagFull = tagFull
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.BookFull.Tag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      // TagFull writes into the current object, so tagFull never appears as a key in the output.
      TagFullImpl_ResponseAdapter.TagFull.toJson(writer, customScalarAdapters, value.tagFull)
    }
  }

  /**
   * Same two-pass pattern for genres; this object and GenreImpl_ResponseAdapter.Genre share the
   * name Genre, and the qualified names keep them apart.
   */
  internal object Genre : Adapter<gm.passion.app.fragment.BookFull.Genre> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.app.fragment.BookFull.Genre {
      var `__typename`: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The fragment adapter, not this nested object, parses the genre's own fields after the
      // rewind.
      val genre = GenreImpl_ResponseAdapter.Genre.fromJson(reader, customScalarAdapters)

      // __typename is required here as in the other fragment wrappers, while genre holds the
      // fragment data.
      return gm.passion.app.fragment.BookFull.Genre(
        `__typename` = `__typename`!!,
        genre = genre
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.fragment.BookFull.Genre
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      // The genre fragment's fields follow __typename inside the same JSON object, matching the
      // flat shape fromJson reads.
      GenreImpl_ResponseAdapter.Genre.toJson(writer, customScalarAdapters, value.genre)
    }
  }
}
