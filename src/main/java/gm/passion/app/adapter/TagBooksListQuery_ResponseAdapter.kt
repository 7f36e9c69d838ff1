/*
 * Maps the tag books list response to TagBooksListQuery objects and back. Data reads an optional
 * list under "books" and decodes each element with Book. Book collects __typename, status, tags
 * and deleted, then rewinds and reads the same object again through the BookMedium fragment
 * adapter. Tags are plain objects decoded by Tag, which never rewinds and so is read unbuffered.
 * Serialization writes each field name and its value in the order of RESPONSE_NAMES, then the
 * fragment fields.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.TagBooksListQuery
import gm.passion.app.fragment.BookMediumImpl_ResponseAdapter

/**
 * An adapter translates the GraphQL responses into the corresponding Kotlin data classes, and back.
 */
object TagBooksListQuery_ResponseAdapter {
  /**
   * An [Adapter] that reads/writes the GraphQL responses as Kotlin data classes.
   */
  object Data : Adapter<TagBooksListQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "books"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagBooksListQuery.Data {
      var _books: List<TagBooksListQuery.Book>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null "books" gives a null list and an empty array gives an empty list. Each element
          // is buffered with obj(true) because Book rewinds over it.
          0 -> _books = Book.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.TagBooksListQuery.Data(books = _books)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: gm.passion.app.TagBooksListQuery.Data
    ) {
      writer.name("books")
      Book.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.books)
    }
  }

  /**
   * An [Adapter] that reads/writes the GraphQL responses as Kotlin data classes.
   */
  object Book : Adapter<TagBooksListQuery.Book> {
    /**
     * A key's position in this list is the index selectName returns for it, so the numbered when
     * branches in fromJson depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "status",
      "tags",
      "deleted"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagBooksListQuery.Book {
      var __typename: String? = null
      var status: String? = null
      var tags: List<TagBooksListQuery.Tag>? = null
      var deleted: Boolean? = null

      // Keys may arrive in any order and each match sets its variable. A repeated key overwrites
      // the earlier value, and any other selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A plain obj() is enough here because Tag reads its object once and never rewinds.
          2 -> tags = Tag.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets BookMedium read the whole book object from its first key, including the
      // four keys already taken here.
      reader.rewind()
      val fragments =
          BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)

      // __typename and deleted must be present, and a missing one throws here. A missing status or
      // tags simply stays null.
      return TagBooksListQuery.Book(
        __typename = __typename!!,
        status = status,
        tags = tags,
        deleted = deleted!!,
        bookMedium = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TagBooksListQuery.Book
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("tags")
      Tag.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      // The BookMedium fields are written into the same book object after deleted, not into a
      // nested one.
      BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters,
          value.bookMedium)
    }
  }

  /**
   * An [Adapter] that reads/writes the GraphQL responses as Kotlin data classes.
   */
  object Tag : Adapter<TagBooksListQuery.Tag> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "tag_id",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagBooksListQuery.Tag {
      var tag_id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tag_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so {"title": "x"} gives Tag(tag_id = null, title = "x").
      return TagBooksListQuery.Tag(tag_id = tag_id, title = title)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TagBooksListQuery.Tag
    ) {
      writer.name("tag_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tag_id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
