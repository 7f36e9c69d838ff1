/*
 * Describes one GraphQL query that fetches a page of books written by a single author, for Apollo
 * Kotlin 3 to run. The client sends OPERATION_DOCUMENT together with the three constructor values,
 * which the variables adapter writes out. It then parses the returned data object through the
 * response adapter into Data. Each Book in Data carries status plus the fields of the BookMedium
 * fragment.
 */
package gm.passion.app

import gm.passion.app.adapter.BookListByAuthorIdQuery_VariablesAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BookListByAuthorIdQuery_ResponseAdapter
import gm.passion.app.fragment.BookMedium

data class BookListByAuthorIdQuery(
  val author_id: String,
  val limit: Int,
  val page: Int
) : Query<BookListByAuthorIdQuery.Data> {
  /**
   * Fixed identifier for this operation, which Apollo can use where an id is sent instead of the
   * document text.
   */
  override fun id(): String = "3a1fc4a2a2ed9a2b9f6a808b85dc396adf8bc3bd1b41cb529f421a3e7b42a516"

  override fun name(): String = "BookListByAuthorId"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = BookListByAuthorIdQuery_ResponseAdapter.Data.obj()

  /**
   * Root of the selection used by Apollo's normalized cache, typed as the schema's Query so that
   * cached fields sit under the query root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BookListByAuthorIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val books: List<Book>?
  ) : Query.Data

  /**
   * One entry of books: __typename lets the response adapter match the BookMedium fragment, and
   * status is nullable because the server may send none.
   */
  data class Book(
    val __typename: String,
    val status: String?,
    val bookMedium: BookMedium
  )

  companion object {
    /**
     * The author filter is fixed in the text as creator_id equal to $author_id, so only limit and
     * page change between calls; relations asks the server to join genres and creator_id, which
     * the fragments read.
     */
    const val OPERATION_DOCUMENT: String =
        "query BookListByAuthorId(\$author_id: String!, \$limit: Int!, \$page: Int!) { books(limit: \$limit, page: \$page, alias: \"books\", where: [{ books: { creator_id: \$author_id }  } ], relations: [\"genres\",\"creator_id\"]) { __typename status ...BookMedium } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookMedium on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes release_at genres { __typename ...Genre } is_ongoing is_new_release isListenable giftsCount restrict }"
  }
}
