/*
 * Describes one GraphQL query for the Apollo client. Its three variables live in the data class,
 * are written out by the generated variables adapter, and are sent with the fixed query text and
 * id from the companion object. The reply is parsed by the generated response adapter into Data,
 * which nests each list's ordered entries down to a Book carrying the BookMedium fragment.
 */
package gm.passion.app

import gm.passion.app.adapter.BooksListByListIdQuery_VariablesAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BooksListByListIdQuery_ResponseAdapter_Data
import gm.passion.app.fragment.BookMedium
import gm.passion.app.type.LIST_TYPES

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
        "UNUSED_VARIABLE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
/**
 * Each instance is one request, so two queries with the same list_id, limit and page compare
 * equal.
 */
data class BooksListByListIdQuery(
  val list_id: String,
  val limit: Int,
  val page: Int
) : Query<BooksListByListIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variables is left to the generated adapter, which reads list_id, limit and page
   * from this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit = BooksListByListIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): ObjectAdapter<Data> = BooksListByListIdQuery_ResponseAdapter_Data.obj(false)

  /**
   * The root field is named data and typed as the schema's Query type, matching the top of the
   * reply.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  /**
   * Entities represents the lists and all the related data one list may include.
   */
  data class Data(
    val lists: kotlin.collections.List<List?>
  ) : Query.Data

  /**
   * Entity represents the list and all the related data the list may include.
   */
  data class List(
    val list_id: String?,
    /**
     * ListType represents the type of a list.
     */
    val list_type: LIST_TYPES?,
    val booksOrder: kotlin.collections.List<BooksOrder?>?
  )

  data class BooksOrder(
    val book: Book?
  )

  /**
   * Both values come from one book object in the reply: its typename, and the fields selected by
   * BookMedium.
   */
  data class Book(
    val __typename: String,
    val bookMedium: BookMedium
  )

  companion object {
    const val OPERATION_ID: String =
        "233e07d4b0a196bbca88a4c78f33fca485cb850b4b00923e078b50552bfc9818"

    /**
     * Narrows lists to the one whose list_id matches the variable and sorts its entries by
     * booksOrder.order_number ascending. It also appends the AuthorFull, Genre and BookMedium
     * fragments that the selection spreads.
     */
    const val OPERATION_DOCUMENT: String =
        "query BooksListByListId(\$list_id: String!, \$limit: Int!, \$page: Int!) { lists(limit: \$limit, page: \$page, alias: \"list\", relations: [\"booksOrder\",\"booksOrder.book\",\"book.creator_id\",\"book.genres\"], orders: [{ type: \"ASC\" field: \"booksOrder.order_number\" } ], where: [{ list: { list_id: \$list_id }  } ], cache: 0) { list_id list_type booksOrder { book { __typename ...BookMedium } } } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookMedium on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes release_at genres { __typename ...Genre } is_ongoing is_new_release isListenable giftsCount restrict }"

    const val OPERATION_NAME: String = "BooksListByListId"
  }
}
