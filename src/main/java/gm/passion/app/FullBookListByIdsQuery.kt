/*
 * Describes one GraphQL query for the Apollo runtime that fetches books by id together with their
 * chapters. The caller supplies a limit and a list of ids, and serializeVariables writes them
 * through the variables adapter. document() supplies the fixed operation text, and adapter() turns
 * the JSON response into Data, in which each book carries its chapters and the BookFull and
 * ChapterFull fragment fields.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.FullBookListByIdsQuery_ResponseAdapter_Data
import gm.passion.app.fragment.BookFull
import gm.passion.app.fragment.ChapterFull
import gm.passion.app.adapter.FullBookListByIdsQuery_VariablesAdapter

class FullBookListByIdsQuery(
  val limit: Int,
  ids: Optional.Present<List<String>>
) : Query<FullBookListByIdsQuery.Data> {
  /**
   * The constructor accepts ids only as Optional.Present, so a new instance always sends the ids
   * variable, even though this field is typed as the wider Optional.
   */
  public val ids: Optional<List<String>>

  public companion object {
    // The query asks only for page 0 and keeps books whose book_id is in $ids. It includes only
    // chapters with deleted false and status APPROVED, orders chapters by chapter_order ascending
    // and loads the listed relations. The fragment definitions must stay in this string because
    // the selection refers to them by name.
    public const val OPERATION_DOCUMENT: String =
        "query FullBookListByIds(\$limit: Int!, \$ids: [String!]) { books(limit: \$limit, page: 0, alias: \"books\", where: [{ books: { book_id: { in: \$ids } }  chapters: { deleted: false status: \"APPROVED\" }  } ], orders: [{ field: \"chapters.chapter_order\" type: \"ASC\" } ], relations: [\"creator_id\",\"recommendations\",\"tags\",\"language\",\"genres\",\"chapters\"]) { __typename ...BookFull chapters { __typename ...ChapterFull } } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment TagFull on Tag { tag_id title slug }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookFull on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes recommendations { book_id } tags { __typename ...TagFull } release_at genres { __typename ...Genre } restrict seriesId is_ongoing is_new_release isListenable giftsCount }  fragment ChapterFull on Chapter { chapter_id title description price onTimer isFree cdn_link bucket_link deleted created_at audio_link giftsCount updated_at }"
  }

  public override fun adapter(): ObjectAdapter<Data> = FullBookListByIdsQuery_ResponseAdapter_Data.obj()

  /**
   * The response root is the schema's Query type, exposed under the field name data.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) : Unit = FullBookListByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Equality uses only limit and ids, so two queries built from equal values are treated as the
   * same request.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FullBookListByIdsQuery) return false

    if (this.limit != other.limit) return false
    if (this.ids != other.ids) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = limit.hashCode()
    // Combines the two fields as 31 * limit.hashCode() + ids.hashCode(), matching the fields that
    // equals compares.
    result = 31 * result + ids.hashCode()
    return result
  }

  public override fun id(): String = "046a700899563774020b7401140f32a17a92976ebe8a4b2f869baf7804695ba3"

  public override fun name(): String = "FullBookListByIds"

  public override fun toString(): String = "FullBookListByIdsQuery(limit=$limit, ids=$ids)"

  init {
    this.ids = ids
  }

  /**
   * Every level is nullable: books itself may be null, and any entry in books or chapters may be
   * null, so readers must check both.
   */
  public data class Data(
    public val books: List<Book?>?
  ) : Query.Data

  /**
   * __typename holds the concrete type name from the response, and bookFull holds the BookFull
   * fragment fields read from the same JSON object.
   */
  public data class Book(
    public val __typename: String,
    public val chapters: List<Chapter?>?,
    public val bookFull: BookFull
  )

  public data class Chapter(
    public val __typename: String,
    public val chapterFull: ChapterFull
  )
}
