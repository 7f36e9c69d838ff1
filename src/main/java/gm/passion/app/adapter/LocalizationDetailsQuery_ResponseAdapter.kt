/*
 * Apollo adapters that turn the JSON response of LocalizationDetailsQuery into nested Kotlin
 * objects and write those objects back out. Parsing goes Data to Localization to List to List1.
 * List1 then fans out into four ordered collections, each pairing an order_number with a book,
 * genre, tag or banner. A banner carries a nested book of its own. Book, Genre, Tag and Book1 each
 * read __typename, rewind the reader and pass the same JSON object to a fragment adapter. Their
 * callers therefore wrap them with obj(true) so the object is buffered and the rewind works. Every
 * fromJson matches keys by their position in its RESPONSE_NAMES, so each list and the indices in
 * its when must stay aligned.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.fragment.BookMediumImpl_ResponseAdapter
import gm.passion.app.fragment.GenreImpl_ResponseAdapter
import gm.passion.app.fragment.TagFullImpl_ResponseAdapter
import gm.passion.app.type.LIST_TYPES
import gm.passion.app.type.adapter.LIST_TYPES_ResponseAdapter

object LocalizationDetailsQuery_ResponseAdapter {
  /**
   * Root adapter for the query result. Its only field is the list of localizations.
   */
  object Data: Adapter<gm.passion.app.LocalizationDetailsQuery.Data> {
    /**
     * Loops over the keys of the current object. selectName skips keys it does not know and
     * returns -1 at the end of the object, which reaches the else branch and builds the result. If
     * the localizations key never appears, the !! throws instead of returning.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.Data {
      var localizations: kotlin.collections.List<gm.passion.app.LocalizationDetailsQuery.Localization>? = null
      while (true) {
        // selectName returns the key's index in RESPONSE_NAMES, so for Data only "localizations"
        // maps to 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements go through a non-nullable object adapter, so each entry must be a JSON
          // object. obj(false) reads it straight from the stream without buffering.
          0 -> localizations =
              Localization.obj(false).list()
                  .fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.Data(
              localizations = localizations!!
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.Data
    ) {
      // toJson writes only the name/value pair. The enclosing braces come from the caller, in the
      // same way obj supplies them for the nested adapters below.
      writer.name("localizations")
      // obj wraps each element's fields in begin/end object calls; Localization.toJson itself
      // writes only the bare fields.
      Localization.obj(false).nullable().list()
          .toJson(writer, customScalarAdapters, value.localizations)
    }

    /**
     * The positions in this list are the when indices used in fromJson; reordering it would route
     * keys to the wrong variables.
     */
    val RESPONSE_NAMES = listOf("localizations")
  }

  object Localization: Adapter<gm.passion.app.LocalizationDetailsQuery.Localization> {
    /**
     * All three fields are optional: a key that is missing or JSON null leaves its variable null,
     * and no !! is applied, so this never throws for absent data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.Localization {
      var localization_id: String? = null
      var title: String? = null
      var lists: kotlin.collections.List<gm.passion.app.LocalizationDetailsQuery.List>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> localization_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable lets "lists": null give a null list. The elements still go through
          // a non-nullable object adapter and must be objects.
          2 -> lists = List.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.Localization(
              localization_id = localization_id,
              title = title,
              lists = lists
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.Localization
    ) {
      writer.name("localization_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.localization_id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("lists")
      List.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.lists)
    }

    /**
     * Index 0 is localization_id, 1 is title and 2 is lists, matching the branches above.
     */
    val RESPONSE_NAMES = listOf("localization_id", "title", "lists")
  }

  object List: Adapter<gm.passion.app.LocalizationDetailsQuery.List> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.List {
      // order_number is read as a Double, so a JSON 3 arrives as 3.0.
      var order_number: Double? = null
      var list: gm.passion.app.LocalizationDetailsQuery.List1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> order_number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing "list" leaves list null; otherwise List1 parses the object in one
          // streaming pass.
          1 -> list = List1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.List(
              order_number = order_number,
              list = list
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.List
    ) {
      writer.name("order_number")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.order_number)

      writer.name("list")
      List1.obj(false).nullable().toJson(writer, customScalarAdapters, value.list)
    }

    /**
     * Index 0 is order_number and 1 is list.
     */
    val RESPONSE_NAMES = listOf("order_number", "list")
  }

  /**
   * The widest object in the response: scalar descriptors, an enum type and four optional ordered
   * collections, each handled by its own element adapter below.
   */
  object List1: Adapter<gm.passion.app.LocalizationDetailsQuery.List1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.List1 {
      var list_id: String? = null
      var list_type: LIST_TYPES? = null
      var description: String? = null
      var title: String? = null
      var booksOrder: kotlin.collections.List<gm.passion.app.LocalizationDetailsQuery.BooksOrder>? = null
      var genresOrder: kotlin.collections.List<gm.passion.app.LocalizationDetailsQuery.GenresOrder>? = null
      var tagsOrder: kotlin.collections.List<gm.passion.app.LocalizationDetailsQuery.TagsOrder>? = null
      var bannersOrder: kotlin.collections.List<gm.passion.app.LocalizationDetailsQuery.BannersOrder>? = null
      var slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> list_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum value is converted by LIST_TYPES_ResponseAdapter, and the nullable wrapper
          // lets a JSON null through as null.
          1 -> list_type = LIST_TYPES_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each of the four order lists is nullable as a whole, but its entries pass through
          // non-nullable object adapters.
          4 -> booksOrder = BooksOrder.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> genresOrder = GenresOrder.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          6 -> tagsOrder = TagsOrder.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          7 -> bannersOrder = BannersOrder.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          8 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.List1(
              list_id = list_id,
              list_type = list_type,
              description = description,
              title = title,
              booksOrder = booksOrder,
              genresOrder = genresOrder,
              tagsOrder = tagsOrder,
              bannersOrder = bannersOrder,
              slug = slug
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.List1
    ) {
      // Fields are written in the same order as RESPONSE_NAMES. Readers still match keys by name,
      // so that order only keeps the output predictable.
      writer.name("list_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.list_id)

      writer.name("list_type")
      LIST_TYPES_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.list_type)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("booksOrder")
      BooksOrder.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.booksOrder)

      writer.name("genresOrder")
      GenresOrder.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.genresOrder)

      writer.name("tagsOrder")
      TagsOrder.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.tagsOrder)

      writer.name("bannersOrder")
      BannersOrder.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.bannersOrder)

      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }

    /**
     * Nine names for indices 0 to 8. Adding a field needs a new entry here and a matching when
     * branch and constructor argument.
     */
    val RESPONSE_NAMES = listOf("list_id", "list_type", "description", "title", "booksOrder", "genresOrder", "tagsOrder", "bannersOrder", "slug")
  }

  /**
   * Pairs a position with a book. The book is parsed through the BookMedium fragment by Book.
   */
  object BooksOrder: Adapter<gm.passion.app.LocalizationDetailsQuery.BooksOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.BooksOrder {
      var order_number: Double? = null
      var book: gm.passion.app.LocalizationDetailsQuery.Book? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> order_number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole book object so Book.fromJson can call rewind. With a plain
          // streaming reader there would be nothing to return to after the first pass.
          1 -> book = Book.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.BooksOrder(
              order_number = order_number,
              book = book
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.BooksOrder
    ) {
      writer.name("order_number")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.order_number)

      writer.name("book")
      // The writer side also uses obj(true), so it stays symmetric with the reader; Book.toJson
      // supplies no braces of its own.
      Book.obj(true).nullable().toJson(writer, customScalarAdapters, value.book)
    }

    val RESPONSE_NAMES = listOf("order_number", "book")
  }

  /**
   * Two-pass parser. The first pass picks out only __typename and lets selectName skip every other
   * key. The second pass, after rewind, lets the BookMedium fragment read the same object from its
   * first key.
   */
  object Book: Adapter<gm.passion.app.LocalizationDetailsQuery.Book> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.Book {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-nullable, so a JSON null here fails at this point rather than at
          // the !! below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment reads its fields from the start of the same object
      reader.rewind()
      // Runs before the __typename check, so a missing __typename surfaces only after the fragment
      // has parsed the whole object.
      val bookMedium = BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)
      // Throws when the object had no __typename key at all.
      val __typename_ = __typename!!

      return gm.passion.app.LocalizationDetailsQuery.Book(
        __typename = __typename_,
        bookMedium = bookMedium
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.Book
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter is called directly rather than through obj, so its fields land in the
      // same JSON object right after __typename, e.g. {"__typename": ..., <BookMedium fields>}.
      BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters, value.bookMedium)
    }

    /**
     * Only __typename is matched in the first pass; every other key belongs to the fragment.
     */
    val RESPONSE_NAMES = listOf("__typename")
  }

  object GenresOrder: Adapter<gm.passion.app.LocalizationDetailsQuery.GenresOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.GenresOrder {
      var order_number: Double? = null
      var genre: gm.passion.app.LocalizationDetailsQuery.Genre? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> order_number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as the book: Genre.fromJson rewinds to hand the object to
          // the Genre fragment.
          1 -> genre = Genre.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.GenresOrder(
              order_number = order_number,
              genre = genre
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.GenresOrder
    ) {
      writer.name("order_number")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.order_number)

      writer.name("genre")
      Genre.obj(true).nullable().toJson(writer, customScalarAdapters, value.genre)
    }

    val RESPONSE_NAMES = listOf("order_number", "genre")
  }

  /**
   * Same two-pass pattern as Book, with the Genre fragment reading the fields after the rewind.
   */
  object Genre: Adapter<gm.passion.app.LocalizationDetailsQuery.Genre> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.Genre {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment reads its fields from the start of the same object
      reader.rewind()
      // The fragment adapter shares the name Genre with this object but lives in
      // GenreImpl_ResponseAdapter, so the qualified call is needed to reach it.
      val genre = GenreImpl_ResponseAdapter.Genre.fromJson(reader, customScalarAdapters)
      // Throws if __typename was absent, after the fragment has already consumed the object.
      val __typename_ = __typename!!

      return gm.passion.app.LocalizationDetailsQuery.Genre(
        __typename = __typename_,
        genre = genre
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.Genre
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the open object right after __typename.
      GenreImpl_ResponseAdapter.Genre.toJson(writer, customScalarAdapters, value.genre)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  object TagsOrder: Adapter<gm.passion.app.LocalizationDetailsQuery.TagsOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.TagsOrder {
      var order_number: Double? = null
      var tag: gm.passion.app.LocalizationDetailsQuery.Tag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> order_number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Buffered so Tag.fromJson can rewind before passing the object to the TagFull fragment.
          1 -> tag = Tag.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.TagsOrder(
              order_number = order_number,
              tag = tag
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.TagsOrder
    ) {
      writer.name("order_number")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.order_number)

      writer.name("tag")
      Tag.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }

    val RESPONSE_NAMES = listOf("order_number", "tag")
  }

  /**
   * Same two-pass pattern as Book and Genre, reading the TagFull fragment after the rewind.
   */
  object Tag: Adapter<gm.passion.app.LocalizationDetailsQuery.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.Tag {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment reads its fields from the start of the same object
      reader.rewind()
      // Reads from the start of the buffered object, so __typename is visible to the fragment too,
      // along with its own fields.
      val tagFull = TagFullImpl_ResponseAdapter.TagFull.fromJson(reader, customScalarAdapters)
      // Throws if the tag object had no __typename.
      val __typename_ = __typename!!

      return gm.passion.app.LocalizationDetailsQuery.Tag(
        __typename = __typename_,
        tagFull = tagFull
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.Tag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without obj, so the TagFull fields continue the same JSON object.
      TagFullImpl_ResponseAdapter.TagFull.toJson(writer, customScalarAdapters, value.tagFull)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  object BannersOrder: Adapter<gm.passion.app.LocalizationDetailsQuery.BannersOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.BannersOrder {
      var order_number: Double? = null
      var banner: gm.passion.app.LocalizationDetailsQuery.Banner? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> order_number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Banner reads its fields in a single pass with no rewind, so obj(false) suffices. Only
          // its nested book needs buffering.
          1 -> banner = Banner.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.BannersOrder(
              order_number = order_number,
              banner = banner
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.BannersOrder
    ) {
      writer.name("order_number")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.order_number)

      writer.name("banner")
      Banner.obj(false).nullable().toJson(writer, customScalarAdapters, value.banner)
    }

    val RESPONSE_NAMES = listOf("order_number", "banner")
  }

  /**
   * Plain one-pass adapter with three optional strings and an optional book. A banner without a
   * book gives book = null.
   */
  object Banner: Adapter<gm.passion.app.LocalizationDetailsQuery.Banner> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.Banner {
      var banner_id: String? = null
      var cover_url: String? = null
      var banner_type: String? = null
      var book: gm.passion.app.LocalizationDetailsQuery.Book1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> banner_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cover_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> banner_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Book1 rewinds just as Book does, so this nested object must be buffered with
          // obj(true).
          3 -> book = Book1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> return gm.passion.app.LocalizationDetailsQuery.Banner(
              banner_id = banner_id,
              cover_url = cover_url,
              banner_type = banner_type,
              book = book
        )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.Banner
    ) {
      writer.name("banner_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.banner_id)

      writer.name("cover_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cover_url)

      writer.name("banner_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.banner_type)

      writer.name("book")
      Book1.obj(true).nullable().toJson(writer, customScalarAdapters, value.book)
    }

    val RESPONSE_NAMES = listOf("banner_id", "cover_url", "banner_type", "book")
  }

  /**
   * Same logic as Book, reading the BookMedium fragment. It is a separate adapter because the
   * banner's book maps to its own Kotlin type, Book1.
   */
  object Book1: Adapter<gm.passion.app.LocalizationDetailsQuery.Book1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): gm.passion.app.LocalizationDetailsQuery.Book1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment reads its fields from the start of the same object
      reader.rewind()
      // The rewind above returns to the first key of the banner's book object, not of the
      // enclosing banner.
      val bookMedium = BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)
      // Throws if the banner's book lacked __typename.
      val __typename_ = __typename!!

      return gm.passion.app.LocalizationDetailsQuery.Book1(
        __typename = __typename_,
        bookMedium = bookMedium
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: gm.passion.app.LocalizationDetailsQuery.Book1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the BookMedium fields to the object that already holds __typename.
      BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters, value.bookMedium)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}
