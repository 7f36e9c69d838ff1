/*
 * Defines a GraphQL query for the Apollo client that fetches one localization by id, with its
 * title and ordered lists of books, genres, tags and banners. Apollo reads the operation text, id
 * and name from the companion object. It writes the single variable through the variables adapter
 * and parses the response through the response adapter into the nested data classes. Almost every
 * field in the result may be null, and each entry carries its own Double order_number beside its
 * content.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.LocalizationDetailsQuery_VariablesAdapter
import gm.passion.app.adapter.LocalizationDetailsQuery_ResponseAdapter
import gm.passion.app.fragment.BookMedium
import gm.passion.app.fragment.TagFull
import gm.passion.app.type.LIST_TYPES

/**
 * Список блоков для определённой локализации
 *
 */
data class LocalizationDetailsQuery(
    val localization_id: String
) : Query<LocalizationDetailsQuery.Data> {
  override fun name(): String = OPERATION_NAME

  /**
   * Returns the fixed OPERATION_ID string, kept with the document so both describe the same
   * operation.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The false argument to obj asks for an unbuffered object adapter over the generated Data
   * adapter.
   */
  override fun adapter(): ObjectAdapter<Data> = LocalizationDetailsQuery_ResponseAdapter.Data.obj(false)

  /**
   * The qualified name points to the schema's Query type, not to the Apollo Query interface this
   * class implements.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  /**
   * Writes localization_id, the only variable. The document declares it String!, which matches the
   * non-null property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LocalizationDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Локализации, на головой странице
   *
   * @param localization_id - id локализации на главной странице
   */
  data class Localization(
      val localization_id: String?,
      val title: String?,
      val lists: kotlin.collections.List<List>?
  )

  /**
   * Wraps the TagFull fragment with the __typename that the document requests next to it.
   */
  data class Tag(
      val __typename: String,
      val tagFull: TagFull
  )

  /**
   * Used for booksOrder entries. Book1 has the same shape but is a separate class for the book
   * inside a banner.
   */
  data class Book(
      val __typename: String,
      val bookMedium: BookMedium
  )

  /**
   * The field type is qualified because this nested class shares the name of the Genre fragment
   * class.
   */
  data class Genre(
      val __typename: String,
      val genre: gm.passion.app.fragment.Genre
  )

  /**
   * order_number is kept as received. Nothing here sorts entries by it, so lists stay in response
   * order.
   */
  data class BooksOrder(
      val order_number: Double?,
      val book: Book?
  )

  data class GenresOrder(
      val order_number: Double?,
      val genre: Genre?
  )

  data class TagsOrder(
      val order_number: Double?,
      val tag: Tag?
  )

  /**
   * Every banner field is nullable, including the linked book.
   */
  data class Banner(
      val banner_id: String?,
      val cover_url: String?,
      val banner_type: String?,
      val book: Book1?
  )

  data class BannersOrder(
      val order_number: Double?,
      val banner: Banner?
  )

  /**
   * Holds the contents of one list. Any of the four order lists may be null independently of
   * list_type.
   */
  data class List1(
      val list_id: String?,
      val list_type: LIST_TYPES?,
      val description: String?,
      val title: String?,
      val booksOrder: kotlin.collections.List<BooksOrder>?,
      val genresOrder: kotlin.collections.List<GenresOrder>?,
      val tagsOrder: kotlin.collections.List<TagsOrder>?,
      val bannersOrder: kotlin.collections.List<BannersOrder>?,
      val slug: String?
  )

  /**
   * Секции, блоки, списки на определённой локализации
   */
  data class List(
      val order_number: Double?,
      val list: List1?
  )

  data class Book1(
      val __typename: String,
      val bookMedium: BookMedium
  )

  /**
   * The localizations list itself is non-null but its entries may be null. The nested List class
   * hides the standard one here, so kotlin.collections.List is written out in full.
   */
  data class Data(
      val localizations: kotlin.collections.List<Localization?>
  ) : Query.Data

  companion object {
    /**
     * Joins the query with the AuthorFull, Genre, BookMedium and TagFull fragments it depends on.
     * BookMedium itself spreads AuthorFull and Genre. The escaped dollar signs stop Kotlin string
     * templates.
     */
    val OPERATION_DOCUMENT: String =
        "query LocalizationDetails(\$localization_id: String!) {\n  localizations(localization_id: \$localization_id) {\n    localization_id\n    title\n    lists {\n      order_number\n      list {\n        list_id\n        list_type\n        description\n        title\n        booksOrder {\n          order_number\n          book {\n            __typename\n            ...BookMedium\n          }\n        }\n        genresOrder {\n          order_number\n          genre {\n            __typename\n            ...Genre\n          }\n        }\n        tagsOrder {\n          order_number\n          tag {\n            __typename\n            ...TagFull\n          }\n        }\n        bannersOrder {\n          order_number\n          banner {\n            banner_id\n            cover_url\n            banner_type\n            book {\n              __typename\n              ...BookMedium\n            }\n          }\n        }\n        slug\n      }\n    }\n  }\n}" +
        "\n\n" +
        "fragment AuthorFull on User {\n  user_id\n  first_name\n  last_name\n  photo_link\n}\n\nfragment Genre on Genre {\n  genre_id\n  title\n  link\n  icon_link\n  slug\n}\n\nfragment BookMedium on Book {\n  book_id\n  title\n  description\n  cover_link\n  full_screen_link\n  creator_id {\n    __typename\n    ...AuthorFull\n  }\n  read_count\n  likes\n  release_at\n  genres {\n    __typename\n    ...Genre\n  }\n  is_ongoing\n  is_new_release\n  isListenable\n  giftsCount\n  restrict\n}\n\nfragment TagFull on Tag {\n  tag_id\n  title\n  slug\n}"

    val OPERATION_ID: String =
        "8a82ad3555e9da9e88ab5e9917d7b0906483c024915de80b4b7128e9fc3d143f"

    /**
     * Matches the operation name written in OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: String = "LocalizationDetails"
  }
}
