package gm.passion.v2.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BookMediumV2Impl_ResponseAdapter {
  object Author : Adapter<gm.passion.v2.fragment.BookMediumV2.Author> {
    val RESPONSE_NAMES: List<String> = listOf("id", "penName", "photoUrl","description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.v2.fragment.BookMediumV2.Author {
      var id: String? = null
      var penName: String? = null
      var photoUrl: String? = null
      var description: String? = null
      while (true) {
        // The branch index follows RESPONSE_NAMES order; else ends the loop once no further listed
        // name is reported.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> penName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> photoUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every author field is optional, so absent keys leave null instead of failing.
      return gm.passion.v2.fragment.BookMediumV2.Author(
        id = id,
        penName = penName,
        photoUrl = photoUrl,
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.v2.fragment.BookMediumV2.Author
    ) {
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("penName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.penName)
      writer.name("photoUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoUrl)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object BookMediumV2 : Adapter<gm.passion.v2.fragment.BookMediumV2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "likes",
        "coverLink", "gifts", "reads", "createdAt", "updatedAt", "author", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.v2.fragment.BookMediumV2 {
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
        // selectName returns the key's position in RESPONSE_NAMES, so that list and these branch
        // numbers must stay in the same order; reordering only one puts values into the wrong
        // fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> likes = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> gifts = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> reads = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps whatever JSON value appears, whether a string, number, map or
          // list, without converting it.
          7 -> createdAt = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> updatedAt = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the braces around the nested fields; author must be an object, while
          // nullable() also lets genre be JSON null.
          9 -> author = BookMediumV2Impl_ResponseAdapter.Author.obj().fromJson(reader, customScalarAdapters)
          10 -> genre = BookMediumV2Impl_ResponseAdapter.Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never arrived leaves its variable null, so the !! on id, title, likes, gifts,
      // reads or author throws NullPointerException for an incomplete object. A key repeated in
      // the input keeps its last value.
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
     * Writes only name and value pairs and opens no braces, so the caller must already have begun
     * a JSON object, as obj() does for the nested author and genre.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.v2.fragment.BookMediumV2
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("likes")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.likes)
      writer.name("coverLink")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverLink)
      writer.name("gifts")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.gifts)
      writer.name("reads")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.reads)
      writer.name("createdAt")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("author")
      BookMediumV2Impl_ResponseAdapter.Author.obj().toJson(writer, customScalarAdapters, value.author)
      writer.name("genre")
      BookMediumV2Impl_ResponseAdapter.Genre.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }
  object Genre : Adapter<gm.passion.v2.fragment.BookMediumV2.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "iconLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        gm.passion.v2.fragment.BookMediumV2.Genre {
      var id: String? = null
      var title: String? = null
      var iconLink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> iconLink = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with Author, every genre field may be missing or null without an error.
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
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("iconLink")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconLink)
    }
  }
}
