/*
 * Describes a GraphQL query that fetches up to limit books matching a where list the caller
 * supplies, for Apollo Kotlin 3 to run. Unlike the sibling queries, the document text is not one
 * constant: document() picks it by the companion's classId. Because classId is 16, the
 * BookListByIds text is the one returned. The variables adapter writes limit and ids, and the
 * response adapter parses the result into Data, whose Book entries hold only __typename and the
 * BookMedium fragment.
 */
package gm.passion.app

import gm.passion.app.adapter.BookListByIdsQuery_VariablesAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.BookListByIdsQuery_ResponseAdapter
import gm.passion.app.fragment.BookMedium

/**
 * ids is sent as $ids, a nullable list of JSONObject used directly as the where argument, so it
 * holds filter objects rather than plain id strings.
 */
data class BookListByIdsQuery(
  val limit: Int,
  val ids: Optional<Any?>
) : Query<BookListByIdsQuery.Data> {
  override fun id(): String = "909a37d7db3b306a8e3044b55c34b803286ba1ce501450c615db47cd262cb084"

  override fun name(): String = "BookListByIds"

  // The document is chosen by the shared holder id, which is fixed for this query.
  override fun document(): String = when(classId) {
    // Branch taken for classId 16: page is fixed at 0, so a call returns only the first limit
    // matches, and status is not requested, which fits Book having no status field.
    16 -> "query BookListByIds(\$limit: Int!, \$ids: [JSONObject!]) { books(limit: \$limit, page: 0, relations: [\"genres\",\"creator_id\"], alias: \"books\", where: \$ids) { __typename ...BookMedium } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookMedium on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes release_at genres { __typename ...Genre } is_ongoing is_new_release isListenable giftsCount restrict }"
    17 -> "query BooksDetailsWithChapters(\$book_id: String!) { books(limit: 1, page: 0, alias: \"books\", where: [{ books: { book_id: \$book_id }  chapters: { deleted: false status: \"APPROVED\" }  } ], orders: [{ field: \"chapters.chapter_order\" type: \"ASC\" } ], relations: [\"creator_id\",\"recommendations\",\"tags\",\"language\",\"genres\",\"chapters\"]) { __typename ...BookFull chapters { __typename ...ChapterFull } } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment TagFull on Tag { tag_id title slug }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookFull on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes recommendations { book_id } tags { __typename ...TagFull } release_at genres { __typename ...Genre } restrict seriesId is_ongoing is_new_release isListenable giftsCount }  fragment ChapterFull on Chapter { chapter_id title description price onTimer isFree cdn_link bucket_link deleted created_at audio_link giftsCount updated_at }"
    else -> "query UserSessionalRecommendations(\$ids: [String!]) { recommendations(libraryBookIds: \$ids) { __typename ...BookMedium } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookMedium on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes release_at genres { __typename ...Genre } is_ongoing is_new_release isListenable giftsCount restrict }"
  }

  /**
   * Data models only a top-level books list, so the text that document() returns must select books
   * under that name for parsing to fit.
   */
  override fun adapter(): ObjectAdapter<Data> = BookListByIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BookListByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val books: List<Book>?
  ) : Query.Data

  /**
   * No status here, unlike the author queries, because the selected document does not request it.
   */
  data class Book(
    val __typename: String,
    val bookMedium: BookMedium
  )

  companion object {
    /**
     * Private and constant, so every instance returns the same document text whatever its
     * variables are.
     */
    private const val classId: Int = 16
  }
}
