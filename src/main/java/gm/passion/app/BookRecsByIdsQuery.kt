/*
 * Builds an Apollo query that fetches, for a set of book ids, each book's id and the ids of its
 * recommended books. The ids go into an `in` filter on book_id. The page is fixed at 0 and limit
 * caps how many books come back. serializeVariables writes the variables, and adapter() parses the
 * reply into Data.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BookRecsByIdsQuery_ResponseAdapter_Data
import gm.passion.app.adapter.BookRecsByIdsQuery_VariablesAdapter

class BookRecsByIdsQuery(
  val limit: Int,
  ids: Optional.Present<*>,
) : Query<BookRecsByIdsQuery.Data> {
  /**
   * The constructor accepts only Optional.Present, so a value is always supplied, but the property
   * is typed as the wider Optional. equals, hashCode and toString all use this wrapper, not the
   * bare list.
   */
  val ids: Optional<*> = ids

  override fun toString(): String = "BookRecsByIdsQuery(limit=$limit, ids=$ids)"

  override fun hashCode(): Int {
    var result = limit.hashCode()
    result = 31 * result + ids.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BookRecsByIdsQuery) return false
    if (limit != other.limit) return false
    if (ids != other.ids) return false
    return true
  }

  override fun adapter(): ObjectAdapter<Data> = BookRecsByIdsQuery_ResponseAdapter_Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  /**
   * This text keeps its line breaks, because trimMargin removes only the indentation up to each
   * bar. $ids is declared as a nullable list of nullable strings, while $limit is required.
   */
  override fun document(): String =
      """
      |query BookRecsByIds(${'$'}limit: Int!, ${'$'}ids: [String]) { books(limit: ${'$'}limit, page: 0, alias: "books", relations: ["recommendations"], where: [{ books: {
      |        book_id: {
      |          in: ${'$'}ids
      |        }
      |      } }]) { book_id recommendations { book_id } } }
      """.trimMargin()

  override fun name(): String = "BookRecsByIds"

  override fun id(): String = "57e07f00866ee7be0115c20b5fde88f2fc4c079aa49195dc71786fea2ed9304b"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BookRecsByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val books: List<Book>?,
  ) : Query.Data

  /**
   * Both fields are nullable, so a book may come back without an id or without a recommendations
   * list.
   */
  data class Book(
    val book_id: String?,
    val recommendations: List<Recommendation>?,
  )

  data class Recommendation(
    val book_id: String?,
  )
}
