/*
 * Defines an Apollo query that loads one book by id together with its chapters. The document asks
 * for a single result (limit 1, page 0) and requests the creator, recommendations, tags, language,
 * genres and chapters relations. It keeps only chapters that are APPROVED and not deleted, sorted
 * by chapter_order ascending. serializeVariables writes book_id, and adapter() parses the reply
 * into Data. In Data, each Book carries the BookFull fragment plus a list of Chapter entries
 * holding ChapterFull.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BooksDetailsWithChaptersQuery_ResponseAdapter_Data
import gm.passion.app.adapter.BooksDetailsWithChaptersQuery_VariablesAdapter
import gm.passion.app.fragment.BookFull
import gm.passion.app.fragment.ChapterFull

class BooksDetailsWithChaptersQuery(
  val book_id: String,
) : Query<BooksDetailsWithChaptersQuery.Data> {
  override fun toString(): String = "BooksDetailsWithChaptersQuery(book_id=$book_id)"

  /**
   * Hashes only book_id, because equals compares only that one field.
   */
  override fun hashCode(): Int = book_id.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BooksDetailsWithChaptersQuery) return false
    if (book_id != other.book_id) return false
    return true
  }

  /**
   * Wraps the Data response adapter as an object adapter, passing false for its buffering flag.
   */
  override fun adapter(): ObjectAdapter<Data> = BooksDetailsWithChaptersQuery_ResponseAdapter_Data.obj(
      false)

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  /**
   * The where clause filters on both books and chapters, and the orders entry sorts by the
   * chapters.chapter_order field. The chapters list therefore comes back filtered and ordered, not
   * in storage order.
   */
  override fun document(): String =
      """
      |query BooksDetailsWithChapters(${'$'}book_id: String!) { books(limit: 1, page: 0, alias: "books", where: [{ books: { book_id: ${'$'}book_id }  chapters: { deleted: false status: "APPROVED" }  } ], orders: [{ field: "chapters.chapter_order" type: "ASC" } ], relations: ["creator_id","recommendations","tags","language","genres","chapters"]) { __typename ...BookFull chapters { __typename ...ChapterFull } } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment TagFull on Tag { tag_id title slug }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookFull on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes recommendations { book_id } tags { __typename ...TagFull } release_at genres { __typename ...Genre } restrict seriesId is_ongoing is_new_release isListenable giftsCount }  fragment ChapterFull on Chapter { chapter_id title description price onTimer isFree cdn_link bucket_link deleted created_at audio_link giftsCount updated_at }
      """.trimMargin()

  override fun name(): String = "BooksDetailsWithChapters"

  override fun id(): String = "90f2647d6e42c5f106b388b679f6f766ea45fb0266262f73ce510bdc8c0ffeef"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BooksDetailsWithChaptersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val books: List<Book>?,
  ) : Query.Data

  /**
   * chapters is nullable beside the non-null bookFull, so callers must handle a book that has no
   * chapter list at all.
   */
  data class Book(
    val __typename: String,
    val chapters: List<Chapter>?,
    val bookFull: BookFull,
  )

  /**
   * __typename is kept because the document selects it alongside each ChapterFull spread.
   */
  data class Chapter(
    val __typename: String,
    val chapterFull: ChapterFull,
  )
}
