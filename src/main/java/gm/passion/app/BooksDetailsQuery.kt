/*
 * An Apollo query that fetches one book by book_id. id(), document() and name() return the
 * companion constants. serializeVariables writes book_id through its variables adapter. The
 * response adapter turns the JSON into Data, whose books list holds each book's __typename next to
 * its BookFull fragment.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BooksDetailsQuery_ResponseAdapter_Data
import gm.passion.app.adapter.BooksDetailsQuery_VariablesAdapter
import gm.passion.app.fragment.BookFull

/**
 * One book by its id, with the BookFull fields and no chapters.
 */
data class BooksDetailsQuery(
  val book_id: String
) : Query<BooksDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * book_id is a non-null String, matching the String! variable declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BooksDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = BooksDetailsQuery_ResponseAdapter_Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  /**
   * books is nullable. The query asks for limit 1, page 0, so callers read at most its first
   * element and must handle null or empty.
   */
  data class Data(
    val books: List<Book>?
  ) : Query.Data

  data class Book(
    val __typename: String,
    val bookFull: BookFull
  )

  companion object {
    const val OPERATION_ID: String =
        "2e5d5152cff754af49b123c69900d78ffa8bf7ce2ba271cd6374b724f12ebcbc"

    /**
     * BookFull takes AuthorFull for creator_id, TagFull for tags and Genre for genres, but only
     * book_id for recommendations. Changing a selection here also changes what the BookFull
     * adapter has to read.
     */
    const val OPERATION_DOCUMENT: String =
        "query BooksDetails(\$book_id: String!) { books(limit: 1, page: 0, alias: \"books\", where: [{ books: { book_id: \$book_id }  } ], relations: [\"creator_id\",\"recommendations\",\"tags\",\"language\",\"genres\"]) { __typename ...BookFull } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment TagFull on Tag { tag_id title slug }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookFull on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes recommendations { book_id } tags { __typename ...TagFull } release_at genres { __typename ...Genre } restrict seriesId is_ongoing is_new_release isListenable giftsCount }"

    const val OPERATION_NAME: String = "BooksDetails"
  }
}
