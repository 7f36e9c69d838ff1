package gm.passion.app

import coil.ImageLoaders
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BookListByAuthorIdsQuery_ResponseAdapter
import gm.passion.app.fragment.BookMedium

/**
 * whereInput is an Apollo Optional: Absent leaves the variable out, while Present(null) sends
 * null.
 */
data class BookListByAuthorIdsQuery(
  val whereInput: Optional<Any?>,
  val limit: Int,
  val page: Int
) : Query<BookListByAuthorIdsQuery.Data> {
  /**
   * This must change together with the document text, because Apollo uses it as the operation id.
   */
  override fun id(): String = "5a0ec803ec10c7d1efc4c7935b6c22c40a6fa4985d6eb4c2f42065c9856b654e"

  override fun name(): String = "BookListByAuthorIds"

  override fun document(): String = documentSource.getOPERATION_DOCUMENT()

  override fun adapter(): ObjectAdapter<Data> = BookListByAuthorIdsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes whereInput, limit and page from this instance as the variables.
    ImageLoaders.toJson(writer, customScalarAdapters, this)
  }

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
    private val documentSource = `BooksDetailsQuery$Companion`(16, 0)
  }
}
