/*
 * Describes a GraphQL query that fetches a page of books matching a where filter the caller
 * builds, for Apollo Kotlin 3 to run. The variables adapter writes out whereInput, limit and page,
 * and the client sends them with OPERATION_DOCUMENT. The response adapter then parses the returned
 * data object into Data, whose Book entries carry status and the BookMedium fragment fields.
 */
package gm.passion.app

import gm.passion.app.adapter.BookListByAuthorIdsQuery_VariablesAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BookListByAuthorIdsQuery_ResponseAdapter
import gm.passion.app.fragment.BookMedium

/**
 * whereInput becomes the whole where argument, typed as a nullable list of JSONObject; Optional
 * keeps an absent variable apart from one given as null.
 */
data class BookListByAuthorIdsQuery(
  val whereInput: Optional<Any?>,
  val limit: Int,
  val page: Int
) : Query<BookListByAuthorIdsQuery.Data> {
  /**
   * Fixed identifier for this operation, which Apollo can use where an id is sent instead of the
   * document text.
   */
  override fun id(): String = "5a0ec803ec10c7d1efc4c7935b6c22c40a6fa4985d6eb4c2f42065c9856b654e"

  override fun name(): String = "BookListByAuthorIds"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = BookListByAuthorIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BookListByAuthorIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val books: List<Book>?
  ) : Query.Data

  /**
   * Same shape as in the single-author query: __typename for fragment matching, a nullable status,
   * and the BookMedium fields.
   */
  data class Book(
    val __typename: String,
    val status: String?,
    val bookMedium: BookMedium
  )

  companion object {
    /**
     * Unlike the single-author query, the where clause comes entirely from $whereInput, while the
     * selection, fragments and relations are the same, so both queries return the same Book shape.
     */
    const val OPERATION_DOCUMENT: String =
        "query BookListByAuthorIds(\$whereInput: [JSONObject!], \$limit: Int!, \$page: Int!) { books(limit: \$limit, page: \$page, alias: \"books\", where: \$whereInput, relations: [\"genres\",\"creator_id\"]) { __typename status ...BookMedium } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookMedium on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes release_at genres { __typename ...Genre } is_ongoing is_new_release isListenable giftsCount restrict }"
  }
}
