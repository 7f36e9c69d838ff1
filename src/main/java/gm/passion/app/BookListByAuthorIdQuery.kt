package gm.passion.app

import _COROUTINE._BOUNDARY
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BookListByAuthorIdQuery_ResponseAdapter
import gm.passion.app.fragment.BookMedium

/**
 * Keep in step with name() and document(); Apollo uses this as the operation id.
 */
data class BookListByAuthorIdQuery(
  val author_id: String,
  val limit: Int,
  val page: Int
) : Query<BookListByAuthorIdQuery.Data> {
  override fun id(): String = "3a1fc4a2a2ed9a2b9f6a808b85dc396adf8bc3bd1b41cb529f421a3e7b42a516"

  override fun name(): String = "BookListByAuthorId"

  override fun document(): String = documentSource.getOPERATION_DOCUMENT()

  override fun adapter(): ObjectAdapter<Data> = BookListByAuthorIdQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Apollo calls this to write author_id, limit and page as the variables.
    _BOUNDARY.toJson(writer, customScalarAdapters, this)
  }

  /**
   * books can be null as well as empty, so callers must check both.
   */
  data class Data(
    val books: List<Book>?
  ) : Operation.Data

  data class Book(
    val __typename: String,
    val status: String?,
    val bookMedium: BookMedium
  )

  companion object {
    // Shared holder that supplies this query's operation document.
    private val documentSource = `SeriesByIdQuery$Companion`(15, 0)
  }
}
