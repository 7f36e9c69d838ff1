/*
 * Defines a paged search over book titles, limited to approved books that are not deleted, as an
 * Apollo query. The three constructor values are the operation's variables: serializeVariables
 * writes them out, and document() is sent with them. adapter() reads the reply into Data, a
 * nullable list of BooksSearch rows. Each row holds the BookMedium fields, with its author and
 * genre parts, plus the book's status.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BookListByPartialBookNameQuery_ResponseAdapter
import gm.passion.app.adapter.BookListByPartialBookNameQuery_VariablesAdapter
import gm.passion.app.fragment.BookMedium

class BookListByPartialBookNameQuery(
  val partial: String,
  val limit: Int,
  val page: Int,
) : Query<BookListByPartialBookNameQuery.Data> {
  override fun toString(): String = "BookListByPartialBookNameQuery(partial=$partial, limit=$limit, page=$page)"

  /**
   * Combines the three variables with the usual 31 multiplier, matching equals, so queries with
   * equal variables hash alike. For partial "a" (hash 97), limit 10 and page 2 the steps give 97,
   * then 3017, then 93529.
   */
  override fun hashCode(): Int {
    var result = partial.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + page.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BookListByPartialBookNameQuery) return false
    if (partial != other.partial) return false
    if (limit != other.limit) return false
    if (page != other.page) return false
    return true
  }

  override fun adapter(): ObjectAdapter<Data> = BookListByPartialBookNameQuery_ResponseAdapter.Data.obj(
      false)

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  /**
   * ${'$'} puts a literal dollar sign in the text so Kotlin does not read $partial as a template.
   * trimMargin removes everything up to the leading bar, so the query goes out as one line.
   */
  override fun document(): String =
      """
      |query BookListByPartialBookName(${'$'}partial: String!, ${'$'}limit: Int!, ${'$'}page: Int!) { booksSearch(page: ${'$'}page, limit: ${'$'}limit, alias: "books", relations: ["genres","creator_id"], search: [{ books: { title: ${'$'}partial }  } ], where: [{ books: { status: "APPROVED" deleted: false }  } ]) { __typename ...BookMedium status } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookMedium on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes release_at genres { __typename ...Genre } is_ongoing is_new_release isListenable giftsCount restrict }
      """.trimMargin()

  override fun name(): String = "BookListByPartialBookName"

  /**
   * Returns a constant identifier for the operation; Apollo can send it in place of the full text,
   * so it is meant to stay paired with the exact text of document().
   */
  override fun id(): String = "1de8537293c4172484fe596efccf1741eaf48ce42ae55228be11a516e93b4e00"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BookListByPartialBookNameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val booksSearch: List<BooksSearch>?,
  ) : Query.Data

  /**
   * __typename and status are read beside the BookMedium spread because the document selects them
   * outside that fragment.
   */
  data class BooksSearch(
    val __typename: String,
    val status: String?,
    val bookMedium: BookMedium,
  )
}
