/*
 * Converts the book record between JSON and BookMediumV2 objects through the Apollo Adapter
 * interface, with one adapter object per type. The book adapter reads and writes its scalar fields
 * with the library's scalar adapters. It hands the author and genre sub-objects to the Author and
 * Genre adapters through obj(), which opens and closes the nested JSON object around them. Each
 * fromJson expects the reader to be inside the object already, and each toJson writes only
 * name/value pairs, so the caller must begin and end the enclosing object.
 */
package gm.passion.v2.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BookMediumV2Impl_ResponseAdapter {
  object Author : Adapter<gm.passion.v2.fragment.BookMediumV2.Author> {
    /**
     * Positions in this list are the indices that the when branches in fromJson match on, so
     * reordering the list without changing the branches would send values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "penName", "photoUrl","description")

    /**
     * Keys may arrive in any order: for {"penName":"X","id":"7"} selectName gives 1 and then 0,
     * which yields Author(id="7", penName="X", photoUrl=null, description=null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.v2.fragment.BookMediumV2.Author {
      var id: String? = null
      var penName: String? = null
      var photoUrl: String? = null
      var description: String? = null
      // The loop ends as soon as selectName returns anything other than 0 to 3, and a key repeated
      // in the input overwrites its earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> penName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> photoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keys never seen stay null, which every Author field allows, so a partial object still
      // builds.
      return gm.passion.v2.fragment.BookMediumV2.Author(
        id = id,
        penName = penName,
        photoUrl = photoUrl,
        description = description
      )
    }

    /**
     * Emits the four fields in a fixed order without opening or closing an object, so obj() or the
     * caller must supply the braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.v2.fragment.BookMediumV2.Author
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("penName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.penName)
      writer.name("photoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoUrl)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object BookMediumV2 : Adapter<gm.passion.v2.fragment.BookMediumV2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "likes",
        "coverLink", "gifts", "reads", "createdAt", "updatedAt", "author", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.v2.fragment.BookMediumV2 {
      // Every field starts as null so that the constructor call can tell which required keys never
      // arrived.
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var likes: Int? = null
      var coverLink: String? = null
      var gifts: Int? = null
      var reads: Int? = null
      var createdAt: Any? = null
      var updatedAt: Any? = null
      var author: gm.passion.v2.fragment.BookMediumV2.Author? = null
      var genre: gm.passion.v2.fragment.BookMediumV2.Genre? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // likes, gifts and reads go through IntAdapter rather than a nullable adapter, so a JSON
          // null in these fields fails instead of becoming null.
          3 -> likes = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> gifts = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> reads = IntAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter passes the timestamp through as whatever JSON value it finds, such
          // as a string, number, map or list, without converting it to a date.
          7 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> updatedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // author has no nullable() wrapper, unlike genre on the next line, so it must be a JSON
          // object.
          9 -> author = BookMediumV2Impl_ResponseAdapter.Author.obj().fromJson(reader, customScalarAdapters)
          10 -> genre = BookMediumV2Impl_ResponseAdapter.Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operators throw NullPointerException when id, title, likes, gifts, reads or author
      // never appeared in the object, while the other fields may be absent and stay null.
      return gm.passion.v2.fragment.BookMediumV2(
        id = id!!,
        title = title!!,
        description = description,
        likes = likes!!,
        coverLink = coverLink,
        gifts = gifts!!,
        reads = reads!!,
        createdAt = createdAt,
        updatedAt = updatedAt,
        author = author!!,
        genre = genre
      )
    }

    /**
     * Writes all eleven fields in the same order as RESPONSE_NAMES and hands author and genre to
     * their nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.v2.fragment.BookMediumV2
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("likes")
      IntAdapter.toJson(writer, customScalarAdapters, value.likes)
      writer.name("coverLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverLink)
      writer.name("gifts")
      IntAdapter.toJson(writer, customScalarAdapters, value.gifts)
      writer.name("reads")
      IntAdapter.toJson(writer, customScalarAdapters, value.reads)
      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("author")
      BookMediumV2Impl_ResponseAdapter.Author.obj().toJson(writer, customScalarAdapters, value.author)
      writer.name("genre")
      // nullable() writes a JSON null when value.genre is null and otherwise writes the nested
      // genre object.
      BookMediumV2Impl_ResponseAdapter.Genre.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }
  object Genre : Adapter<gm.passion.v2.fragment.BookMediumV2.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "iconLink")

    /**
     * Reads the same way as Author.fromJson with three nullable keys, so an empty object gives
     * Genre(null, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.v2.fragment.BookMediumV2.Genre {
      var id: String? = null
      var title: String? = null
      var iconLink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> iconLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.v2.fragment.BookMediumV2.Genre(
        id = id,
        title = title,
        iconLink = iconLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.v2.fragment.BookMediumV2.Genre
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("iconLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconLink)
    }
  }
}
